/*
 * Renders a thrown weapon by drawing its synced item stack, turned along the entity's interpolated
 * yaw and pitch. Axes and chakrams spin only while airborne, building up the entity's verticalSpin
 * from frame to frame, while other items keep a fixed -130 degree tilt and a random roll chosen
 * per entity.
 */
package falcon.avis.entity.other;

import net.minecraft.class_1059;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_897;
import net.minecraft.class_918;

public class ThrowableEntityRenderer extends class_897<ThrowableEntity> {
    private final class_918 itemRenderer;

    public ThrowableEntityRenderer(class_5617.class_5618 context) {
        super(context);
        this.itemRenderer = context.method_32168();
    }

    public void method_3936(ThrowableEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        class_1799 stack = entity.getStack();
        boolean isAxe = entity.isAxe();
        boolean isChakram = entity.isChakram();
        boolean isInAir = entity.isInAir;
        // Nothing is drawn until the tracked stack has arrived, since it starts out empty.
        if (stack.method_7960()) {
            return;
        }

        matrices.method_22903();

        // After scaling by 2.25, the matching 0.1 up and 0.1 down shifts around the rotations make
        // the item turn about a point 0.1 above its origin.
        matrices.method_22905(2.25F, 2.25F, 2.25F);
        matrices.method_46416(0.0F, 0.1F, 0.0F);
        // Yaw minus 90 and pitch plus 90 line up the item model's axes with the direction of
        // flight.
        float interpYaw = class_3532.method_16439(tickDelta, entity.field_5982, entity.method_36454()) - 90.0F;
        float interpPitch = class_3532.method_16439(tickDelta, entity.field_6004, entity.method_36455()) + 90.0F;
        matrices.method_22907(class_7833.field_40716.rotationDegrees(interpYaw));
        matrices.method_22907(class_7833.field_40718.rotationDegrees(interpPitch));
        matrices.method_46416(0.0F, 0.1F, 0.0F);

        // Axes are flipped 180 degrees on another axis before the spin is applied.
        if (isAxe) {
            matrices.method_22907(class_7833.field_40714.rotationDegrees(180.0F));
        }

        matrices.method_22907(class_7833.field_40716.rotationDegrees(isAxe ? 0.0F : isChakram ? 90.0F : entity.initialSpin));
        class_7833 pitchAxis = class_7833.field_40718;
        float spin;
        if (isAxe || isChakram) {
            if (isInAir) {
                // The angle is stored back on the entity, so it builds up across frames by 100
                // times the client's method_1534 value each frame.
                spin = entity.verticalSpin += 100.0F * class_310.method_1551().method_1534();
            } else {
                spin = 0.0F;
            }
        } else {
            spin = -130.0F;
        }
        matrices.method_22907(pitchAxis.rotationDegrees(spin));
        matrices.method_46416(0.0F, -0.1F, 0.0F);

        // The item model is resolved for this stack, world and entity id before drawing.
        class_1087 model = this.itemRenderer.method_4019(stack, entity.method_37908(), null, entity.method_5628());
        this.itemRenderer.method_23179(stack, class_811.field_4318, false, matrices, vertexConsumers, light, class_4608.field_21444, model);
        matrices.method_22909();

        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    public class_2960 method_3931(ThrowableEntity throwableEntity) {
        // Uses the block atlas, since the item model brings its own sprites.
        return class_1059.field_5275;
    }
}
