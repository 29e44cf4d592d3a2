/*
 * Renders CassowaryEntity using a CassowaryModel baked from AvisModelLayers.CASSOWARY. It always
 * returns the single cassowary.png texture and enlarges the model 1.65 times.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.city.CassowaryEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class CassowaryRenderer extends class_927 <CassowaryEntity, CassowaryModel<CassowaryEntity>> {
    private static final class_2960 CASSOWARY_TEXTURE = new class_2960("avis", "textures/entity/city/cassowary.png");
    public CassowaryRenderer(class_5617.class_5618 context) {
        super(context, new CassowaryModel<>(context.method_32167(AvisModelLayers.CASSOWARY)), 0.45f);
    }

    @Override
    public class_2960 method_3931(CassowaryEntity entity) {
        return CASSOWARY_TEXTURE;
    }

    @Override
    protected void method_4042(CassowaryEntity entity, class_4587 matrices, float amount) {
        final float scale = 1.65f;

        // The 1.65 factor goes onto matrices ahead of super.method_4042, applying equally to all
        // three axes.
        matrices.method_22905(scale, scale, scale);

        super.method_4042(entity, matrices, amount);
    }
}
