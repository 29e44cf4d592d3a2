/*
 * Defines a sedan car model rooted at a part named "test_car" that holds two body cuboids and four
 * named wheels. getTexturedModelData registers the wheels under test_car, and the constructor
 * fetches them from test_car by the same strings, so a rename in one place must be mirrored in the
 * other. method_2828 draws through test_car, while method_2819 accumulates spin on the entity and
 * copies spin and steering onto the wheel parts.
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

public class SedanModel<T extends CarEntity> extends class_5597<T> {
	private final class_630 test_car;
	private final class_630 frontrightwheel;
	private final class_630 frontleftwheel;
	private final class_630 backleftwheel;
	private final class_630 backrightwheel;
	/**
	 * Fetched once per model instance; method_2819 pulls its method_1534 value each time it runs.
	 */
	class_310 client = class_310.method_1551();

	public SedanModel(class_630 root) {
		this.test_car = root.method_32086("test_car");
		// Lookups go through test_car because that is the parent the builder gives every wheel.
		this.frontrightwheel = this.test_car.method_32086("frontrightwheel");
		this.frontleftwheel = this.test_car.method_32086("frontleftwheel");
		this.backleftwheel = this.test_car.method_32086("backleftwheel");
		this.backrightwheel = this.test_car.method_32086("backrightwheel");
	}

	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();
		// Two cuboids make up the body, and method_32090(0, 17, 1) positions the whole part.
		class_5610 test_car = modelPartData.method_32117("test_car", class_5606.method_32108().method_32101(0, 0).method_32098(-8.0F, 0.0F, -16.0F, 16.0F, 5.0F, 31.0F, new class_5605(0.0F))
		.method_32101(0, 38).method_32098(-8.0F, -4.0F, -7.0F, 16.0F, 4.0F, 17.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 17.0F, 1.0F));
		// The right-named wheels add method_32096() before their cuboid and method_32106(false)
		// after it, while the left-named wheels use neither; all four share method_32101(0, 60)
		// and sit at x = ±8, z = ±9, y = 5.
		test_car.method_32117("frontrightwheel", class_5606.method_32108().method_32101(0, 60).method_32096().method_32098(-1.0F, -2.0F, -2.0F, 2.0F, 4.0F, 4.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32090(-8.0F, 5.0F, -9.0F));
		test_car.method_32117("frontleftwheel", class_5606.method_32108().method_32101(0, 60).method_32098(-1.0F, -2.0F, -2.0F, 2.0F, 4.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32090(8.0F, 5.0F, -9.0F));
		test_car.method_32117("backleftwheel", class_5606.method_32108().method_32101(0, 60).method_32098(-1.0F, -2.0F, -2.0F, 2.0F, 4.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32090(8.0F, 5.0F, 9.0F));
		test_car.method_32117("backrightwheel", class_5606.method_32108().method_32101(0, 60).method_32096().method_32098(-1.0F, -2.0F, -2.0F, 2.0F, 4.0F, 4.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32090(-8.0F, 5.0F, 9.0F));
		// The two ints passed after modelData are 128 and 128.
		return class_5607.method_32110(modelData, 128, 128);
	}
	@Override
	public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha){
		// Draws test_car; the wheels are not drawn separately, only as its children.
		test_car.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
	}
	@Override
	public class_630 method_32008() {
		return this.test_car;
	}

	@Override
	public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
		float delta = client.method_1534();

		// Example: delta 0.25 and currentSpeed 0.4 add 0.25 × 0.4 × 100 = 10 degrees.
		entity.wheelSpin += delta * entity.currentSpeed * 100;
		// Wraps to below 360 in magnitude: 358 + 10 = 368 becomes 8. With negative speed the
		// result stays negative, since Java's % follows the dividend's sign.
		entity.wheelSpin %= 360;

		// method_41923 is applied across every part from method_32088 before the new angles,
		// keeping the order: that call first, then the writes.
		this.method_32008().method_32088().forEach(class_630::method_41923);
		// Spin in degrees becomes radians for field_3654; 180 gives about 3.1416.
		frontleftwheel.field_3654 = (float) Math.toRadians(entity.wheelSpin);
		frontrightwheel.field_3654 = (float) Math.toRadians(entity.wheelSpin);
		backrightwheel.field_3654 = (float) Math.toRadians(entity.wheelSpin);
		backleftwheel.field_3654 = (float) Math.toRadians(entity.wheelSpin);

		// wheelTurn reaches only the front pair; the back wheels get no steering angle.
		frontrightwheel.field_3675 = (float) Math.toRadians(entity.wheelTurn);
		frontleftwheel.field_3675 = (float) Math.toRadians(entity.wheelTurn);
	}
}
