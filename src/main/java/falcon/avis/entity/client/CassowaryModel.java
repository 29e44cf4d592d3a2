/*
 * Builds and animates the cassowary's geometry. getTexturedModelData lays out a root holding two
 * feet and a body, with the head attached to the body. The constructor retrieves those parts by
 * name, method_2819 poses them each frame from movement and the attack state, and method_2828
 * renders everything through the root.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.anim.AvisAnimation;
import falcon.avis.entity.city.CassowaryEntity;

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

public class CassowaryModel<T extends CassowaryEntity> extends class_5597<T> {
    private final class_630 cassowary;
    private final class_630 right_foot;
    private final class_630 left_foot;
    private final class_630 body;
    private final class_630 head;
    public CassowaryModel(class_630 root) {
        this.cassowary = root.method_32086("cassowary");
        this.right_foot = cassowary.method_32086("right_foot");
        this.left_foot = cassowary.method_32086("left_foot");
        this.body = cassowary.method_32086("body");
        // head is a child of body, not of the root, so it must be fetched from body and turns
        // along with it.
        this.head = body.method_32086("head");
    }

    public static class_5607 getTexturedModelData () {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();

        // The root pivot sits at y 24, and both feet and the body are placed relative to it.
        class_5610 cassowary = modelPartData.method_32117("cassowary", class_5606.method_32108(), class_5603.method_32090(0.0F, 24.0F, 0.0F));

        cassowary.method_32117("right_foot", class_5606.method_32108().method_32101(18, 22).method_32098(-1.0F, 0.0F, 0.0F, 1.0F, 6.0F, 1.0F, new class_5605(0.0F))
        .method_32101(0, 33).method_32098(-2.0F, 6.0F, -2.0F, 3.0F, 1.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32090(2.0F, -6.0F, 1.0F));

        cassowary.method_32117("left_foot", class_5606.method_32108().method_32101(22, 22).method_32098(-1.0F, 0.0F, 0.0F, 1.0F, 6.0F, 1.0F, new class_5605(0.0F))
                .method_32101(10, 30).method_32098(-2.0F, 6.0F, -2.0F, 3.0F, 1.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32090(-2.0F, -6.0F, 1.0F));

        class_5610 body = cassowary.method_32117("body", class_5606.method_32108().method_32101(24, 16).method_32098(0.0F, -9.0F, -5.0F, 3.0F, 2.0F, 1.0F, new class_5605(0.0F))
        .method_32101(0, 0).method_32098(-3.0F, -9.0F, -4.0F, 9.0F, 7.0F, 9.0F, new class_5605(0.0F)), class_5603.method_32090(-2.0F, -4.0F, 1.0F));

        body.method_32117("head", class_5606.method_32108().method_32101(0, 16).method_32098(-1.5F, -2.9F, -2.0F, 3.0F, 7.0F, 3.0F, new class_5605(0.0F))
        .method_32101(0, 26).method_32098(-0.5F, -1.9F, -4.0F, 1.0F, 2.0F, 2.0F, new class_5605(0.0F))
        .method_32101(24, 19).method_32098(-0.5F, -0.9F, -6.0F, 1.0F, 1.0F, 2.0F, new class_5605(0.0F))
        .method_32101(6, 26).method_32098(-0.5F, -5.9F, -2.0F, 1.0F, 3.0F, 1.0F, new class_5605(0.0F))
        .method_32101(12, 22).method_32098(-0.5F, -6.9F, -1.0F, 1.0F, 4.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32090(1.5F, -13.1F, -4.0F));
        // Every UV offset above must fit inside this 64 by 64 texture grid.
        return class_5607.method_32110(modelData, 64, 64);
    }

    @Override
    public void method_2819(CassowaryEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                          float netHeadYaw, float headPitch) {
        // All parts are reset first so the walk and attack animations don't stack on the previous
        // frame's pose.
        this.method_32008().method_32088().forEach(class_630::method_41923);

        this.setHeadAngles(netHeadYaw, headPitch);

        // The walk cycle is fed limbSwing and limbSwingAmount rather than ageInTicks, so it
        // follows the entity's movement instead of elapsed time. It uses the same 2f and 2.5f
        // arguments as the cardinal's flap.
        method_48741(AvisAnimation.cass_walk, limbSwing, limbSwingAmount, 2f, 2.5f);
        // Attack is the only time-based animation here, keyed by attackState; this model has no
        // idle animation.
        method_43782(entity.attackState, AvisAnimation.cass_attack, ageInTicks, 1f);
    }

    public void setHeadAngles(float yaw, float pitch) {
        // These are the same limits as the cardinal. A headPitch of 60 is clamped to 45, which
        // becomes about 0.785 rad after the π/180 conversion.
        yaw = class_3532.method_15363(yaw, -30f, 30f);
        pitch = class_3532.method_15363(pitch, -25f, 45f);
        this.head.field_3654 = pitch * 0.017453292f;
        this.head.field_3675 = yaw * 0.017453292f;
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay,
                       float red, float green, float blue, float alpha) {
        // Drawing the root also draws the feet, body and head beneath it.
        this.cassowary.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
    }

    public class_630 method_32008() {
        return this.cassowary;
    }
}
