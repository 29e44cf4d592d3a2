/*
 * Defines a wagon-shaped car model built from a root part "bone" carrying two body cuboids and
 * four wheels. The constructor must find each wheel under bone by the exact string the builder
 * registered. method_2828 draws the tree through bone, and method_2819 accumulates spin on the
 * entity, writes it to every wheel, and writes wheelTurn to the front pair only.
 */
package falcon.avis.entity.other.carmodels;

import falcon.avis.entity.other.CarEntity;

import net.minecraft.class_310;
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

public class WagonModel<T extends CarEntity> extends class_5597<T> {
	private final class_630 bone;
	private final class_630 brwheel;
	private final class_630 blwheel;
	private final class_630 frwheel;
	private final class_630 flwheel;
	/**
	 * Created with the model; supplies the method_1534 delta read in method_2819.
	 */
	class_310 client = class_310.method_1551();

	public WagonModel(class_630 root) {
		// All four wheel lookups go through bone, matching the parent assigned in
		// getTexturedModelData.
		this.bone = root.method_32086("bone");
		this.brwheel = this.bone.method_32086("brwheel");
		this.blwheel = this.bone.method_32086("blwheel");
		this.frwheel = this.bone.method_32086("frwheel");
		this.flwheel = this.bone.method_32086("flwheel");
	}

	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();
		// Two cuboids on one builder form the body, positioned by method_32090(0, 23, 0).
		class_5610 bone = modelPartData.method_32117("bone", class_5606.method_32108().method_32101(2, 38).method_32098(-8.0F, -10.0F, -7.0F, 16.0F, 4.0F, 22.0F, new class_5605(0.0F))
				.method_32101(0, 1).method_32098(-8.0F, -6.0F, -16.0F, 16.0F, 5.0F, 31.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 23.0F, 0.0F));
		// Wheel layout: right-named at x = -8, left-named at x = 8, back at z = 10, front at z =
		// -9, all at y = -1.
		bone.method_32117("brwheel", class_5606.method_32108().method_32101(0, 64).method_32098(-1.0F, -2.0F, -2.0F, 2.0F, 4.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32090(-8.0F, -1.0F, 10.0F));
		bone.method_32117("blwheel", class_5606.method_32108().method_32101(12, 64).method_32098(-1.0F, -2.0F, -2.0F, 2.0F, 4.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32090(8.0F, -1.0F, 10.0F));
		bone.method_32117("frwheel", class_5606.method_32108().method_32101(24, 64).method_32098(-1.0F, -2.0F, -2.0F, 2.0F, 4.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32090(-8.0F, -1.0F, -9.0F));
		bone.method_32117("flwheel", class_5606.method_32108().method_32101(36, 64).method_32098(-1.0F, -2.0F, -2.0F, 2.0F, 4.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32090(8.0F, -1.0F, -9.0F));
		// Passes 128 and 128 as the two ints after modelData.
		return class_5607.method_32110(modelData, 128, 128);
	}
	@Override
	public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha){
		// Draws only bone; the wheels come with it as children.
		bone.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
	}
	@Override
	public class_630 method_32008() {
		return this.bone;
	}

	@Override
	public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
		// Drives the size of this call's spin step below.
		float delta = client.method_1534();

		// Example: delta 0.6 and currentSpeed 0.5 add 30 degrees.
		entity.wheelSpin += delta * entity.currentSpeed * 100;
		// Wraps the angle, e.g. 345 + 30 = 375 becomes 15; Java's % keeps the dividend's sign, so
		// reversing yields values down to just above -360.
		entity.wheelSpin %= 360;

		// method_41923 runs over every part from method_32088 first, so the wheel angles set
		// afterwards are the ones kept.
		this.method_32008().method_32088().forEach(class_630::method_41923);
		flwheel.field_3654 = (float) Math.toRadians(entity.wheelSpin);
		frwheel.field_3654 = (float) Math.toRadians(entity.wheelSpin);
		brwheel.field_3654 = (float) Math.toRadians(entity.wheelSpin);
		blwheel.field_3654 = (float) Math.toRadians(entity.wheelSpin);

		// wheelTurn goes only to the front wheels, leaving the back pair unsteered.
		frwheel.field_3675 = (float) Math.toRadians(entity.wheelTurn);
		flwheel.field_3675 = (float) Math.toRadians(entity.wheelTurn);
	}
}
