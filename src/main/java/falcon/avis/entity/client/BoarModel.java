/*
 * Builds and animates the wild boar's part tree and records where its head ends up each frame.
 * getTexturedModelData declares a box-less "boar" root with "head" (ears, snout, tusks) and "body"
 * (abdomen, tail, four legs). Most shapes hang off extra "_r1" children that carry a fixed angle,
 * while the constructor keeps only the named parents. method_2819 resets the parts, aims the head,
 * applies the walk, attack, dig and idle animations, then copies the head's offsets into the
 * public animatedHeadPos.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.anim.AvisAnimation;
import falcon.avis.entity.nature.BoarEntity;

import net.minecraft.class_243;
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

public class BoarModel<T extends BoarEntity> extends class_5597<T> {

    /**
     * Starts as class_243.field_1353 until the first method_2819 call replaces it. After that it
     * holds whatever the latest call computed, for whichever entity that call was made.
     */
    public class_243 animatedHeadPos = class_243.field_1353;

    private final class_630 boar;
    private final class_630 head;
    private final class_630 ear1;
    private final class_630 ear2;
    private final class_630 snout;
    private final class_630 tusks;
    private final class_630 body;
    private final class_630 abdomen;
    private final class_630 tail;
    private final class_630 frontrightleg;
    private final class_630 frontleftleg;
    private final class_630 backrightleg;
    private final class_630 backleftleg;

    /**
     * The "_r1" children are never stored. They are reached only through these parents, so code
     * that needs them must look them up by name under the right parent.
     */
    public BoarModel(class_630 root) {
        this.boar = root.method_32086("boar");
        this.head = boar.method_32086("head");
        this.ear1 = head.method_32086("ear1");
        this.ear2 = head.method_32086("ear2");
        this.snout = head.method_32086("snout");
        this.tusks = snout.method_32086("tusks");
        this.body = boar.method_32086("body");
        this.abdomen = body.method_32086("abdomen");
        this.tail = body.method_32086("tail");
        this.frontrightleg = body.method_32086("frontrightleg");
        this.frontleftleg = body.method_32086("frontleftleg");
        this.backrightleg = body.method_32086("backrightleg");
        this.backleftleg = body.method_32086("backleftleg");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();
        class_5610 boar = modelPartData.method_32117("boar", class_5606.method_32108(), class_5603.method_32090(-0.5F, 16.75F, -8.0F));

        // The head pivot is zero relative to "boar", so the head box alone places it. The ears and
        // snout below are offset from this origin.
        class_5610 head = boar.method_32117("head", class_5606.method_32108().method_32101(28, 17).method_32098(-2.0F, -6.25F, 0.0F, 5.0F, 7.0F, 4.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, 0.0F, 0.0F));

        class_5610 ear1 = head.method_32117("ear1", class_5606.method_32108(), class_5603.method_32090(-1.0F, -4.25F, 2.0F));
        // ear2_r1 uses the same first angle as this one with the second and third negated. Its
        // parent pivot sits at x 2 against this one's -1, which mirrors the pair about x 0.5.
        ear1.method_32117("ear1_r1", class_5606.method_32108().method_32101(16, 33).method_32098(-1.0F, -3.0F, 0.0F, 2.0F, 3.0F, 1.0F, new class_5605(0.0F)),
                class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.2618F, 0.1745F, -0.5411F));

        class_5610 ear2 = head.method_32117("ear2", class_5606.method_32108(), class_5603.method_32090(2.0F, -4.25F, 2.0F));
        ear2.method_32117("ear2_r1", class_5606.method_32108().method_32101(22, 33).method_32098(-1.0F, -3.0F, 0.0F, 2.0F, 3.0F, 1.0F, new class_5605(0.0F)),
                class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.2618F, -0.1745F, 0.5411F));

        // The snout's pivot (0.25, 0, -0.5) and snout_r1's offset (-0.25, 0, 0.5) cancel out. As a
        // result, snout_r1 sits at the head's origin while its own 0.2182 angle is applied.
        class_5610 snout = head.method_32117("snout", class_5606.method_32108(), class_5603.method_32090(0.25F, 0.0F, -0.5F));
        snout.method_32117("snout_r1", class_5606.method_32108().method_32101(28, 28).method_32098(-1.0F, -3.0F, -3.0F, 3.0F, 3.0F, 4.0F, new class_5605(0.0F)),
                class_5603.method_32091(-0.25F, 0.0F, 0.5F, 0.2182F, 0.0F, 0.0F));

        // The tusks hang 1.25 units to the side inside the snout.
        class_5610 tusks = snout.method_32117("tusks", class_5606.method_32108(), class_5603.method_32090(1.25F, 0.0F, 0.0F));
        tusks.method_32117("tuskL_r1", class_5606.method_32108().method_32101(30, 14).method_32098(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 1.0F, new class_5605(0.0F)),
                class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.2094F, -0.0349F, 0.1658F));
        // The right tusk sits 3 units to the side of the left one and negates its second and third
        // angles, which keeps the two symmetric. Edit the pair together.
        tusks.method_32117("tuskR_r1", class_5606.method_32108().method_32101(34, 14).method_32098(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 1.0F, new class_5605(0.0F)),
                class_5603.method_32091(-3.0F, 0.0F, 0.0F, 0.2094F, 0.0349F, -0.1658F));

        // The body pivot (-0.75, 7.25, 14.5) plus the abdomen's (3.75, -5, -9.5) places the
        // abdomen at (3.0, 2.25, 5.0) relative to "boar".
        class_5610 body = boar.method_32117("body", class_5606.method_32108(), class_5603.method_32090(-0.75F, 7.25F, 14.5F));

        class_5610 abdomen = body.method_32117("abdomen", class_5606.method_32108().method_32101(0, 17).method_32098(-6.0F, -9.0F, -1.0F, 7.0F, 9.0F, 7.0F, new class_5605(0.0F)),
                class_5603.method_32090(3.75F, -5.0F, -9.5F));
        // The larger 6×8×9 box hangs from the abdomen through body2_r1 and is tilted by -0.1309 in
        // the first angle. Moving or animating the abdomen carries it along.
        abdomen.method_32117("body2_r1", class_5606.method_32108().method_32101(0, 0).method_32098(-3.0F, -4.0F, 0.0F, 6.0F, 8.0F, 9.0F, new class_5605(0.0F)),
                class_5603.method_32091(-2.5F, -4.4F, 4.5F, -0.1309F, 0.0F, 0.0F));

        // The tail box sits one unit down and back from the tail pivot and is tilted by 0.5865.
        // Rotating "tail" swings it around that pivot.
        class_5610 tail = body.method_32117("tail", class_5606.method_32108(), class_5603.method_32090(0.75F, -9.75F, 4.5F));
        tail.method_32117("tail_r1", class_5606.method_32108().method_32101(28, 35).method_32098(0.0F, -2.0F, -1.0F, 1.0F, 4.0F, 1.0F, new class_5605(0.0F)),
                class_5603.method_32091(0.0F, 1.0F, 1.0F, 0.5865F, 0.0F, 0.0F));

        // The legs are children of "body", not of "abdomen". Taking the body offset -5 gives a
        // boar-local height of 2.25 for every leg's top.
        body.method_32117("frontrightleg", class_5606.method_32108().method_32101(30, 0).method_32098(-1.0F, 0.0F, -1.0F, 2.0F, 5.0F, 2.0F, new class_5605(0.0F)),
                class_5603.method_32090(-0.75F, -5.0F, -7.5F));

        body.method_32117("frontleftleg", class_5606.method_32108().method_32101(30, 7).method_32098(-1.0F, 0.0F, -1.0F, 2.0F, 5.0F, 2.0F, new class_5605(0.0F)),
                class_5603.method_32090(3.25F, -5.0F, -7.5F));

        body.method_32117("backrightleg", class_5606.method_32108().method_32101(0, 33).method_32098(-1.0F, 0.0F, -1.0F, 2.0F, 5.0F, 2.0F, new class_5605(0.0F)),
                class_5603.method_32090(3.0F, -5.0F, 0.0F));

        // This leg's pivot is one unit higher than the others, but its box starts one unit lower,
        // so its top still lands at -5 like the rest. Any rotation of this leg turns about a point
        // one unit above its box.
        body.method_32117("backleftleg", class_5606.method_32108().method_32101(8, 33).method_32098(-1.0F, 1.0F, -1.0F, 2.0F, 5.0F, 2.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, -6.0F, 0.0F));
        // Every method_32101 offset above is laid out against these 64 by 64 dimensions.
        return class_5607.method_32110(modelData, 64, 64);
    }

    @Override
    public void method_2819(BoarEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                          float netHeadYaw, float headPitch) {
        // Every part is reset before the head angles and the four animations write to the parts
        // again this frame.
        this.method_32008().method_32088().forEach(class_630::method_41923);
        this.setHeadAngles(netHeadYaw, headPitch);
        this.method_48741(AvisAnimation.boar_walk, limbSwing, limbSwingAmount, 2f, 2.5f);
        // attackState, digState and idleState each gate their own animation, timed by ageInTicks
        // at speed 1. They are applied in this order after the walk animation.
        this.method_43782(entity.attackState, AvisAnimation.boar_attack, ageInTicks, 1f);
        this.method_43782(entity.digState, AvisAnimation.boar_dig, ageInTicks, 1f);
        this.method_43782(entity.idleState, AvisAnimation.boar_idle, ageInTicks, 1f);

        // The copy is made only after every animation has run, so it picks up any head movement
        // they apply. Because the head was declared at a zero offset, a non-zero value comes from
        // those steps. The head's field_3657, field_3656 and field_3655 fill the new class_243 in
        // that order.
        this.animatedHeadPos = new class_243(this.head.field_3657, this.head.field_3656, this.head.field_3655);
    }

    public void setHeadAngles(float headYaw, float headPitch) {
        // The bounds are ±30 for yaw and -25..45 for pitch, the same as the bear. A pitch of 60
        // ends up at 45, which is about 0.785 radians.
        headYaw = class_3532.method_15363(headYaw, -30.0f, 30.0f);
        headPitch = class_3532.method_15363(headPitch, -25.0f, 45.0f);

        this.head.field_3654 = headPitch * ((float) Math.PI / 180);
        this.head.field_3675 = headYaw * ((float) Math.PI / 180);
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
        // Drawing starts from "boar", so every part, including the "_r1" children, is drawn
        // through its parents.
        boar.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
    }

    @Override
    public class_630 method_32008() {
        // The reset loop and the animations reach the whole tree through this root.
        return boar;
    }
}
