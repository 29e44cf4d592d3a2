/*
 * Builds and draws a one-part model for C4Entity. getTexturedModelData defines a part named main,
 * the constructor looks that name up in the baked root, and rendering and method_32008 both work
 * through that single part.
 */
package falcon.avis.entity.other;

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

// The model C4EntityRenderer draws. The original geometry is art that is not kept here: a single
// placeholder brick stands in for it.
public class C4Model extends class_5597<C4Entity> {
    private final class_630 main;

    public C4Model(class_630 root) {
        // The name must match the one given to method_32117 in getTexturedModelData.
        this.main = root.method_32086("main");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();
        // The cuboid is 8 by 2 by 6 units from corner (-4, -2, -3), so it is centred on x and z
        // and ends at y 0. Its pivot sits at (0, 24, 0).
        modelPartData.method_32117("main", class_5606.method_32108().method_32101(0, 0).method_32098(-4.0F, -2.0F, -3.0F, 8.0F, 2.0F, 6.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 24.0F, 0.0F));
        // A 32 by 32 texture; the offset (0, 0) from method_32101 maps the brick's faces from its
        // top-left corner.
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
    public void method_2819(C4Entity entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // The arguments are ignored: every part from method_32088 gets method_41923 on each call,
        // so the pose depends on nothing in the entity.
        this.method_32008().method_32088().forEach(class_630::method_41923);
    }
}
