/*
 * Renders the hippo mob with HippoModel baked from the HIPPO layer. It uses a fixed texture and a
 * 0.65 shadow radius, and draws the model at 3.5 times its size.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.city.HippoEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class HippoRenderer extends class_927<HippoEntity, HippoModel<HippoEntity>> {

    /**
     * Shared by every hippo, since the texture never varies per entity.
     */
    private static final class_2960 HIPPO_TEXTURE = new class_2960("avis", "textures/entity/city/hippo.png");
    public HippoRenderer(class_5617.class_5618 context) {
        super(context, new HippoModel<>(context.method_32167(AvisModelLayers.HIPPO)), 0.65f);
    }

    @Override
    public class_2960 method_3931(HippoEntity entity) {
        return HIPPO_TEXTURE;
    }

    @Override
    protected void method_4042(HippoEntity entity, class_4587 matrices, float amount) {
        // The whole model is scaled uniformly by 3.5 before the base scaling step runs. The 0.65
        // shadow radius is a separate constructor value.
        float scale =3.5f;
        matrices.method_22905(scale, scale, scale);
        super.method_4042(entity, matrices, amount);
    }
}
