/*
 * Draws boars with one BoarModel built from the BOAR layer and the wildboar texture. The model is
 * enlarged by 1.3 on each axis before the superclass step.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.nature.BoarEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class BoarRenderer extends class_927<BoarEntity, BoarModel<BoarEntity>> {

    private static final class_2960 BOAR_TEXTURE = new class_2960("avis", "textures/entity/nature/wildboar.png");

    public BoarRenderer(class_5617.class_5618 context) {
        // This single model instance is the one that method_2819 updates on every call through
        // this renderer.
        super(context, new BoarModel<BoarEntity>(context.method_32167(AvisModelLayers.BOAR)), 0.5F);
    }

    @Override
    public class_2960 method_3931(BoarEntity entity) {
        return BOAR_TEXTURE;
    }

    @Override
    protected void method_4042(BoarEntity entity, class_4587 matrices, float amount) {
        // The same factor on all three axes keeps proportions. It is applied before super, so the
        // superclass works in the enlarged space.
        float f = 1.3f;
        matrices.method_22905(f, f, f);
        super.method_4042(entity, matrices, amount);
    }
}
