/*
 * Draws black bears with a BlackBearModel built from the BLACKBEAR layer and one fixed texture.
 * The model is enlarged by 2.65 on each axis before the superclass step.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.nature.BlackBearEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class BlackBearRenderer extends class_927<BlackBearEntity, BlackBearModel<BlackBearEntity>> {
    private static final class_2960 BLACKBEAR_TEXTURE = new class_2960("avis", "textures/entity/nature/blackbear.png");

    public BlackBearRenderer(class_5617.class_5618 context) {
        super(context, new BlackBearModel<BlackBearEntity>(context.method_32167(AvisModelLayers.BLACKBEAR)), 1F);
    }

    @Override
    public class_2960 method_3931(BlackBearEntity entity) {
        return BLACKBEAR_TEXTURE;
    }

    @Override
    protected void method_4042(BlackBearEntity entity, class_4587 matrices, float amount) {
        // The same factor goes to all three axes, so proportions stay the same. It is applied
        // before super, so whatever the superclass does with matrices afterwards uses the enlarged
        // space.
        float f = 2.65f;
        matrices.method_22905(f, f, f);
        super.method_4042(entity, matrices, amount);
    }
}
