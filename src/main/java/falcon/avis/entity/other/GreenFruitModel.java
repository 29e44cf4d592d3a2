/*
 * Defines and poses the green fruit model: a main root holding a fruit part (a stem, a small top
 * cube and a 4x4x4 body) and a flat glow plane, on a 32 by 32 texture. method_2819 first resets
 * every part's transform, then spins the fruit by the entity's spin angle and turns the glow plane
 * to the camera's yaw and pitch. method_2828 draws the whole tree from main.
 */
package falcon.avis.entity.other;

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

public class GreenFruitModel<T extends GreenFruitEntity> extends class_5597<T> {
    private final class_630 main;
    private final class_630 fruit;
    private final class_630 glow;
    class_310 client = class_310.method_1551();
    public GreenFruitModel(class_630 root) {
        this.main = root.method_32086("main");
        this.fruit = main.method_32086("fruit");
        this.glow = main.method_32086("glow");
        // The glow starts hidden, and nothing in this file sets the flag again.
        this.glow.field_3665 = false;
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();
        // main pivots 24 units down; the fruit pivots 2 units above main, and the glow pivot is
        // offset from main by 0.5, -3.25, 0.5.
        class_5610 main = modelPartData.method_32117("main", class_5606.method_32108(), class_5603.method_32090(0.0F, 24.0F, 0.0F));
        main.method_32117("fruit", class_5606.method_32108().method_32101(0, 8).method_32098(-0.5F, -3.25F, -0.5F, 1.0F, 2.0F, 1.0F, new class_5605(0.0F))
                .method_32101(4, 8).method_32098(0.0F, -4.0F, -0.5F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F))
                .method_32101(0, 0).method_32098(-2.0F, -2.0F, -2.0F,  4.0F, 4.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, -2.0F, 0.0F));
        main.method_32117("glow", class_5606.method_32108().method_32101(6, 18).method_32098(-5.5F, -4.25F, -2.5F, 10.0F, 10.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32090(0.5F, -3.25F, 0.5F));
        return class_5607.method_32110(modelData, 32, 32);
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        main.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
    }

    @Override
    public class_630 method_32008() {
        return main;
    }

    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // Resetting first stops rotations from earlier frames carrying over before new angles are
        // set.
        this.method_32008().method_32088().forEach(class_630::method_41923);

        // spin is kept in degrees; for example, 90 becomes about 1.571 radians.
        fruit.field_3675 = (float)Math.toRadians(entity.spin);

        // turn the glow plane towards the camera
        glow.field_3674 = 0F;
        // The camera is read only when a client player exists; otherwise the glow keeps its reset
        // angles.
        if (client.field_1724 != null) {
            glow.field_3675 = (float)Math.toRadians(client.field_1773.method_19418().method_19330());
            // The camera pitch is negated before it is applied, so a camera looking 30 degrees
            // down gives the plane -30 degrees.
            glow.field_3654 = (float)Math.toRadians(-client.field_1773.method_19418().method_19329());
        }
    }
}
