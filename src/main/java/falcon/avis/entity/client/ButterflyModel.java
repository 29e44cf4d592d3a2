/*
 * Builds and animates a butterfly. A box-less root at 4, 24, -1 holds a "spine" with both wings
 * under it. method_2819 drives the flapping from elapsed ticks instead of walking, so the wings
 * move even when the butterfly is still, and faster when it is off the ground.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.anim.AvisAnimation;
import falcon.avis.entity.nature.ButterflyEntity;

import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5597;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;

public class ButterflyModel<T extends ButterflyEntity> extends class_5597<T> {

    private final class_630 butterfly;
    private final class_630 head;
    private final class_630 left_wing;
    private final class_630 right_wing;

    public ButterflyModel(class_630 root) {
        this.butterfly = root.method_32086("butterfly");
        // The field named head holds the part registered as "spine". Both wings are its children,
        // so the angles that setHeadAngles writes turn the wings along with it.
        this.head = butterfly.method_32086("spine");
        this.left_wing = head.method_32086("left_wing");
        this.right_wing = head.method_32086("right_wing");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();
        class_5610 butterfly = modelPartData.method_32117("butterfly", class_5606.method_32108(), class_5603.method_32090(4.0F, 24.0F, -1.0F));

        class_5610 spine = butterfly.method_32117("spine", class_5606.method_32108().method_32101(0, 16).method_32098(-4.0F, -2.0F, -2.5F, 1.0F, 1.0F, 6.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, 0.0F, 0.0F));

        // Relative to the spine, the left wing's box spans x -8 to -4 and the right wing's spans
        // -3 to 1. The spine's own box spans -4 to -3, so the wings meet it on either side.
        spine.method_32117("left_wing", class_5606.method_32108().method_32101(0, 0).method_32098(-4.0F, 0.0F, -2.0F, 4.0F, 2.0F, 6.0F, new class_5605(0.0F)),
                class_5603.method_32090(-4.0F, -2.0F, 0.0F));

        spine.method_32117("right_wing", class_5606.method_32108().method_32101(0, 8).method_32098(0.0F, 0.0F, -2.0F, 4.0F, 2.0F, 6.0F, new class_5605(0.0F)),
                class_5603.method_32090(-3.0F, -2.0F, 0.0F));
        return class_5607.method_32110(modelData, 32, 32);
    }

    @Override
    public void method_2819(ButterflyEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                          float netHeadYaw, float headPitch) {
        this.method_32008().method_32088().forEach(class_630::method_41923);
        this.setHeadAngles(netHeadYaw, headPitch);
        // When method_24828 is false, time runs at 0.85 per tick, and otherwise at 0.33. For
        // example, an ageInTicks of 20 gives 17 in the air and 6.6 on the ground.
        float flapSpeed = !entity.method_24828() ? (ageInTicks * 0.85F) : (ageInTicks * 0.33F);
        // flapSpeed goes in the limbSwing slot with a fixed amount of 1f, so flapping keeps going
        // no matter how the entity moves.
        this.method_48741(AvisAnimation.butter_fly, flapSpeed, 1f, 2f, 2.5f);
    }

    public void setHeadAngles(float headYaw, float headPitch) {
        headYaw = class_3532.method_15363(headYaw, -30.0f, 30.0f);
        headPitch = class_3532.method_15363(headPitch, -25.0f, 45.0f);

        // The head angles land on the spine, so the whole body and both wings pitch and yaw
        // together.
        this.head.field_3654 = headPitch * ((float) Math.PI / 180);
        this.head.field_3675 = headYaw * ((float) Math.PI / 180);
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
        butterfly.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
    }

    @Override
    public class_630 method_32008() {
        // The reset loop in method_2819 reaches the spine and wings through this root.
        return butterfly;
    }
}
