/*
 * Renders ButterflyEntity using a ButterflyModel built from the AvisModelLayers.BUTTERFLY layer.
 * method_3931 picks a texture from the entity's synced VARIANT value, and method_4042 enlarges the
 * model before the superclass runs its own version.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.nature.ButterflyEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class ButterflyRenderer extends class_927<ButterflyEntity, ButterflyModel<ButterflyEntity>> {
    public ButterflyRenderer(class_5617.class_5618 context) {
        super(context, new ButterflyModel<>(context.method_32167(AvisModelLayers.BUTTERFLY)), 0f);
    }

    @Override
    public class_2960 method_3931(ButterflyEntity entity) {
        // Variant 0 maps to the unnumbered butterfly.png. Any other value is appended to the name,
        // so variant 3 loads butterfly3.png.
        int variant = entity.method_5841().method_12789(ButterflyEntity.VARIANT);
        if (variant == 0) {
            return new class_2960("avis", "textures/entity/nature/butterfly.png");
        } else {
            return new class_2960("avis", "textures/entity/nature/butterfly" + variant + ".png");
        }
    }

    @Override
    protected void method_4042(ButterflyEntity entity, class_4587 matrices, float amount) {
        final float scale = 1.5f;

        // Applies the same 1.5 factor on all three axes, so proportions are kept.
        matrices.method_22905(scale, scale, scale);

        super.method_4042(entity, matrices, amount);
    }
}
