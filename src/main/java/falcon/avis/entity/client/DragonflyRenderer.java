/*
 * Renders the dragonfly mob with DragonflyModel baked from the DRAGONFLY layer. It casts no shadow
 * (radius 0), picks its texture from the entity's tracked VARIANT, and draws the model at 1.5
 * times its size.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.nature.DragonflyEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class DragonflyRenderer extends class_927<DragonflyEntity, DragonflyModel<DragonflyEntity>>{

    public DragonflyRenderer(class_5617.class_5618 context) {
        super(context, new DragonflyModel<>(context.method_32167(AvisModelLayers.DRAGONFLY)), 0.0f);
    }

    @Override
    public class_2960 method_3931(DragonflyEntity entity) {
        // The variant is read from the synced data tracker on every call, so a change shows
        // without reloading. Variant 3 resolves to dragonfly3.png, so a PNG must exist for every
        // value the entity can hold.
        int variant = entity.method_5841().method_12789(DragonflyEntity.VARIANT);
        // one texture per variant: dragonfly<variant>.png
        return new class_2960("avis", "textures/entity/nature/dragonfly" + variant + ".png");
    }

    @Override
    protected void method_4042(DragonflyEntity entity, class_4587 matrices, float amount) {
        float scale =1.5f;
        matrices.method_22905(scale, scale, scale);
        super.method_4042(entity, matrices, amount);
    }
}
