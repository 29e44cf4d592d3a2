/*
 * Cabinet variant of the shared 27-slot container entity: it passes the cabinet block entity type
 * to the parent and supplies its own name key, keeping the parent's default open and close sounds.
 */
package falcon.avis.block.entity.containers;

import falcon.avis.block.entity.AvisBlockEntities;

import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;

public class CabinetEntity extends GenericContainerEntity {

    public CabinetEntity(class_2338 pos, class_2680 state) {
        super(AvisBlockEntities.CABINET_ENTITY, pos, state);

    }

    @Override
    protected class_2561 method_17823() {
        return class_2561.method_43471("avis.container.cabinet");
    }
}
