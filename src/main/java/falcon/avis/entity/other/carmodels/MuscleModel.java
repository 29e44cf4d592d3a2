/*
 * Builds and animates a four-wheeled car model for any CarEntity. getTexturedModelData declares a
 * body part named "car" with four wheel children, and the constructor looks up those same names
 * from the root it is given. method_2828 draws the tree through the body part, and method_2819
 * turns the wheels from the entity's wheelSpin and wheelTurn fields. Spin is accumulated on the
 * entity itself, so each car keeps its own angle while the model holds only part references.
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

public class MuscleModel<T extends CarEntity> extends class_5597<T> {
    private final class_630 car;
    private final class_630 blwheel;
    private final class_630 frwheel;
    private final class_630 flwheel;
    private final class_630 brwheel;
    /**
     * Obtained once when the model is constructed; method_2819 reads its method_1534 value on
     * every call.
     */
    class_310 client = class_310.method_1551();

    public MuscleModel(class_630 root) {
        // The wheels are looked up on car, not on root, because getTexturedModelData registers
        // them as children of car; each string must match the name used there.
        this.car = root.method_32086("car");
        this.blwheel = car.method_32086("blwheel");
        this.frwheel = car.method_32086("frwheel");
        this.flwheel = car.method_32086("flwheel");
        this.brwheel = car.method_32086("brwheel");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();
        // Three cuboids are chained on one builder, each after its own method_32101 pair, and the
        // whole body is placed with method_32090(2, 18.5, 5).
        class_5610 car = modelPartData.method_32117("car", class_5606.method_32108().method_32101(0, 24).method_32098(-7.0F, -2.0F, -9.0F, 10.0F, 3.0F, 10.0F, new class_5605(0.0F))
                .method_32101(0, 0).method_32098(-7.0F, 1.0F, -17.0F, 10.0F, 3.0F, 21.0F, new class_5605(0.0F))
                .method_32101(0, 3).method_32098(-4.0F, 0.0F, -14.0F, 4.0F, 1.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32090(2.0F, 18.5F, 5.0F));
        // All four wheels take identical method_32098 arguments and differ only in their
        // method_32101 pair and position: left-named wheels sit at x = 3, right-named at x = -7,
        // front at z = -12.5, back at z = -0.5.
        car.method_32117("blwheel", class_5606.method_32108().method_32101(30, 37).method_32098(-1.0F, -1.5F, -1.5F, 2.0F, 3.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32090(3.0F, 4.0F, -0.5F));
        car.method_32117("frwheel", class_5606.method_32108().method_32101(10, 37).method_32098(-1.0F, -1.5F, -1.5F, 2.0F, 3.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32090(-7.0F, 4.0F, -12.5F));
        car.method_32117("flwheel", class_5606.method_32108().method_32101(0, 37).method_32098(-1.0F, -1.5F, -1.5F, 2.0F, 3.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32090(3.0F, 4.0F, -12.5F));
        car.method_32117("brwheel", class_5606.method_32108().method_32101(20, 37).method_32098(-1.0F, -1.5F, -1.5F, 2.0F, 3.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32090(-7.0F, 4.0F, -0.5F));
        return class_5607.method_32110(modelData, 64, 64);
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha){
        // The wheels are not drawn separately here; they are reached only as children of car.
        car.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
    }

    @Override
    public class_630 method_32008() {
        return this.car;
    }

    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        float delta = client.method_1534();

        // Example: delta 0.5 and currentSpeed 0.2 add 0.5 × 0.2 × 100 = 10 degrees.
        entity.wheelSpin += delta * entity.currentSpeed * 100;
        // Wraps the angle: 355 + 10 = 365 becomes 5. Java's % keeps the sign of the left operand,
        // so with negative speed the value stays negative, e.g. -365 becomes -5.
        entity.wheelSpin %= 360;

        // method_41923 runs on every part that method_32088 yields before the new angles are
        // written, so the assignments below are the final values for this call.
        this.method_32008().method_32088().forEach(class_630::method_41923);
        // Degrees are converted to radians for field_3654; wheelSpin 90 gives about 1.5708.
        flwheel.field_3654 = (float) Math.toRadians(entity.wheelSpin);
        frwheel.field_3654 = (float) Math.toRadians(entity.wheelSpin);
        brwheel.field_3654 = (float) Math.toRadians(entity.wheelSpin);
        blwheel.field_3654 = (float) Math.toRadians(entity.wheelSpin);

        // Only the two front wheels receive wheelTurn on field_3675, so the back wheels are never
        // steered by it.
        frwheel.field_3675 = (float) Math.toRadians(entity.wheelTurn);
        flwheel.field_3675 = (float) Math.toRadians(entity.wheelTurn);
    }
}
