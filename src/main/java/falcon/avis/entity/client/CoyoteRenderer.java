/*
 * Renders CoyoteEntity with a CoyoteModel built from the AvisModelLayers.COYOTE layer. It picks
 * the baby or adult texture using the same method_6109 check the model uses for its subtree, and
 * applies a 1.3 factor to the matrices before the superclass step.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.nature.CoyoteEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class CoyoteRenderer extends class_927<CoyoteEntity, CoyoteModel<CoyoteEntity>> {
    private final static class_2960 COYOTE_TEXTURE = new class_2960("avis", "textures/entity/nature/coyote.png");
    private final static class_2960 BABY_COYOTE_TEXTURE = new class_2960("avis", "textures/entity/nature/baby_coyote.png");

    public CoyoteRenderer(class_5617.class_5618 context) {
        super(context, new CoyoteModel<>(context.method_32167(AvisModelLayers.COYOTE)), 0.5F);
    }

    @Override
    public class_2960 method_3931(CoyoteEntity entity) {
        if(entity.method_6109()) return BABY_COYOTE_TEXTURE;
        return COYOTE_TEXTURE;
    }

    @Override
    protected void method_4042(CoyoteEntity entity, class_4587 matrices, float amount) {
        float scale = 1.3F;
        matrices.method_22905(scale, scale, scale);
        super.method_4042(entity, matrices, amount);
    }
}
