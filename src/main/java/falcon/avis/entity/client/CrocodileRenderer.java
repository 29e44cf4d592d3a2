/*
 * Renders CrocodileEntity with a CrocodileModel built from the AvisModelLayers.CROCODILE layer. It
 * always uses one texture, and applies a uniform 1.5 factor to the matrices before the superclass
 * step.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.city.CrocodileEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class CrocodileRenderer extends class_927<CrocodileEntity, CrocodileModel<CrocodileEntity>> {
    private final static class_2960 CROCODILE_TEXTURE = new class_2960("avis", "textures/entity/city/crocodile.png");

    public CrocodileRenderer(class_5617.class_5618 context) {
        super(context, new CrocodileModel<>(context.method_32167(AvisModelLayers.CROCODILE)), 0.85F);
    }

    @Override
    public class_2960 method_3931(CrocodileEntity entity) {
        // There is no age or state check here, unlike CoyoteRenderer, so every crocodile gets this
        // texture.
        return CROCODILE_TEXTURE;
    }

    @Override
    protected void method_4042(CrocodileEntity entity, class_4587 matrices, float amount) {
        // Passes 1.5 for all three axes before calling super, so the superclass step works on the
        // changed matrices.
        float scale = 1.5F;
        matrices.method_22905(scale, scale, scale);
        super.method_4042(entity, matrices, amount);
    }
}
