/*
 * Keeps a shared list of text labels anchored in the world that fade, bob and are drawn facing the
 * camera. The static tick drops labels whose fade-after-duration timer has run out, then ticks
 * each remaining Instance to update its alpha and vertical bob. Render reads those values each
 * frame. Alpha is stored as a byte holding 0 to 128 and is doubled into the color's top byte when
 * drawn.
 */
package falcon.avis.ui;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4184;
import net.minecraft.class_4587;

import org.joml.Matrix4f;

public class FloatingText {

    public static class Instance {
        float scale;
        long id;
        int age;
        byte alpha;
        int duration;
        boolean fadeWhenClose;
        short closeFadeDistance;
        boolean fadeAfterDuration;
        boolean wallhack;
        List<class_2561> text;
        int x;
        int y;
        float yOffset;
        int z;

        public Instance(int scale, int duration, boolean fadeWhenClose, short closeFadeDistance, boolean fadeAfterDuration, boolean wallhack, List<class_2561> text, int x, int y, int z) {
            this.scale = scale;
            this.id = System.currentTimeMillis();
            this.age = 0;
            // Read as unsigned (alpha & 0xFF in render), -128 is 128, the same full value that
            // tick targets.
            this.alpha = -128;
            this.duration = duration;
            this.fadeWhenClose = fadeWhenClose;
            this.closeFadeDistance = closeFadeDistance;
            this.fadeAfterDuration = fadeAfterDuration;
            this.wallhack = wallhack;
            this.text = text;
            this.x = x;
            this.y = y;
            this.yOffset = 0;
            this.z = z;
        }

        public void tick(class_310 client) {
            // duration stops at 0; the static tick removes the label at that point only if
            // fadeAfterDuration is set.
            if (this.duration > 0) {
                this.duration--;
            }
            this.age++;
            int targetAlpha = 128;

            // Over the last ten ticks alpha ramps down linearly; for example, duration 5 gives
            // 5*128/10 = 64.
            if (this.fadeAfterDuration && this.duration <= 10) {
                targetAlpha = (this.duration * 128) / 10;
            }
            if (fadeWhenClose && client.field_1724 != null) {
                // The square root of the method_5707 result is the distance compared against
                // closeFadeDistance.
                double distance = Math.sqrt(client.field_1724.method_5707(new class_243(this.x, this.y, this.z)));
                if (distance <= closeFadeDistance) {
                    double t = Math.min(Math.max(distance / closeFadeDistance, 0.0), 1.0);
                    // Inside the fade radius the label dims as the player comes closer and never
                    // goes above a third of its alpha; for example, distance 4 of 8 gives
                    // 128*0.5*0.33 = 21.
                    targetAlpha = (int) (targetAlpha * t * 0.33f);
                }
            }
            this.alpha = (byte) targetAlpha;
            // Bobs up to 0.1 block above and below its anchor, with one cycle about every 84
            // ticks.
            this.yOffset = (float) (Math.sin(this.age * 0.075f) * 0.1f);
        }

    }

    public static final List<Instance> floatingTextList = new ArrayList<>();


    public static void tick(class_310 client) {
        // Removal runs before ticking; labels without fadeAfterDuration are never removed here.
        floatingTextList.removeIf(text -> text.fadeAfterDuration && text.duration == 0);
        for (Instance floatingText : floatingTextList) {
            floatingText.tick(client);
        }
    }


    public static void render(WorldRenderContext context, class_310 client) {
        class_4184 cam = client.field_1773.method_19418();
        class_243 camPos = cam.method_19326();
        class_4587 matrices = context.matrixStack();

        for (Instance floatingText : floatingTextList) {
            class_243 pos = new class_243(floatingText.x, floatingText.y + floatingText.yOffset, floatingText.z);

            matrices.method_22903();

            // Integer coordinates are shifted 0.5 to the block centre and 2 upward, relative to
            // the camera.
            class_243 rel = new class_243(
                    pos.method_10216() + 0.5 - camPos.field_1352,
                    pos.method_10214() + 2.0 - camPos.field_1351,
                    pos.method_10215() + 0.5 - camPos.field_1350 );

            matrices.method_22904(rel.field_1352, rel.field_1351, rel.field_1350);
            // Rotating by the camera's rotation keeps the text facing the viewer.
            matrices.method_22907(cam.method_23767());


            float distance = (float) rel.method_1033();
            // Labels 100 or more blocks away are skipped; popping first keeps the matrix stack
            // balanced.
            if (distance >= 100f) {
                matrices.method_22909();
                continue;
            }
            // Scale grows with distance and shrinks 7.5% per extra line; for example, scale 1 at
            // distance 10 with three lines gives (0.01+0.01)*(1-0.15) = 0.017.
            float scale = 0.01f * floatingText.scale;
            scale = (scale + (0.001f * distance * floatingText.scale));
            scale = scale + (scale * ((1 - floatingText.text.size()) * 0.075f));

            matrices.method_22905(-scale, -scale, scale);

            Matrix4f matrix4f = matrices.method_23760().method_23761();

            // The unsigned byte alpha is doubled into the top color byte; for example, 64 becomes
            // 128, giving 0x80FFFFFF.
            int alpha = (floatingText.alpha & 0xFF) * 2;
            int color = (alpha << 24) | 0xFFFFFF;

            int index = 0;
            for (class_2561 text : floatingText.text) {
                // The negative half width centres each line on the anchor.
                float width = -client.field_1772.method_27525(text) / 2f;

                // The first line stays put, and each later line moves the stack down a further
                // line height plus one, so the offsets add up.
                matrices.method_46416(0f, (client.field_1772.field_2000 + 1) * Math.min(index, 1), 0f);

                // shadowed copy on the normal layer when not drawn through walls
                if (!floatingText.wallhack) {
                    client.field_1772.method_30882(text, width, 0, color, true, matrix4f, context.consumers(), class_327.class_6415.field_33993, 0, 15728880);
                }

                client.field_1772.method_30882(text, width, 0, color, false, matrix4f, context.consumers(), floatingText.wallhack ? class_327.class_6415.field_33994 : class_327.class_6415.field_33995, 0, 15728880);
                index++;
            }

            matrices.method_22909();
        }
    }
}
