/*
 * Renders the falcon mob with FalconModel baked from the FALCON layer. It uses a 0.45 shadow
 * radius, one fixed texture for every falcon and a uniform 1.5 scale.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.city.FalconEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class FalconRenderer extends class_927<FalconEntity, FalconModel<FalconEntity>> {

    /**
     * Built once and shared, since the texture never depends on entity state.
     */
    private static final class_2960 FALCON_TEXTURE = new class_2960("avis", "textures/entity/city/falcon.png");
    public FalconRenderer(class_5617.class_5618 context) {
        super(context, new FalconModel<>(context.method_32167(AvisModelLayers.FALCON)), 0.45f);
    }

    @Override
    public class_2960 method_3931(FalconEntity entity) {
        return FALCON_TEXTURE;
    }

    @Override
    protected void method_4042(FalconEntity entity, class_4587 matrices, float amount) {
        float scale =1.5f;
        // Scaling the matrix before delegating enlarges the model 1.5 times on every axis around
        // the entity origin.
        matrices.method_22905(scale, scale, scale);
        super.method_4042(entity, matrices, amount);
    }
}
