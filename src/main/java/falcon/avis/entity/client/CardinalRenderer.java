/*
 * Renders CardinalEntity using a CardinalModel baked from AvisModelLayers.CARDINAL. It chooses a
 * red or a yellow texture from the synced boolean VARIANT and draws the model at 1.2 times its
 * size.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.nature.CardinalEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class CardinalRenderer extends class_927 <CardinalEntity, CardinalModel<CardinalEntity>> {
    private static final class_2960 CARDINAL_RED_TEXTURE = new class_2960("avis", "textures/entity/nature/cardinal_red.png");
    private static final class_2960 CARDINAL_YELLOW_TEXTURE = new class_2960("avis", "textures/entity/nature/cardinal_red.png");
    public CardinalRenderer(class_5617.class_5618 context) {
        super(context, new CardinalModel<>(context.method_32167(AvisModelLayers.CARDINAL)), 0.25f);
    }

    @Override
    public class_2960 method_3931(CardinalEntity entity) {
        // true selects cardinal_yellow.png and false selects cardinal_red.png. A new identifier is
        // built on each call instead of reusing the static fields.
        boolean variant = entity.method_5841().method_12789(CardinalEntity.VARIANT);
        if(variant) {
            return new class_2960("avis", "textures/entity/nature/cardinal_yellow.png");
        } else {
            return new class_2960("avis", "textures/entity/nature/cardinal_red.png");
        }
    }

    @Override
    protected void method_4042(CardinalEntity entity, class_4587 matrices, float amount) {
        final float scale = 1.2f;

        // The uniform 1.2 factor goes onto matrices before super.method_4042 runs.
        matrices.method_22905(scale, scale, scale);

        super.method_4042(entity, matrices, amount);
    }

    @Override
    protected void method_4058(CardinalEntity entity, class_4587 matrices, float animationProgress, float bodyYaw,
                                   float tickDelta) {
        super.method_4058(entity, matrices, animationProgress, bodyYaw, tickDelta);
    }
}
