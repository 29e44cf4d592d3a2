/*
 * Wooden crate variant of the shared container entity, differing from the parent only in the block
 * entity type it passes up and the name key it returns.
 */
package falcon.avis.block.entity.containers;

import falcon.avis.block.entity.AvisBlockEntities;

import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;

public class CrateEntity extends GenericContainerEntity {

    public CrateEntity(class_2338 pos, class_2680 state) {
        super(AvisBlockEntities.CRATE_ENTITY, pos, state);

    }

    @Override
    protected class_2561 method_17823() {
        return class_2561.method_43471("avis.container.wooden_crate");
    }
}
