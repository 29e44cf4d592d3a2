/*
 * Draws each Avis container block entity from a two-part model: a fixed base and a moving lid,
 * door or drawer. The constructor builds the five model layers and fills the static
 * MODEL_PROPERTIES map, keyed by block id, with each block's texture, motion, open direction,
 * hinge point in sixteenths of a block, and full open amount. Each frame, method_3569 looks up the
 * entity's block, turns the scene to match its FACING, draws the base, and then swings or slides
 * the moving part by openAmount times the eased openProgress. The static model methods define the
 * part shapes.
 */
package falcon.avis.block.entity.render;

import falcon.avis.block.AvisGenericContainer;
import falcon.avis.block.entity.containers.GenericContainerEntity;
import falcon.avis.entity.client.AvisModelLayers;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_5614;
import net.minecraft.class_630;
import net.minecraft.class_7833;
import net.minecraft.class_7923;
import net.minecraft.class_827;

import org.joml.Vector3f;

public class GenericContainerRenderer<T extends GenericContainerEntity> implements class_827<T> {
    /**
     * SWING rotates the moving part about its hinge and SLIDE moves it along openDir; NONE matches
     * neither branch in method_3569, so the part stays closed.
     */
    private enum Motion {
        SWING,
        SLIDE,
        NONE
    }

    /**
     * openAmount is read as degrees for SWING, while for SLIDE it is multiplied by slideMultiplier
     * into block units, so the nightstand's 65 gives a drawer travel of 0.65 of a block.
     */
    public record ModelProperties(
            class_2960 texture,
            Motion motion,
            class_2350 openDir,
            Vector3f hingePoint,
            class_630 base,
            class_630 lid,
            float openAmount
    ) {
    }

    /**
     * Static and filled only in the constructor, so lookups in method_3569 rely on a renderer
     * having been built; building another renderer overwrites the same five keys.
     */
    public static final Map<class_2960, ModelProperties> MODEL_PROPERTIES = new HashMap<>();

    private final class_630 woodenCrate;
    private final class_630 metalCrate;
    private final class_630 cabinet;
    private final class_630 cardboardBox;
    private final class_630 nightstand;

    private final class_2960 woodenCrateTexture = new class_2960("avis", "textures/block/wooden_crate.png");
    private final class_2960 cabinetTexture = new class_2960("avis", "textures/block/cabinet.png");
    private final class_2960 nightstandTexture = new class_2960("avis", "textures/block/nightstand.png");
    private final class_2960 cardboardBoxTexture = new class_2960("avis", "textures/block/cardboard_box.png");
    private final class_2960 metalCrateTexture = new class_2960("avis", "textures/block/metal_crate.png");
    /**
     * Used in place of metalCrateTexture when the container is refillable.
     */
    private final class_2960 hgMetalCrateTexture = new class_2960("avis", "textures/block/hg_metal_crate.png");

    public GenericContainerRenderer(class_5614.class_5615 ctx) {
        this.woodenCrate = ctx.method_32140(AvisModelLayers.WOODEN_CRATE);
        this.cabinet = ctx.method_32140(AvisModelLayers.CABINET);
        this.cardboardBox = ctx.method_32140(AvisModelLayers.CARDBOARD_BOX);
        this.metalCrate = ctx.method_32140(AvisModelLayers.METAL_CRATE);
        this.nightstand = ctx.method_32140(AvisModelLayers.NIGHTSTAND);


        // Both crates swing their "lid" part 90 degrees about the axis mapped from field_11033,
        // with the hinge at (-8, 14, 0) sixteenths.
        MODEL_PROPERTIES.put(class_7923.field_41175.method_10221(AvisGenericContainer.WOODEN_CRATE), new ModelProperties(
                woodenCrateTexture,
                Motion.SWING,
                class_2350.field_11033,
                new Vector3f(-8,14,0),
                woodenCrate.method_32086("base"),
                woodenCrate.method_32086("lid"),
                90
        ));
        MODEL_PROPERTIES.put(class_7923.field_41175.method_10221(AvisGenericContainer.METAL_CRATE), new ModelProperties(
                metalCrateTexture,
                Motion.SWING,
                class_2350.field_11033,
                new Vector3f(-8,14,0),
                metalCrate.method_32086("base"),
                metalCrate.method_32086("lid"),
                90
        ));
        // The cabinet's moving part is named "door", to match getCabinetModel, and it swings 110
        // degrees about the axis mapped from field_11034.
        MODEL_PROPERTIES.put(class_7923.field_41175.method_10221(AvisGenericContainer.CABINET), new ModelProperties(
                cabinetTexture,
                Motion.SWING,
                class_2350.field_11034,
                new Vector3f(-7,8,-5),
                cabinet.method_32086("base"),
                cabinet.method_32086("door"),
                110
        ));
        // The cardboard box lid opens the furthest, 130 degrees, with its hinge at the back edge z
        // = -7.
        MODEL_PROPERTIES.put(class_7923.field_41175.method_10221(AvisGenericContainer.CARDBOARD_BOX), new ModelProperties(
                cardboardBoxTexture,
                Motion.SWING,
                class_2350.field_11043,
                new Vector3f(0,14,-7),
                cardboardBox.method_32086("base"),
                cardboardBox.method_32086("lid"),
                130
        ));
        // The hinge point is zero, so the pivot shift only includes the fixed quarter-block
        // offset; the drawer slides 65 × 0.01 = 0.65 blocks when fully open.
        MODEL_PROPERTIES.put(class_7923.field_41175.method_10221(AvisGenericContainer.NIGHTSTAND), new ModelProperties(
                nightstandTexture,
                Motion.SLIDE,
                class_2350.field_11043,
                new Vector3f(0,0,0),
                nightstand.method_32086("base"),
                nightstand.method_32086("drawer"),
                65
        ));
    }

    /**
     * Passes half of client.method_1534(), the stored openProgress, and the target (1 when open, 0
     * when closed) to method_16439, then stores the result. Progress therefore carries over
     * between frames instead of being computed from scratch.
     */
    public float getLerp(boolean open, T container) {
        float animSpeed = 0.5f;
        class_310 client = class_310.method_1551();
        container.openProgress = class_3532.method_16439(client.method_1534() * animSpeed, container.openProgress, open ? 1.0f : 0.0f);
        return container.openProgress;
    }

    final float slideMultiplier = 0.01f;

    @Override
    public void method_3569(T container, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        class_1937 world = container.method_10997();

        // Looks up the entry by the id of the block in the entity's current state, so subclasses
        // do not need their own renderer.
        ModelProperties properties = MODEL_PROPERTIES.get(class_7923.field_41175.method_10221(container.method_11010().method_26204()));

        class_630 lid = properties.lid;
        class_630 base = properties.base;
        // The swap checks the entry's texture, so only blocks whose entry uses metalCrateTexture
        // can switch to hgMetalCrateTexture.
        class_2960 texture = (container.isRefillable() && properties.texture.equals(metalCrateTexture)) ? hgMetalCrateTexture : properties.texture;
        class_4588 vertexConsumer = vertexConsumers.getBuffer(class_1921.method_23576(texture));

        // Without a world, both parts are drawn in their closed position with no facing turn and
        // no push or pop.
        if (world == null) {
            base.method_22698(matrices, vertexConsumer, light, overlay);
            lid.method_22698(matrices, vertexConsumer, light, overlay);
            return;
        }

        // Paired with method_22909 at the end, so every translation and rotation below is undone
        // for the caller.
        matrices.method_22903();
        class_2350 facing = container.method_11010().method_11654(AvisGenericContainer.FACING);
        // The four facings map to quarter turns; any other value falls back to 0 degrees.
        float facingAngle = switch (facing) {
            case field_11043 -> 0;
            case field_11034 -> 90;
            case field_11035 -> 180;
            case field_11039 -> 270;
            default -> 0;
        };

        float rotation = facingAngle;
        // Translating to (0.5, 0, 0.5), rotating, and translating back turns the model about that
        // point, so it stays inside its block at every facing.
        matrices.method_22904(0.5, 0, 0.5);
        matrices.method_22907(class_7833.field_40716.rotationDegrees(-rotation));
        matrices.method_22904(-0.5, 0, -0.5);

        // The switch covers all six openDir values, so rotationAxis is always assigned.
        class_7833 rotationAxis = switch (properties.openDir) {
            case field_11043 -> class_7833.field_40714;
            case field_11034 -> class_7833.field_40716;
            case field_11035 -> class_7833.field_40713;
            case field_11039 -> class_7833.field_40715;
            case field_11036 -> class_7833.field_40718;
            case field_11033 -> class_7833.field_40717;
        };
        // For example, a cabinet at openProgress 0.5 gives 110 × 0.5 = 55 degrees.
        float angle = properties.openAmount * this.getLerp(container.isOpen, container);


        // This shift and 180-degree turn come before both draws, so the base and the moving part
        // share one frame.
        matrices.method_22904(0.5f, 1.5f, 0.5f);
        matrices.method_22907(class_7833.field_40718.rotationDegrees(180.0F));


        base.method_22698(matrices, vertexConsumer, light, overlay);

        // The part is moved to its hinge, which is the fixed -0.25 plus the hinge point divided by
        // 16 to turn sixteenths into blocks. It is then swung or slid, and both shifts are undone
        // in reverse order, so the pivot is the hinge and not the origin. For the crates, the net
        // shift is (-0.5, 0.875 - 0.25 = 0.625, 0).
        matrices.method_46416(0f, -0.25f, 0f);
        matrices.method_46416(properties.hingePoint.x / 16, properties.hingePoint.y / 16, properties.hingePoint.z / 16);

        if (properties.motion.equals(Motion.SWING)) {
            matrices.method_22907(rotationAxis.rotationDegrees(angle));
        }

        // Each slide moves opposite to openDir's sign; for the nightstand (field_11043) at full
        // open, the drawer moves -0.65 along z.
        if (properties.motion.equals(Motion.SLIDE)) {
            switch (properties.openDir) {
                case field_11043 -> matrices.method_46416(0f, 0f, -angle * slideMultiplier);
                case field_11034 -> matrices.method_46416(-angle * slideMultiplier, 0f, 0f);
                case field_11035 -> matrices.method_46416(0f, 0f, angle * slideMultiplier);
                case field_11039 -> matrices.method_46416(angle * slideMultiplier, 0f, 0f);
                case field_11036 -> matrices.method_46416(0f, -angle * slideMultiplier, 0f);
                case field_11033 -> matrices.method_46416(0f, angle * slideMultiplier, 0f);
            }
        }

        // Undoes the hinge shift and then the quarter-block offset, in the reverse of the order
        // they were applied.
        matrices.method_46416(-properties.hingePoint.x / 16, -properties.hingePoint.y / 16, -properties.hingePoint.z / 16);
        matrices.method_46416(0f, 0.25f, 0f);

        lid.method_22698(matrices, vertexConsumer, light, overlay);
        matrices.method_22909();
    }

    /**
     * Part names "door" and "base" must match the strings the constructor looks up. The 14×14×2
     * door uses texture offset (0, 30) on a 64×64 texture, below the 16×16×14 base at (0, 0).
     */
    public static class_5607 getCabinetModel() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();

        class_5610 door = modelPartData.method_32117("door", class_5606.method_32108().method_32101(0, 30)
                .method_32098(0.0F, -7.0F, -1.0F, 14.0F, 14.0F, 2.0F, new class_5605(0.0F))
        , class_5603.method_32090(-7f, 16.0F, -6.0F));

        class_5610 base = modelPartData.method_32117("base", class_5606.method_32108().method_32101(0, 0)
                .method_32098(-8.0F, -16.0F, -6.0F, 16.0F, 16.0F, 14.0F, new class_5605(0.0F))
        , class_5603.method_32090(0.0F, 24.0F, 0.0F));
        return class_5607.method_32110(modelData, 64, 64);
    }

    /**
     * The "lid" is a 16×16 slab, 2 tall, whose pivot sits at x = -8. Its box starts at 0 and
     * extends 16 in x, so the lid spans from that edge across the crate.
     */
    public static class_5607 getCrateModel() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();

        class_5610 base = modelPartData.method_32117("base", class_5606.method_32108().method_32101(0, 0)
                .method_32098(-8.0F, -14.0F, -8.0F, 16.0F, 14.0F, 16.0F, new class_5605(0.0F))
        , class_5603.method_32090(0.0F, 24.0F, 0.0F));

        class_5610 lid = modelPartData.method_32117("lid", class_5606.method_32108().method_32101(0, 30)
                .method_32098(0.0F, -2.0F, -8.0F, 16.0F, 2.0F, 16.0F, new class_5605(0.0F))
        , class_5603.method_32090(-8.0F, 10.0F, 0.0F));
        return class_5607.method_32110(modelData, 64, 64);
    }

    /**
     * The lid is only half the box depth, 7, starting at its pivot z = -7. This matches the hinge
     * z of -7 in the constructor, so each lid flap swings from the back edge.
     */
    public static class_5607 getCardboardBoxModel() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();

        class_5610 lid = modelPartData.method_32117("lid", class_5606.method_32108().method_32101(0, 28)
                .method_32098(-7.0F, -1.0F, 0.0F, 14.0F, 1.0F, 7.0F, new class_5605(0.0F))
        , class_5603.method_32090(0.0F, 10.75F, -7.0F));

        class_5610 base = modelPartData.method_32117("base", class_5606.method_32108().method_32101(0, 0)
                .method_32098(-7.0F, -14.0F, -7.0F, 14.0F, 14.0F, 14.0F, new class_5605(0.0F))
        , class_5603.method_32090(0.0F, 24.0F, 0.0F));
        return class_5607.method_32110(modelData, 64, 64);
    }

    /**
     * The base is two stacked cuboids: a 14-wide body at texture (0, 0) and a 16×2×16 top slab at
     * (0, 28). The "drawer" cuboid uses texture offset (0, 46).
     */
    public static class_5607 getNightstandModel() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();

        class_5610 base = modelPartData.method_32117("base", class_5606.method_32108().method_32101(0, 0)
                .method_32098(-7.0F, -9.0F, -7.0F, 14.0F, 14.0F, 14.0F, new class_5605(0.0F)).method_32101(0, 28)
                .method_32098(-8.0F, -11.0F, -8.0F, 16.0F, 2.0F, 16.0F, new class_5605(0.0F))
        , class_5603.method_32090(0.0F, 19.0F, 0.0F));

        class_5610 drawer = modelPartData.method_32117("drawer", class_5606.method_32108().method_32101(0, 46)
                .method_32098(-6.0F, -8.0F, -5.75F, 12.0F, 4.0F, 12.0F, new class_5605(0.0F))
        , class_5603.method_32090(0.0F, 19.0F, -1.0F));
        return class_5607.method_32110(modelData, 64, 64);
    }
}
