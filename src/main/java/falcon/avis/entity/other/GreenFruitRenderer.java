/*
 * Draws green fruit entities with GreenFruitModel at a fixed light of 0xF000F0 instead of the
 * world light. Each render call advances the spin angle stored on the entity, which the model
 * reads in method_2819 to rotate the fruit. The matrix stack is pushed, transformed, drawn and
 * popped before the superclass render runs.
 */
package falcon.avis.entity.other;

import falcon.avis.entity.client.AvisModelLayers;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3879;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_897;

public class GreenFruitRenderer extends class_897<GreenFruitEntity> {
    private final class_3879 model;
    private static final class_2960 GREEN_FRUIT_TEXTURE = new class_2960("avis", "textures/entity/glowing_green_fruit.png");

    public GreenFruitRenderer(class_5617.class_5618 context) {
        super(context);
        this.model = new GreenFruitModel<>(context.method_32167(AvisModelLayers.GREEN_FRUIT));
    }

    @Override
    public void method_3936(GreenFruitEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 outlineVertices, int light) {
        // Adds 1.75 times the client's method_1534 value per call. At 360 or more it resets to 0
        // rather than wrapping, so 359.5 plus 1.75 becomes 0, not 1.25.
        entity.spin += class_310.method_1551().method_1534() * 1.75F;
        if (entity.spin >= 360) entity.spin = 0;

        matrices.method_22903();
        // Flips x and y, scales by 1.65, then shifts -1.501 on y inside that flipped, scaled
        // space.
        matrices.method_22905(-1.0F, -1.0F, 1.0F);
        matrices.method_22905(1.65F,1.65F,1.65F);
        matrices.method_46416(0, -1.501F, 0);

        ((class_583)this.model).method_2819(entity, 0, 0, 0, 0, 0);

        class_1921 renderLayer = class_1921.method_23578(this.method_3931(entity));
        class_4588 vertexConsumer = outlineVertices.getBuffer(renderLayer);
        // Uses a fixed 0xF000F0 light in place of the light passed in.
        this.model.method_2828(matrices, vertexConsumer, 0xF000F0, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);

        matrices.method_22909();
        // The superclass also gets 0xF000F0 rather than the world light.
        super.method_3936(entity, yaw, tickDelta, matrices, outlineVertices, 0xF000F0);
    }

    @Override
    public class_2960 method_3931(GreenFruitEntity entity) {
        return GREEN_FRUIT_TEXTURE;
    }
}
