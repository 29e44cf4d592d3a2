/*
 * Defines the falcon's cuboid part tree and poses it each frame. getTexturedModelData describes
 * the geometry, and the constructor looks up the baked parts by the same child names. method_2819
 * resets every part and aims the head. While the falcon is off the ground, it also plays the
 * flight animation and tilts the whole bird forward. Drawing goes through the root part, which
 * carries every child.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.anim.AvisAnimation;
import falcon.avis.entity.city.FalconEntity;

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

public class FalconModel<T extends FalconEntity> extends class_5597<T> {
	private final class_630 falcon_2;
	private final class_630 body;
	private final class_630 right_wing;
	private final class_630 left_wing;
	private final class_630 head;
	private final class_630 legs;
	/**
	 * Child names must match those added in getTexturedModelData exactly. Head and both wings hang
	 * under body, while legs hang directly under the root.
	 */
	public FalconModel(class_630 root) {
		this.falcon_2 = root.method_32086("falcon");
		this.body = this.falcon_2.method_32086("body");
		this.right_wing = this.body.method_32086("right_wing");
		this.left_wing = this.body.method_32086("left_wing");
		this.head = this.body.method_32086("head");
		this.legs = this.falcon_2.method_32086("legs");
	}
	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();
		class_5610 falcon1 = modelPartData.method_32117("falcon", class_5606.method_32108(), class_5603.method_32090(-0.5F, 17.0F, 0.0F));

		// The 5x6x4 main box takes a 2*(5+4)=18 by 4+6=10 texel patch at (0,0) on the 32x32
		// texture. That is why the wing boxes start at u=18 and the legs box at v=10.
		class_5610 body = falcon1.method_32117("body", class_5606.method_32108().method_32101(0, 0).method_32098(-2.5F, -3.5F, -3.0F, 5.0F, 6.0F, 4.0F, new class_5605(0.0F))
				.method_32101(0, 17).method_32098(-2.5F, 2.5F, -2.0F, 5.0F, 1.0F, 3.0F, new class_5605(0.0F))
				.method_32101(0, 21).method_32098(-1.5F, -0.5F, 1.0F, 3.0F, 8.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 0.5F, 2.0F));

		body.method_32117("right_wing", class_5606.method_32108().method_32101(18, 0).method_32098(0.0F, 0.0F, -2.0F, 1.0F, 3.0F, 4.0F, new class_5605(0.0F))
				.method_32101(8, 21).method_32098(0.0F, 3.0F, -1.0F, 1.0F, 3.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32090(2.5F, -2.5F, -1.0F));

		body.method_32117("left_wing", class_5606.method_32108().method_32101(18, 7).method_32098(-1.0F, 0.0F, -2.0F, 1.0F, 3.0F, 4.0F, new class_5605(0.0F))
				.method_32101(16, 23).method_32098(-1.0F, 3.0F, -1.0F, 1.0F, 3.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32090(-2.5F, -2.5F, -1.0F));

		body.method_32117("head", class_5606.method_32108().method_32101(16, 17).method_32098(-1.5F, -2.0F, -2.0F, 3.0F, 3.0F, 3.0F, new class_5605(0.0F))
				.method_32101(18, 14).method_32098(-0.5F, -1.0F, -3.0F, 1.0F, 2.0F, 1.0F, new class_5605(0.0F))
				.method_32101(22, 14).method_32098(-0.5F, 0.0F, -4.0F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, -4.5F, -1.0F));

		falcon1.method_32117("legs", class_5606.method_32108().method_32101(0, 10).method_32098(-3.0F, -2.0F, -1.0F, 5.0F, 3.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32090(0.5F, 6.0F, -1.0F));
		return class_5607.method_32110(modelData, 32, 32);
	}

	@Override
	public void method_2819(FalconEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

		// Part angles persist on the parts between frames, so everything is reset to its default
		// pose first. Without this, the forward tilt set while flying would remain after the
		// falcon lands.
		this.method_32008().method_32088().forEach(class_630::method_41923);
		setHeadAngles(netHeadYaw, headPitch);
		if(!entity.method_24828()) {
			// The flight cycle is driven by ageInTicks with a fixed amount of 1, so it keeps
			// flapping with time even when the bird is not moving. The root pitch is then forced
			// to 1.3089969 rad (75 degrees). On the ground neither runs, and the reset pose stays.
			this.method_48741(AvisAnimation.falcon_fly,ageInTicks,1f,2f, 2.5f);
			// tilt the whole model forward while airborne
			falcon_2.field_3654 = 1.3089969F;
		}
	}

	/**
	 * Clamps the look angles in degrees, then converts them to radians on the head. A 50-degree
	 * yaw becomes 30, about 0.524 rad, and a -40 pitch becomes -25, about -0.436 rad. Because head
	 * is a child of body, any body rotation carries it along.
	 */
	public void setHeadAngles(float yaw, float pitch) {
		yaw = class_3532.method_15363(yaw, -30.0F, 30.0F);
		pitch = class_3532.method_15363(pitch, -25.0F, 45.0F);

		head.field_3654 = pitch * ((float)Math.PI / 180F);
		head.field_3675 = yaw * ((float)Math.PI / 180F);
	}
	@Override
	public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
		// Rendering the root draws body, wings, head and legs through the part hierarchy.
		falcon_2.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
	}

	@Override
	public class_630 method_32008() {
		// Returning the root is what lets the traversal in method_2819 and the animation calls
		// reach every part.
		return falcon_2;
	}
}
