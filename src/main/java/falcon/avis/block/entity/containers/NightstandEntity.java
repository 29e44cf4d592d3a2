/*
 * Nightstand variant of GenericContainerEntity. It uses the NIGHTSTAND_ENTITY type, gives its own
 * key through method_17823, and replaces the open and close sounds with the nightstand pair from
 * AvisSounds.
 */
package falcon.avis.block.entity.containers;

import falcon.avis.AvisSounds;
import falcon.avis.block.entity.AvisBlockEntities;

import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3414;

public class NightstandEntity extends GenericContainerEntity {

    public NightstandEntity(class_2338 pos, class_2680 state) {
        super(AvisBlockEntities.NIGHTSTAND_ENTITY, pos, state);

    }

    @Override
    protected class_2561 method_17823() {
        return class_2561.method_43471("avis.container.nightstand");
    }

    @Override
    public class_3414 getOpenSound() {
        return AvisSounds.NIGHTSTAND_OPEN;
    }

    /**
     * Paired with getOpenSound, so opening and closing both use nightstand sounds rather than the
     * parent's.
     */
    @Override
    public class_3414 getCloseSound() {
        return AvisSounds.NIGHTSTAND_CLOSE;
    }
}
