/*
 * Draws a six-texture cube around the camera as a moving background, tilting it slightly toward
 * the mouse cursor with eased motion. The constructor builds the six face texture locations once.
 * Each call to method_3156 sets its own perspective projection and resets the model-view stack. It
 * then applies the smoothed cursor tilt, which two fields carry across calls, and draws the cube
 * four times with small offsets and fading alpha. Finally it restores the render state it changed;
 * the projection backup and restore, and the outer stack save and restore, must stay paired or
 * later drawing inherits this view.
 */
package falcon.avis;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_751;
import net.minecraft.class_757;
import net.minecraft.class_7833;
import net.minecraft.class_8251;

import org.joml.Matrix4f;

public class ParallaxCubemapRenderer extends class_751 {
    /**
     * Index i holds the texture for face i of the drawing loop, so exactly six images are
     * required.
     */
    private final class_2960[] faces = new class_2960[6];

    public ParallaxCubemapRenderer(class_2960 location) {
        super(location);
        for (int i = 0; i < 6; i++) {
            // Each face appends an underscore, its index and .png to the base path; a base path
            // ending in panorama gives panorama_0.png through panorama_5.png.
            faces[i] = location.method_45136(location.method_12832() + "_" + i + ".png");
        }
    }

    /**
     * Eased tilt values kept between frames; they start at zero so the first frames glide from an
     * untilted view toward the cursor.
     */
    private float currentInfluenceX = 0.0F;
    private float currentInfluenceY = 0.0F;

    @Override
    public void method_3156(class_310 client, float x, float y, float alpha) {
        class_289 tessellator = class_289.method_1348();
        class_287 bufferBuilder = tessellator.method_1349();
        // Field of view is given in radians and aspect is window width over height; the near and
        // far planes of 0.05 and 10 enclose the cube, whose corners sit at a distance of about
        // 1.73.
        Matrix4f matrix4f = new Matrix4f().setPerspective(1.4835298F, (float)client.method_22683().method_4489() / (float)client.method_22683().method_4506(), 0.05F, 10.0F);
        // Saved here and put back near the end so the caller's projection survives this draw.
        RenderSystem.backupProjectionMatrix();
        RenderSystem.setProjectionMatrix(matrix4f, class_8251.field_43360);
        class_4587 matrixStack = RenderSystem.getModelViewStack();
        matrixStack.method_22903();
        // The model-view is reset so the background does not inherit transforms from whatever drew
        // before it.
        matrixStack.method_34426();
        matrixStack.method_22907(class_7833.field_40714.rotationDegrees(180.0F));

        // At 0.1 each call closes a tenth of the remaining gap: going from 0 toward 0.05 the value
        // runs 0.005, 0.0095, 0.01355, so easing speed follows how often this is called.
        float factor = 0.1F;  // You can adjust this to modify the smoothness

        // Cursor offset from the window centre in pixels: with width 1920 and cursor x 1460,
        // mouseX is 500.
        double mouseX = client.field_1729.method_1603() - client.method_22683().method_4489() / 2.0;
        double mouseY = client.field_1729.method_1604() - client.method_22683().method_4506() / 2.0;

        // Vertical offsets weigh twice as much as horizontal ones; mouseX 500 gives 0.05 and
        // mouseY 300 gives 0.06.
        float targetInfluenceX = (float)(mouseX * 0.0001D);
        float targetInfluenceY = (float)(mouseY * 0.0002D);

        // Interpolate the current influence towards the target
        currentInfluenceX += (targetInfluenceX - currentInfluenceX) * factor;
        currentInfluenceY += (targetInfluenceY - currentInfluenceY) * factor;

        // The eased values shift the cube slightly and also turn it: an X influence of 0.05 gives
        // a 2 degree turn, and a Y influence of 0.06 gives 1.2 degrees.
        matrixStack.method_46416(currentInfluenceX, currentInfluenceY, 0.0F);
        matrixStack.method_22907(class_7833.field_40714.rotationDegrees(currentInfluenceY * 20.0F));
        matrixStack.method_22907(class_7833.field_40716.rotationDegrees(currentInfluenceX * 40.0F));

        // Stack changes reach the shader only after this upload, so it must follow the transforms.
        RenderSystem.applyModelViewMatrix();
        RenderSystem.setShader(class_757::method_34543);
        RenderSystem.enableBlend();
        // Culling and depth writes are off because the camera sits inside the cube and the
        // background must not hide anything drawn after it.
        RenderSystem.disableCull();
        RenderSystem.depthMask(false);

        // Four layered passes soften the edges: the offsets are -1/512 or 0 on each axis, giving
        // (-1/512, -1/512), (0, -1/512), (-1/512, 0) and (0, 0).
        for(int pass = 0; pass < 4; ++pass) {
            matrixStack.method_22903();
            float offsetX = ((float)(pass % 2) / 2.0F - 0.5F) / 256.0F;
            float offsetY = ((float)(pass / 2) / 2.0F - 0.5F) / 256.0F;
            matrixStack.method_46416(offsetX, offsetY, 0.0F);
            // The caller's x and y spin the cube after the pass offset, inside this pass's own
            // stack entry.
            matrixStack.method_22907(class_7833.field_40714.rotationDegrees(x));
            matrixStack.method_22907(class_7833.field_40716.rotationDegrees(y));
            RenderSystem.applyModelViewMatrix();

            for(int face = 0; face < 6; ++face) {
                // Each face uses its own texture, so the quad is built and flushed per face
                // instead of in one batch.
                RenderSystem.setShaderTexture(0, this.faces[face]);
                bufferBuilder.method_1328(class_293.class_5596.field_27382, class_290.field_1575);
                // Later passes are fainter: with alpha 1 the four passes use 255, 127, 85 and 63,
                // and alpha 0 makes every pass invisible.
                int vertexAlpha = Math.round(255.0F * alpha) / (pass + 1);
                // Each branch lays one quad on a cube face with corners at plus or minus 1,
                // mapping its four corners to the four UV corners of the texture.
                if (face == 0) {
                    bufferBuilder.method_22912(-1.0D, -1.0D, 1.0D).method_22913(0.0F, 0.0F).method_1336(255, 255, 255, vertexAlpha).method_1344();
                    bufferBuilder.method_22912(-1.0D, 1.0D, 1.0D).method_22913(0.0F, 1.0F).method_1336(255, 255, 255, vertexAlpha).method_1344();
                    bufferBuilder.method_22912(1.0D, 1.0D, 1.0D).method_22913(1.0F, 1.0F).method_1336(255, 255, 255, vertexAlpha).method_1344();
                    bufferBuilder.method_22912(1.0D, -1.0D, 1.0D).method_22913(1.0F, 0.0F).method_1336(255, 255, 255, vertexAlpha).method_1344();
                }

                if (face == 1) {
                    bufferBuilder.method_22912(1.0D, -1.0D, 1.0D).method_22913(0.0F, 0.0F).method_1336(255, 255, 255, vertexAlpha).method_1344();
                    bufferBuilder.method_22912(1.0D, 1.0D, 1.0D).method_22913(0.0F, 1.0F).method_1336(255, 255, 255, vertexAlpha).method_1344();
                    bufferBuilder.method_22912(1.0D, 1.0D, -1.0D).method_22913(1.0F, 1.0F).method_1336(255, 255, 255, vertexAlpha).method_1344();
                    bufferBuilder.method_22912(1.0D, -1.0D, -1.0D).method_22913(1.0F, 0.0F).method_1336(255, 255, 255, vertexAlpha).method_1344();
                }

                if (face == 2) {
                    bufferBuilder.method_22912(1.0D, -1.0D, -1.0D).method_22913(0.0F, 0.0F).method_1336(255, 255, 255, vertexAlpha).method_1344();
                    bufferBuilder.method_22912(1.0D, 1.0D, -1.0D).method_22913(0.0F, 1.0F).method_1336(255, 255, 255, vertexAlpha).method_1344();
                    bufferBuilder.method_22912(-1.0D, 1.0D, -1.0D).method_22913(1.0F, 1.0F).method_1336(255, 255, 255, vertexAlpha).method_1344();
                    bufferBuilder.method_22912(-1.0D, -1.0D, -1.0D).method_22913(1.0F, 0.0F).method_1336(255, 255, 255, vertexAlpha).method_1344();
                }

                if (face == 3) {
                    bufferBuilder.method_22912(-1.0D, -1.0D, -1.0D).method_22913(0.0F, 0.0F).method_1336(255, 255, 255, vertexAlpha).method_1344();
                    bufferBuilder.method_22912(-1.0D, 1.0D, -1.0D).method_22913(0.0F, 1.0F).method_1336(255, 255, 255, vertexAlpha).method_1344();
                    bufferBuilder.method_22912(-1.0D, 1.0D, 1.0D).method_22913(1.0F, 1.0F).method_1336(255, 255, 255, vertexAlpha).method_1344();
                    bufferBuilder.method_22912(-1.0D, -1.0D, 1.0D).method_22913(1.0F, 0.0F).method_1336(255, 255, 255, vertexAlpha).method_1344();
                }

                if (face == 4) {
                    bufferBuilder.method_22912(-1.0D, -1.0D, -1.0D).method_22913(0.0F, 0.0F).method_1336(255, 255, 255, vertexAlpha).method_1344();
                    bufferBuilder.method_22912(-1.0D, -1.0D, 1.0D).method_22913(0.0F, 1.0F).method_1336(255, 255, 255, vertexAlpha).method_1344();
                    bufferBuilder.method_22912(1.0D, -1.0D, 1.0D).method_22913(1.0F, 1.0F).method_1336(255, 255, 255, vertexAlpha).method_1344();
                    bufferBuilder.method_22912(1.0D, -1.0D, -1.0D).method_22913(1.0F, 0.0F).method_1336(255, 255, 255, vertexAlpha).method_1344();
                }

                if (face == 5) {
                    bufferBuilder.method_22912(-1.0D, 1.0D, 1.0D).method_22913(0.0F, 0.0F).method_1336(255, 255, 255, vertexAlpha).method_1344();
                    bufferBuilder.method_22912(-1.0D, 1.0D, -1.0D).method_22913(0.0F, 1.0F).method_1336(255, 255, 255, vertexAlpha).method_1344();
                    bufferBuilder.method_22912(1.0D, 1.0D, -1.0D).method_22913(1.0F, 1.0F).method_1336(255, 255, 255, vertexAlpha).method_1344();
                    bufferBuilder.method_22912(1.0D, 1.0D, 1.0D).method_22913(1.0F, 0.0F).method_1336(255, 255, 255, vertexAlpha).method_1344();
                }

                // Submits the quad built for this face before the next texture is bound.
                tessellator.method_1350();
            }

            // Drops this pass's offset and rotation so the next pass starts from the shared tilted
            // view.
            matrixStack.method_22909();
            RenderSystem.applyModelViewMatrix();
            // After the first pass alpha writes are off, so only the first pass affects the
            // target's alpha channel.
            RenderSystem.colorMask(true, true, true, false);
        }

        // Restores the state changed above: full colour mask, the caller's projection, the
        // model-view stack, depth writes and culling.
        RenderSystem.colorMask(true, true, true, true);
        RenderSystem.restoreProjectionMatrix();
        matrixStack.method_22909();
        RenderSystem.applyModelViewMatrix();
        RenderSystem.depthMask(true);
        RenderSystem.enableCull();
        RenderSystem.enableDepthTest();
    }
}
