/*
 * Builds and animates the black bear's part tree. getTexturedModelData declares a box-less "bear"
 * root that holds "head" and "body", with four legs under "body", and the constructor reads the
 * same names back from the built root, so the two lists must agree. Each frame, method_2819 resets
 * every part, aims the head from yaw and pitch, then applies the walk animation from limb swing
 * and the attack animation from the entity's attackState. method_2828 draws everything from "bear"
 * downward.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.anim.AvisAnimation;
import falcon.avis.entity.nature.BlackBearEntity;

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

public class BlackBearModel<T extends BlackBearEntity> extends class_5597<T> {

    private final class_630 bear;
    private final class_630 head;
    private final class_630 body;
    private final class_630 leg1;
    private final class_630 leg2;
    private final class_630 leg3;
    private final class_630 leg4;


    /**
     * root must contain "bear" with the child names exactly as spelled in getTexturedModelData.
     * The legs are looked up under "body", not "bear".
     */
    public BlackBearModel(class_630 root) {
        this.bear = root.method_32086("bear");
        this.head = bear.method_32086("head");
        this.body = bear.method_32086("body");
        this.leg1 = body.method_32086("leg1");
        this.leg2 = body.method_32086("leg2");
        this.leg3 = body.method_32086("leg3");
        this.leg4 = body.method_32086("leg4");
    }


    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();
        // "bear" has no boxes of its own and only places the tree at 0.5, 21, -6. The offsets
        // given to head and body below are relative to it.
        class_5610 bear = modelPartData.method_32117("bear", class_5606.method_32108(), class_5603.method_32090(0.5F, 21.0F, -6.0F));

        bear.method_32117("head", class_5606.method_32108().method_32101(26, 16).method_32098(2.0F, -3.0F, 0.0F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F))
                .method_32101(26, 18).method_32098(-2.0F, -3.0F, 0.0F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32101(16, 26).method_32098(-1.0F, 0.0F, -2.0F, 3.0F, 2.0F, 1.0F, new class_5605(0.0F))
                .method_32101(0, 16).method_32098(-2.0F, -2.0F, -1.0F, 5.0F, 4.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32090(-0.5F, -3.0F, -2.0F));

        // body's box spans -10 to 0 in depth from a pivot 10 units back. The leg offsets in that
        // axis, -9 for the first pair and -1 for the second, therefore land inside that span, and
        // their ±2.5 sideways sits within the box's -3.5 to 3.5 width.
        class_5610 body = bear.method_32117("body", class_5606.method_32108().method_32101(0, 0).method_32098(-3.5F, -6.0F, -10.0F, 7.0F, 6.0F, 10.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, 0.0F, 10.0F));

        body.method_32117("leg1", class_5606.method_32108().method_32101(18, 16).method_32098(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F, new class_5605(0.0F)),
                class_5603.method_32090(-2.5F, 0.0F, -9.0F));

        body.method_32117("leg2", class_5606.method_32108().method_32101(18, 21).method_32098(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F, new class_5605(0.0F)),
                class_5603.method_32090(2.5F, 0.0F, -9.0F));

        body.method_32117("leg3", class_5606.method_32108().method_32101(0, 24).method_32098(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F, new class_5605(0.0F)),
                class_5603.method_32090(-2.5F, 0.0F, -1.0F));

        body.method_32117("leg4", class_5606.method_32108().method_32101(8, 24).method_32098(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F, new class_5605(0.0F)),
                class_5603.method_32090(2.5F, 0.0F, -1.0F));
        // All the method_32101 offsets above are laid out against these 64 by 64 dimensions, so a
        // larger texture layout must change both numbers here.
        return class_5607.method_32110(modelData, 64, 64);
    }

    @Override
    public void method_2819(BlackBearEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                          float netHeadYaw, float headPitch) {
        // The reset runs on every part before anything else. The head angles and animations that
        // follow write to those same parts, so this step has to come first.
        this.method_32008().method_32088().forEach(class_630::method_41923);
        this.setHeadAngles(netHeadYaw, headPitch);
        // The walk animation is driven by limbSwing and limbSwingAmount. The 2f and 2.5f are
        // passed unchanged, and the boar and butterfly models pass the same pair.
        this.method_48741(AvisAnimation.blackbear_walk, limbSwing, limbSwingAmount, 2f, 2.5f);
        // Only the entity's attackState decides when blackbear_attack plays. It is timed by
        // ageInTicks at a speed factor of 1.
        this.method_43782(entity.attackState, AvisAnimation.blackbear_attack, ageInTicks, 1f);
    }

    public void setHeadAngles(float headYaw, float headPitch) {
        // Yaw is held to ±30 and pitch to -25..45 before conversion. For example, a yaw of 40
        // becomes 30, which gives about 0.524 radians.
        headYaw = class_3532.method_15363(headYaw, -30.0f, 30.0f);
        headPitch = class_3532.method_15363(headPitch, -25.0f, 45.0f);

        // Multiplying by π/180 turns degrees into radians. A pitch of 45 gives about 0.785, and
        // the lower bound of -25 gives about -0.436.
        this.head.field_3654 = headPitch * ((float) Math.PI / 180);
        this.head.field_3675 = headYaw * ((float) Math.PI / 180);
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
        bear.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
    }

    /**
     * Returning "bear" means the reset loop and the animations in method_2819 cover the whole tree
     * below it.
     */
    @Override
    public class_630 method_32008() {
        return bear;
    }
}
