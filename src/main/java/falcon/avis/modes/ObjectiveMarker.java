/*
 * Keeps timed world markers in two static lists and draws them each frame. tick() ages and expires
 * them. render() draws the first list with depth testing on, so terrain can hide it, then the
 * second list with depth testing off, so those icons show through blocks. createIcon and
 * createRadius build an Objective and register it in one of the lists, and getObjective finds one
 * again by id across both. Expiry and the bobbing offset advance only through tick(), so render()
 * shows whatever state the last tick left, and all of this state is static and shared by every
 * caller.
 */
package falcon.avis.modes;

import com.mojang.blaze3d.systems.RenderSystem;

import falcon.avis.entity.other.GreenFruitEntity;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4608;
import net.minecraft.class_757;
import net.minecraft.class_7833;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class ObjectiveMarker {
    private final static class_2960 DEFAULT_ICON = new class_2960("avis", "textures/environment/default_objective_icon.png");
    private final static class_2960 RADIUS_FADE = new class_2960("avis", "textures/environment/radius_fade.png");

    /**
     * ICON_FOLLOW differs from ICON only in the see-through pass, where it is placed above a
     * looked-up entity instead of at x, y, z; in the depth-tested pass both are drawn at the
     * stored position.
     */
    public enum ObjectiveType {
        ICON,
        ICON_FOLLOW,
        RADIUS
    }

    /**
     * Plain mutable record for one marker. The factory methods set its public fields and also
     * register the instance, so an Objective built through the constructor alone is never listed,
     * ticked or rendered.
     */
    public static class Objective {
        public ObjectiveType type;
        public int id;
        public int age;
        public float x, y, z;
        /**
         * A maxAge of -1 means permanent: tick() leaves age at 0 and the cleanup in
         * ObjectiveMarker.tick() skips it; any other value is the number of ticks the objective
         * survives.
         */
        public int maxAge;
        public byte alpha;
        /**
         * Read as red, green, blue and alpha at indices 0 to 3, but only by the see-through pass,
         * so objectives in wallhackObjectiveList need a non-null array of at least four entries;
         * the depth-tested pass draws white.
         */
        public float[] color;
        public class_2960 iconTexture;
        public int radius;
        /**
         * Neither factory sets this, so it stays 0 until assigned on the returned object; it is
         * read only for ICON_FOLLOW objectives in the see-through pass.
         */
        public int followingEntityId;
        /**
         * createIcon does not assign this; the list the objective is added to is what decides
         * see-through drawing.
         */
        public boolean wallhack;

        public Objective(ObjectiveType type) {
            this.type = type;
            this.age = 0;
        }

        /**
         * texturePath must be non-null, because equalsIgnoreCase is called on it before the
         * emptiness check. The wallhack flag only picks the list; color is stored as given and is
         * required when wallhack is true.
         */
        public static Objective createIcon(float x, float y, float z, int maxAge, String texturePath, float[] color, boolean wallhack, boolean follow, int id) {
            Objective objective = follow ? new Objective(ObjectiveType.ICON_FOLLOW) : new Objective(ObjectiveType.ICON);
            objective.id = id;
            objective.x = x; objective.y = y; objective.z = z;
            objective.maxAge = maxAge;
            objective.iconTexture = texturePath.equalsIgnoreCase("null") || texturePath.isEmpty() ? DEFAULT_ICON : class_2960.method_12829(texturePath);
            objective.color = color;
            if (wallhack) wallhackObjectiveList.add(objective);
            else objectiveList.add(objective);
            return objective;
        }

        /**
         * RADIUS objectives always go into objectiveList and get no color or texture, so they are
         * drawn only in the depth-tested pass.
         */
        public static Objective createRadius(float x, float y, float z, int maxAge, int radius, int id) {
            Objective objective = new Objective(ObjectiveType.RADIUS);
            objective.id = id;
            objective.x = x; objective.y = y; objective.z = z;
            objective.maxAge = maxAge;
            objective.radius = radius;
            objectiveList.add(objective);
            return objective;
        }

        public void tick() {
            if (this.maxAge > -1) this.age++;
        }
    }

    /**
     * Drawn in the depth-tested pass; wallhackObjectiveList below is drawn with depth testing off.
     */
    public static List<Objective> objectiveList = new ArrayList<>();
    public static List<Objective> wallhackObjectiveList = new ArrayList<>();

    /**
     * While true, every marker is drawn 0.5 lower, which produces the bobbing.
     */
    static boolean shouldOffset;
    static int offsetTicks = 0;

    public static void tick() {
        // Expiry runs before aging. An objective with maxAge 40 reaches age 40 on the fortieth
        // call and is removed on the forty-first. With maxAge 0 it goes on the first call, and a
        // maxAge below -1 also goes on the first call, because age 0 already meets it.
        objectiveList.removeIf(objective -> (objective.maxAge != -1 && objective.age >= objective.maxAge));
        wallhackObjectiveList.removeIf(objective -> (objective.maxAge != -1 && objective.age >= objective.maxAge));

        for (Objective objective : objectiveList) objective.tick();
        for (Objective objective : wallhackObjectiveList) objective.tick();

        // Toggle the bobbing offset once a second
        offsetTicks++;
        // shouldOffset flips when offsetTicks reaches 20, 40, 60 and so on, so each position lasts
        // 20 ticks.
        if (offsetTicks % 20 == 0) shouldOffset = !shouldOffset;
    }

    /**
     * Needs a world render context whose consumers() supplies the RADIUS and ICON layers. The
     * render state set up here is put back at the end.
     */
    public static void render(WorldRenderContext ctx, class_310 client) {
        class_289 tessellator = class_289.method_1348();
        class_287 buffer = tessellator.method_1349();

        class_4587 matrices = ctx.matrixStack();
        class_243 camPos = ctx.camera().method_19326();

        RenderSystem.setShader(class_757::method_34543);
        RenderSystem.enableBlend();
        // Markers write no depth, so one translucent marker cannot hide another or blocks drawn
        // after it.
        RenderSystem.depthMask(false);
        // Culling is off so the walls and icon quads stay visible from both sides, whatever their
        // vertex order.
        RenderSystem.disableCull();
        RenderSystem.enableDepthTest();

        buffer.method_1328(class_293.class_5596.field_27382, class_290.field_1580);
        for (Objective obj : objectiveList) {
            if (obj.type.equals(ObjectiveType.RADIUS)) {
                matrices.method_22903();
                // The +0.5 on x and z centres the box on the middle of the stored block, and
                // subtracting camPos makes the position camera-relative.
                matrices.method_22904(obj.x + 0.5 - camPos.field_1352, obj.y - camPos.field_1351, obj.z + 0.5 - camPos.field_1350);

                Matrix4f matrix = matrices.method_23760().method_23761();
                Matrix3f normalMatrix = matrices.method_23760().method_23762();

                // The walls sit 0.6 beyond radius: radius 3 gives r 3.6, a square 7.2 blocks
                // across and 3.5 tall.
                float r = obj.radius + 0.6f;
                float h = 3.5f;

                int overlay = class_4608.field_21444;
                int light = 15728880;

                float red = 1f;
                float green = 1f;
                float blue= 1f;

                // These vertices go to the context's consumer for the RADIUS_FADE layer, not to
                // buffer.
                class_4588 consumer = ctx.consumers().getBuffer(class_1921.method_42600(RADIUS_FADE));

                // Four vertical walls follow, one per side (-z, +z, -x, +x), with no top or
                // bottom. Texture v runs from 0 at the base to 1 at the top, so RADIUS_FADE is
                // stretched over the height.
                consumer.method_22918(matrix, -r, 0f, -r) .method_22915(red, green, blue, 1f) .method_22913(0f, 0f) .method_22922(overlay) .method_22916(light).method_23763(normalMatrix, 0f, 1f, 0f).method_1344();
                consumer.method_22918(matrix, -r, h, -r) .method_22915(red, green, blue, 1f) .method_22913(0f, 1f) .method_22922(overlay) .method_22916(light).method_23763(normalMatrix, 0f, 1f, 0f).method_1344();
                consumer.method_22918(matrix, r, h, -r) .method_22915(red, green, blue, 1f) .method_22913(1f, 1f) .method_22922(overlay) .method_22916(light).method_23763(normalMatrix, 0f, 1f, 0f).method_1344();
                consumer.method_22918(matrix, r, 0f, -r) .method_22915(red, green, blue, 1f) .method_22913(1f, 0f) .method_22922(overlay) .method_22916(light).method_23763(normalMatrix, 0f, 1f, 0f).method_1344();

                consumer.method_22918(matrix, -r, 0f, r).method_22915(red, green, blue, 1f).method_22913(0f, 0f).method_22922(overlay).method_22916(light).method_23763(normalMatrix, 0f, 1f, 0f).method_1344();
                consumer.method_22918(matrix, r, 0f, r).method_22915(red, green, blue, 1f).method_22913(1f, 0f).method_22922(overlay).method_22916(light).method_23763(normalMatrix, 0f, 1f, 0f).method_1344();
                consumer.method_22918(matrix, r, h, r).method_22915(red, green, blue, 1f).method_22913(1f, 1f).method_22922(overlay).method_22916(light).method_23763(normalMatrix, 0f, 1f, 0f).method_1344();
                consumer.method_22918(matrix, -r, h, r).method_22915(red, green, blue, 1f).method_22913(0f, 1f).method_22922(overlay).method_22916(light).method_23763(normalMatrix, 0f, 1f, 0f).method_1344();

                consumer.method_22918(matrix, -r, 0f, -r).method_22915(red, green, blue, 1f).method_22913(0f, 0f).method_22922(overlay).method_22916(light).method_23763(normalMatrix, 0f, 1f, 0f).method_1344();
                consumer.method_22918(matrix, -r, 0f, r).method_22915(red, green, blue, 1f).method_22913(1f, 0f).method_22922(overlay).method_22916(light).method_23763(normalMatrix, 0f, 1f, 0f).method_1344();
                consumer.method_22918(matrix, -r, h, r).method_22915(red, green, blue, 1f).method_22913(1f, 1f).method_22922(overlay).method_22916(light).method_23763(normalMatrix, 0f, 1f, 0f).method_1344();
                consumer.method_22918(matrix, -r, h, -r).method_22915(red, green, blue, 1f).method_22913(0f, 1f).method_22922(overlay).method_22916(light).method_23763(normalMatrix, 0f, 1f, 0f).method_1344();

                consumer.method_22918(matrix, r, 0f, -r).method_22915(red, green, blue, 1f).method_22913(0f, 0f).method_22922(overlay).method_22916(light).method_23763(normalMatrix, 0f, 1f, 0f).method_1344();
                consumer.method_22918(matrix, r, h, -r).method_22915(red, green, blue, 1f).method_22913(0f, 1f).method_22922(overlay).method_22916(light).method_23763(normalMatrix, 0f, 1f, 0f).method_1344();
                consumer.method_22918(matrix, r, h, r).method_22915(red, green, blue, 1f).method_22913(1f, 1f).method_22922(overlay).method_22916(light).method_23763(normalMatrix, 0f, 1f, 0f).method_1344();
                consumer.method_22918(matrix, r, 0f, r).method_22915(red, green, blue, 1f).method_22913(1f, 0f).method_22922(overlay).method_22916(light).method_23763(normalMatrix, 0f, 1f, 0f).method_1344();

                matrices.method_22909();
            } else if (obj.type.equals(ObjectiveType.ICON) || obj.type.equals(ObjectiveType.ICON_FOLLOW)) {
                RenderSystem.enableBlend();
                RenderSystem.defaultBlendFunc();
                RenderSystem.disableCull();

                class_4588 consumer = ctx.consumers().getBuffer(class_1921.method_42600(obj.iconTexture));

                matrices.method_22903();
                matrices.method_22904(obj.x - camPos.field_1352, obj.y - camPos.field_1351 - (shouldOffset ? 0.5 : 0), obj.z - camPos.field_1350);
                float yaw = ctx.camera().method_19330();
                // Turning by the negated camera yaw keeps the quad facing the camera's heading.
                matrices.method_22907(class_7833.field_40716.rotationDegrees(-yaw));
                // The quad spans -1 to 1, so after this scale it is 2.2 blocks across.
                matrices.method_22905(1.1f, 1.1f, 1.1f);

                Matrix4f matrix = matrices.method_23760().method_23761();
                Matrix3f normalMatrix = matrices.method_23760().method_23762();

                float red = 1f;
                float green = 1f;
                float blue = 1f;

                int overlay = class_4608.field_21444;
                int light = 15728880;

                // v is 1 at the bottom corners and 0 at the top, so the image is upright.
                consumer.method_22918(matrix, -1f, -1f, 0f).method_22915(red, green, blue, 1f).method_22913(0f, 1f).method_22922(overlay).method_22916(light).method_23763(normalMatrix, 0f, 1f, 0f).method_1344();
                consumer.method_22918(matrix, -1f, 1f, 0f).method_22915(red, green, blue, 1f).method_22913(0f, 0f).method_22922(overlay).method_22916(light).method_23763(normalMatrix, 0f, 1f, 0f).method_1344();
                consumer.method_22918(matrix, 1f, 1f, 0f).method_22915(red, green, blue, 1f).method_22913(1f, 0f).method_22922(overlay).method_22916(light).method_23763(normalMatrix, 0f, 1f, 0f).method_1344();
                consumer.method_22918(matrix, 1f, -1f, 0f).method_22915(red, green, blue, 1f).method_22913(1f, 1f).method_22922(overlay).method_22916(light).method_23763(normalMatrix, 0f, 1f, 0f).method_1344();

                matrices.method_22909();
            }
        }
        tessellator.method_1350();

        // Everything drawn from here appears over terrain because depth testing is off.
        RenderSystem.disableDepthTest();

        RenderSystem.setShader(class_757::method_34543);
        // Each objective binds its own texture to slot 0, so its quad is started and flushed
        // within the iteration before the next texture replaces it.
        for (Objective obj : wallhackObjectiveList) {
            RenderSystem.setShaderTexture(0, obj.iconTexture);
            buffer.method_1328(class_293.class_5596.field_27382, class_290.field_1575);
            matrices.method_22903();
            // Stays 0 when no entity is found; the Math.max in the later scale turns that into 1.
            float scaleFactor = 0;
            if (obj.type.equals(ObjectiveType.ICON_FOLLOW)) {
                class_1297 entity = client.field_1687.method_8469(obj.followingEntityId);
                // A GreenFruitEntity with an owner is swapped for that owner, so the marker floats
                // over the owner instead.
                if (entity instanceof GreenFruitEntity greenFruitEntity && greenFruitEntity.getOwner() != null) entity = greenFruitEntity.getOwner();
                if (entity != null) {
                    class_243 lerped = entity.method_30950(ctx.tickDelta());
                    scaleFactor = (float) camPos.method_1022(lerped);
                    // The position is interpolated with tickDelta for smooth motion between ticks,
                    // then raised by the entity's method_17682() plus 2.35, with the same 0.5 bob.
                    matrices.method_22904(lerped.field_1352 - camPos.field_1352, lerped.field_1351 + entity.method_17682() + 2.35 - camPos.field_1351 - (shouldOffset ? 0.5 : 0), lerped.field_1350 - camPos.field_1350);
                } else {
                    // If no entity is found, a zero scale collapses the quad so nothing visible is
                    // drawn, while the objective stays listed.
                    matrices.method_22905(0, 0, 0);
                }
            } else {
                // ICON objectives here use the stored position as it is, without the +0.5 centring
                // the RADIUS walls get.
                scaleFactor = (float) camPos.method_1022(new class_243(obj.x, obj.y, obj.z));
                matrices.method_22904(obj.x - camPos.field_1352, obj.y - camPos.field_1351 - (shouldOffset ? 0.5 : 0), obj.z - camPos.field_1350);
            }
            float yaw = ctx.camera().method_19330();
            matrices.method_22907(class_7833.field_40716.rotationDegrees(-yaw));
            matrices.method_22905(0.7f, 0.7f, 0.7f);
            // Above a scaleFactor of 15 the quad grows in step with it. At 30 the total scale is
            // 0.7 × 2 = 1.4, a quad 2.8 units wide; at 15 or below it stays at 0.7, 1.4 units
            // wide.
            matrices.method_22905(Math.max(1.0f, scaleFactor / 15f), Math.max(1.0f, scaleFactor / 15f), Math.max(1.0f, scaleFactor / 15f));

            Matrix4f matrix = matrices.method_23760().method_23761();

            float red = obj.color[0];
            float green = obj.color[1];
            float blue = obj.color[2];
            float alpha = obj.color[3];

            buffer.method_22918(matrix, -1f, -1f, 0f).method_22913(0f,1f).method_22915(red, green, blue, alpha).method_1344();
            buffer.method_22918(matrix, -1f, 1f, 0f).method_22913(0f,0f).method_22915(red, green, blue, alpha).method_1344();
            buffer.method_22918(matrix, 1f, 1f, 0f).method_22913(1f,0f).method_22915(red, green, blue, alpha).method_1344();
            buffer.method_22918(matrix, 1f, -1f, 0f).method_22913(1f,1f).method_22915(red, green, blue, alpha).method_1344();

            matrices.method_22909();
            tessellator.method_1350();
        }

        // Turns culling, depth writes and depth testing back on and blending off, so later drawing
        // does not inherit the marker settings.
        RenderSystem.enableCull();
        RenderSystem.depthMask(true);
        RenderSystem.disableBlend();
        RenderSystem.enableDepthTest();
    }

    @Nullable
    public static Objective getObjective(int id) {
        // -1 is reserved to mean no objective. For duplicate ids the first match wins, with
        // objectiveList searched before wallhackObjectiveList.
        if (id == -1) return null;
        for (Objective objective : objectiveList) {
            if (objective.id == id) {
                return objective;
            }
        }
        for (Objective objective : wallhackObjectiveList) {
            if (objective.id == id) {
                return objective;
            }
        }
        return null;
    }
}
