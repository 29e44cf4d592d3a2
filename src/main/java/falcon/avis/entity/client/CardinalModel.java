/*
 * Builds and animates the cardinal's geometry. getTexturedModelData describes a tree of named
 * parts under one root, and the constructor looks those same names back up to keep handles on
 * them. Each frame, method_2819 poses the parts from the entity's isFlying flag, its idle and peck
 * states, and the clamped head angles. method_2828 then draws the whole tree through the root.
 * Part names and parent links must match exactly between the constructor and getTexturedModelData.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.anim.AvisAnimation;
import falcon.avis.entity.nature.CardinalEntity;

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

public class CardinalModel<T extends CardinalEntity> extends class_5597<T> {
    private final class_630 cardinal;
    private final class_630 head;
    private final class_630 body;
    private final class_630 tail;
    private final class_630 left_wing;
    private final class_630 right_wing;
    private final class_630 leg;
    public CardinalModel(class_630 root) {
        // Lookups follow the hierarchy built below: head, body and leg hang off the root, while
        // tail and both wings hang off body, so those three must be fetched from body.
        this.cardinal = root.method_32086("cardinal");
        this.head = cardinal.method_32086("head");
        this.body = cardinal.method_32086("body");
        this.tail = body.method_32086("tail");
        this.left_wing = body.method_32086("left_wing");
        this.right_wing = body.method_32086("right_wing");
        this.leg = cardinal.method_32086("leg");
    }

    public static class_5607 getTexturedModelData () {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();

        class_5610 cardinal = modelPartData.method_32117("cardinal", class_5606.method_32108(), class_5603.method_32090(0.045F, 17.7429F, 0.4577F));

        class_5610 head = cardinal.method_32117("head", class_5606.method_32108().method_32101(8, 16).method_32098(-0.5F, -0.5F, -2.5F, 1.0F, 2.0F, 1.0F, new class_5605(0.0F))
                .method_32101(8, 19).method_32098(-0.5F, 0.5F, -3.5F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F))
                .method_32101(14, 0).method_32098(-1.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new class_5605(0.0F)),
                class_5603.method_32090(-0.045F, -2.7429F, -0.7077F));

        // Rotations are in radians: -1.5708 is about -90 degrees and 0.8727 about 50 degrees.
        head.method_32117("cube_r1", class_5606.method_32108().method_32101(14, 6).method_32098(-1.0F, -1.0F, 7.0F, 2.0F, 4.0F, 3.0F, new class_5605(0.0F)),
                class_5603.method_32091(-8.5F, -2.8F, 1.5F, -1.5708F, 0.8727F, -1.5708F));

        class_5610 body = cardinal.method_32117("body", class_5606.method_32108(), class_5603.method_32090(-0.045F, 0.7571F, 0.5423F));

        // 0.2618 rad is 15 degrees and tilts the torso cube. The tail cube uses the same tilt, and
        // both wing cubes use 0.3491 rad, about 20 degrees.
        body.method_32117("cube_r2", class_5606.method_32108().method_32101(0, 0).method_32098(-1.5F, -2.5F, -2.0F, 3.0F, 5.0F, 4.0F, new class_5605(0.0F)),
                class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.2618F, 0.0F, 0.0F));

        class_5610 tail = body.method_32117("tail", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.3F, -0.5F));

        tail.method_32117("cube_r3", class_5606.method_32108().method_32101(18, 21).method_32098(-1.5F, 1.5F, 2.1F, 2.0F, 5.0F, 1.0F, new class_5605(0.0F)),
                class_5603.method_32091(0.5F, 0.0F, 0.0F, 0.2618F, 0.0F, 0.0F));

        class_5610 left_wing = body.method_32117("left_wing", class_5606.method_32108(), class_5603.method_32090(2.0F, -2.75F, -0.25F));

        left_wing.method_32117("cube_r4", class_5606.method_32108().method_32101(14, 13).method_32098(-1.5F, -2.5F, -1.0F, 1.0F, 5.0F, 3.0F, new class_5605(0.0F)),
                class_5603.method_32091(1.0F, 2.75F, 0.0F, 0.3491F, 0.0F, 0.0F));

        class_5610 right_wing = body.method_32117("right_wing", class_5606.method_32108(), class_5603.method_32090(-2.0F, -3.0F, -0.25F));

        right_wing.method_32117("cube_r5", class_5606.method_32108().method_32101(0, 16).method_32098(-1.5F, -2.5F, -1.0F, 1.0F, 5.0F, 3.0F, new class_5605(0.0F)),
                class_5603.method_32091(1.0F, 3.0F, 0.0F, 0.3491F, 0.0F, 0.0F));

        class_5610 leg = cardinal.method_32117("leg", class_5606.method_32108().method_32101(0, 9).method_32098(-8.5F, 0.0F, -4.0F, 3.0F, 3.0F, 4.0F, new class_5605(0.0F)),
                class_5603.method_32090(6.955F, 2.9571F, 2.0423F));

        leg.method_32117("cube_r6", class_5606.method_32108().method_32101(8, 21).method_32098(-1.5F, -2.5F, -1.0F, 3.0F, 4.0F, 2.0F, new class_5605(0.0F)),
                class_5603.method_32091(-7.0F, 1.3F, -1.5F, -0.2182F, 0.0F, 0.0F));
        // Every UV offset above must fit inside this 32 by 32 texture grid.
        return class_5607.method_32110(modelData, 32, 32);
    }

    @Override
    public void method_2819(CardinalEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch) {
        // Every part under the root is reset first, so the angles and animations set below start
        // from the base pose instead of stacking on the previous frame's.
        this.method_32008().method_32088().forEach(class_630::method_41923);

        this.setHeadAngles(netHeadYaw, headPitch);

        // The flap is driven by ageInTicks times 0.65 rather than limbSwing, so the wings beat
        // steadily over time whether or not the bird is moving.
        if (entity.isFlying) {
            // makes the bird wings flap
            method_48741(AvisAnimation.bird_fly, ageInTicks * 0.65f, 1f, 2f, 2.5f);
            // Pitches the whole bird 75 degrees, about 1.309 rad, while flying. Because it is
            // assigned after the flap call, this is the root's value for the frame unless the idle
            // or peck animations below change it.
            cardinal.field_3654 = 75*(float)Math.PI/180;
        }

        // Idle and peck are updated every frame whether or not the bird is flying, each timed from
        // its own state object on the entity and ageInTicks.
        method_43782(entity.idleState, AvisAnimation.bird_idle, ageInTicks, 1f);
        method_43782(entity.peckState, AvisAnimation.bird_eat, ageInTicks, 1f);
    }

    public void setHeadAngles(float yaw, float pitch) {
        // Yaw is clamped to ±30 degrees and pitch to -25..45 degrees, then converted by π/180. For
        // example, a netHeadYaw of 50 becomes 30, about 0.524 rad.
        yaw = class_3532.method_15363(yaw, -30f, 30f);
        pitch = class_3532.method_15363(pitch, -25f, 45f);
        this.head.field_3654 = pitch * 0.017453292f;
        this.head.field_3675 = yaw * 0.017453292f;
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay,
                       float red, float green, float blue, float alpha) {
        // Only the root is drawn; every child renders through it, so a part not attached under
        // cardinal would never appear.
        this.cardinal.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
    }

    public class_630 method_32008() {
        // Returning the root lets method_2819 walk and reset every part.
        return this.cardinal;
    }
}
