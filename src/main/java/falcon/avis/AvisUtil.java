/*
 * Client-side state and helpers for shooting, pinging, faces, lighting, the HUD and world
 * overlays. Static fields hold what packet receivers, tick code and renderers share; maps touched
 * from several threads are concurrent, and the flashlight map and position list are guarded by
 * synchronized blocks. shoot runs its own block and entity hit test and sends the result as one
 * compact packet; tickFlashlight builds a per-block light map that flashlightLightmap reads while
 * chunks are rebuilt. The overlay helpers write into a buffer the caller has begun, whereas
 * drawScope and renderGuy begin and draw their own; renderGuy shows nothing until loadObj has
 * loaded a model.
 */
package falcon.avis;

import com.mojang.blaze3d.systems.RenderSystem;

import falcon.avis.item.AvisFlareGun;
import falcon.avis.item.AvisGunItem;
import falcon.avis.mixin.flashlight.WorldRenderAccessor;
import falcon.avis.modes.SpawnPoint;
import falcon.avis.particle.AvisParticleTypes;

import it.unimi.dsi.fastutil.longs.Long2FloatOpenHashMap;
import it.unimi.dsi.fastutil.longs.Long2IntOpenHashMap;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1059;
import net.minecraft.class_1060;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2382;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_3999;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_640;
import net.minecraft.class_757;
import net.minecraft.class_7833;
import net.minecraft.class_7923;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client-side state shared by the client entrypoint, the mixins, screens, particles and renderers,
 * plus the client helpers they call (shooting, pinging, face/colour packing, raycasts, overlay drawing).
 */
public class AvisUtil {

    public static final Logger LOGGER = LoggerFactory.getLogger("avis");

    // ===================================================================================
    //          textures (the art is not in this tree; the ids name where it belongs)
    // ===================================================================================

    public static final class_2960 REFILL_OVERLAY = new class_2960("avis", "textures/misc/refill_overlay.png");
    public static final class_2960 RESIST_AURA = new class_2960("avis", "textures/misc/resist_aura.png");
    public static final class_2960 SPAWN_OVERLAY_1 = new class_2960("avis", "textures/misc/spawn_overlay_1.png");
    public static final class_2960 SPAWN_OVERLAY_2 = new class_2960("avis", "textures/misc/spawn_overlay_2.png");
    public static final class_2960 SPAWN_OVERLAY_3 = new class_2960("avis", "textures/misc/spawn_overlay_3.png");
    public static final class_2960 SPAWN_OVERLAY_4 = new class_2960("avis", "textures/misc/spawn_overlay_4.png");
    public static final class_2960 SPAWN_OVERLAY_5 = new class_2960("avis", "textures/misc/spawn_overlay_5.png");
    public static final class_2960 THORN_BUSH_1 = new class_2960("avis", "textures/misc/thorn_bush_1.png");
    public static final class_2960 THORN_BUSH_2 = new class_2960("avis", "textures/misc/thorn_bush_2.png");
    public static final class_2960 THORN_BUSH_3 = new class_2960("avis", "textures/misc/thorn_bush_3.png");
    public static final class_2960 THORN_BUSH_4 = new class_2960("avis", "textures/misc/thorn_bush_4.png");
    private static final class_2960 SCOPE = new class_2960("avis", "textures/gui/scope.png");

    // particles drawn with this sheet are not culled and ignore depth, so they show through walls
    public static final class_3999 PARTICLE_SHEET_ALWAYS_RENDER = new class_3999() {
        @Override
        public void method_18130(class_287 builder, class_1060 textureManager) {
            // Depth writes and the depth test are turned off here and only turned back on by the
            // matching end call, so a begin without its end would leave later rendering ignoring
            // depth.
            RenderSystem.depthMask(false);
            RenderSystem.setShaderTexture(0, class_1059.field_17898);
            RenderSystem.disableDepthTest();
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            builder.method_1328(class_293.class_5596.field_27382, class_290.field_1584);
        }

        @Override
        public void method_18131(class_289 tessellator) {
            // The batch is drawn first, then depth state is restored for whatever renders next.
            tessellator.method_1350();
            RenderSystem.enableDepthTest();
            RenderSystem.depthMask(true);
        }

        @Override
        public String toString() {
            return "PARTICLE_SHEET_ALWAYS_RENDER";
        }
    };

    // ===================================================================================
    //          connection / server state
    // ===================================================================================

    public static boolean badVersionError = false;
    public static String badVersionErrorText = "";
    public static boolean nonAvisError = false;
    public static boolean isAvisWorld = false;

    public static String mode = "normal";
    public static boolean clientIntermission = false;
    public static boolean lastClientIntermission = false;
    public static boolean movementFrozen = false;
    public static boolean canShoot = true;
    /**
     * Seven progress flags mirrored from the server; index 3 is read by hasEnhancedDoubleJump, and
     * a flag counts as set only at exactly 1.
     */
    public static int[] clientProgressFlags = new int[]{0, 0, 0, 0, 0, 0, 0};

    public static long ping = 0;
    public static int pingCooldown = 0;
    public static int smallPingCooldown = 0;
    public static int largePingCooldown = 0;
    public static Map<class_243, Integer> pingLocations = new ConcurrentHashMap<>();
    public static Map<UUID, Long> pingMap = new ConcurrentHashMap<>();

    /**
     * Same shape as the server's KD record but a separate type; clientKDMap holds one per player
     * UUID.
     */
    public record KD(int kills, int deaths) {}

    public static Map<UUID, KD> clientKDMap = new ConcurrentHashMap<>();
    public static Map<UUID, Integer> clientHgWins = new ConcurrentHashMap<>();
    /**
     * At most this many scoreboard rows are drawn at once; maxPlayerListScroll is subtracted from
     * the rows' pixel height to size the scroll thumb.
     */
    public static final int maxPlayerEntries = 10;
    public static final int maxPlayerListScroll = 100;
    public static int playerListIndex = 0;
    public static float playerListScroll = 0;

    public static Set<UUID> clientFriends = ConcurrentHashMap.newKeySet();

    // ===================================================================================
    //          faces
    // ===================================================================================

    public static Map<UUID, Integer> faceColorMap = new ConcurrentHashMap<>();
    public static Map<UUID, Boolean> hasCustomFace = new ConcurrentHashMap<>();
    public static Map<UUID, boolean[][]> customFaces = new ConcurrentHashMap<>();
    /**
     * Indexed [x][y] like parseByteArray's result: seven columns of five cells, set only at (1, 1)
     * and (5, 1).
     */
    public static final boolean[][] defaultFace = {
            {false, false, false, false, false},
            {false, true, false, false, false},
            {false, false, false, false, false},
            {false, false, false, false, false},
            {false, false, false, false, false},
            {false, true, false, false, false},
            {false, false, false, false, false},
    };

    /**
     * A chat bubble's id, text and age; each tick call raises the age by one, and chatBubbleMaxAge
     * sits beside the list as the age limit.
     */
    public static class ChatBubble {
        public int id;
        public String text;
        public int age;

        public ChatBubble(int id, String text, int age) {
            this.id = id;
            this.text = text;
            this.age = age;
        }

        public void tick() {
            age++;
        }
    }

    public static List<ChatBubble> chatBubbles = new ArrayList<>();
    public static int chatBubbleMaxAge = 200;

    // ===================================================================================
    //          guns
    // ===================================================================================

    public static Map<Integer, Integer> ammoTypeTotals = new ConcurrentHashMap<>();
    // written from the gun thread
    public static Map<class_1792, Long> lastShootTimes = new ConcurrentHashMap<>();
    public static float viewRecoil = 0;
    public static float recoilYaw = 0;
    public static float viewmodelRecoil = 0;
    public static float muzzleFlash = 0;
    public static int flareCooldown = 0;
    public static int reloadTimer = 0;
    public static boolean scoped = false;
    public static long scopeTimer = 0;
    /**
     * Scales sniper aim: shoot multiplies it by 0.1 for the gaussian spread, so 0.5 gives 0.05,
     * and drawScope enlarges the scope square by 30% of it.
     */
    public static float scopeInnacuracy = 0.5f;
    public static boolean pullingBow = false;

    // ===================================================================================
    //          movement / camera
    // ===================================================================================

    public static boolean doubleJump = false;
    public static boolean doubleJumpUntilLand = false;
    public static boolean jumpOneFrame = false;
    public static boolean jumping = false;
    public static boolean landingDone = false;
    public static float fallDistanceStored = 0;
    public static float jumpBob = 0;
    public static List<JumpTrailInstance> trailInstances = new ArrayList<>();
    public static float swayX = 0;
    public static float swayZ = 0;
    public static boolean doSpawnAnim = false;
    public static long spawnAnimStart = 0;
    public static long spawnAnimTime = 1000;
    public static boolean wasDead = false;
    public static boolean wasCreative = false;
    public static boolean inCar = false;
    public static boolean hadVehicle = false;
    public static boolean wasJumpPressed = false;
    public static int honkCooldown = 0;
    public static double lastZPos = 0;
    public static Matrix4f storeProjMat = new Matrix4f();
    public static Matrix3f storeViewMat = new Matrix3f();

    // ===================================================================================
    //          gloves
    // ===================================================================================

    public static class_243 lowerGlove = class_243.field_1353;
    public static class_243 lowerGloveTarget = new class_243(0, -0.2, 0.1);
    public static class_243 armLowerGlove = class_243.field_1353;
    public static class_243 armLowerGloveTarget = new class_243(0, -0.2, 0.1);
    public static class_1799 lastHandStack = class_1799.field_8037;
    public static boolean wasGloveActive = false;
    public static boolean wasPressed = false;

    public static boolean amethystActive = false;
    public static boolean amethystCharging = false;
    public static int amethystCharge = 0;
    public static int amethystMaxCharge = 20;
    public static int amethystCooldown = 0;
    public static int maxAmethystCooldown = 200;
    public static int amethystMaxProgress = 20;
    public static Map<UUID, List<class_2338>> amethystPosList = new ConcurrentHashMap<>();
    public static Map<UUID, Integer> amethystProgress = new ConcurrentHashMap<>();

    public static boolean holdingGlove = false;
    public static boolean wasHoldingGlove = false;
    public static boolean recordingMouse = false;
    public static boolean prevRecordMouse = false;
    public static int resistTargetId = -1;
    public static class_243 resistInitialVec = class_243.field_1353;
    public static int resistDuration = 0;
    public static int resistMaxDuration = 40;
    public static int resistCooldown = 0;
    public static int testResistCooldown = 100;
    public static double resistXStart = 0;
    public static double resistYStart = 0;
    public static double resistXEnd = 0;
    public static double resistYEnd = 0;
    public static Deque<double[]> lookPosQueue = new ArrayDeque<>();
    public static float auraSpinTime = 0;
    public static boolean isClientDragged = false;
    public static Map<UUID, AvisMovingSound> resistLoopSounds = new ConcurrentHashMap<>();
    public static AvisMovingSound healingLoopSound = null;

    // ===================================================================================
    //          spawn editor, refills, generators
    // ===================================================================================

    public static SpawnPoint.SpawnType editorMode = SpawnPoint.SpawnType.PLAYER;
    // filled by packet receivers while the renderer walks them
    public static List<SpawnPoint> clientSpawnPoints = new CopyOnWriteArrayList<>();
    public static SpawnPoint targetedSpawn = null;
    public static boolean targetingSpawn = false;
    public static SpawnPoint copiedSpawn = null;
    public static int removeSpawnCooldown = 0;
    public static List<class_2382> refillPosList = new CopyOnWriteArrayList<>();
    public static boolean showRefills = false;
    public static int showRefillTicks = 0;
    public static float refillSpin = 0;
    public static long[] clientGenPosList = null;
    public static Long2FloatOpenHashMap clientGenPowerCache = new Long2FloatOpenHashMap();

    // ===================================================================================
    //          flashlight, sky, menus, easter egg, debug offsets
    // ===================================================================================

    public static final List<class_2338> flashlightPosList = new ArrayList<>();
    /**
     * Packed block position to flashlight brightness 0..255; tickFlashlight replaces its contents
     * and flashlightLightmap reads it, both while holding the map's own lock.
     */
    public static final Long2IntOpenHashMap flashlightLightMap = new Long2IntOpenHashMap();
    public static final ThreadLocal<class_2338.class_2339> flashlightThreadLocalPos = ThreadLocal.withInitial(class_2338.class_2339::new);
    public static boolean updateFlashlight = false;
    /**
     * tickFlashlight recomputes only on every this-many calls; values below 1 act as 1.
     */
    public static int flashlightFrameskip = 1;
    public static int rebuildCount = 0;

    public static boolean clientDay = true;
    public static boolean systemDay = true;
    public static float panoramaDelta = 0;

    public static boolean nightmare = false;
    public static float eggTensity = 0;
    public static boolean inCutscene = false;

    public static float commandX = 0;
    public static float commandY = 0;
    public static float commandZ = 0;
    public static float commandRotX = 0;
    public static float commandRotY = 0;
    public static float commandRotZ = 0;
    public static float commandScaleX = 1;
    public static float commandScaleY = 1;
    public static float commandScaleZ = 1;

    // blocks that neither stop the bixbite glove's aim nor hide a player's name tag
    public static final Set<class_2960> excludedBlocks = new HashSet<>(List.of(
            new class_2960("minecraft", "glass"),
            new class_2960("minecraft", "glass_pane"),
            new class_2960("minecraft", "grass"),
            new class_2960("minecraft", "tall_grass"),
            new class_2960("minecraft", "fern"),
            new class_2960("minecraft", "oak_leaves"),
            new class_2960("minecraft", "iron_bars"),
            new class_2960("avis", "pine_leaves"),
            new class_2960("avis", "spanish_moss"),
            new class_2960("avis", "spanish_moss_stem")
    ));

    // ===================================================================================
    //          shooting
    // ===================================================================================

    /** Milliseconds between two shots of the held item. */
    public static int getShootCooldown(class_1792 item) {
        // Items are compared by identity from the top down; any item not listed gets 250 ms.
        if (item == AvisFlareGun.FLARE_GUN) return 3000;
        if (item == AvisGunItem.SNIPER_RIFLE) return 1400;
        if (item == AvisGunItem.AK) return 110;
        if (item == AvisGunItem.AR15) return 95;
        if (item == AvisGunItem.SILENCED_SMG) return 80;
        if (item == AvisGunItem.AUTO_SHOTGUN) return 320;
        if (item == AvisGunItem.SHOTGUN) return 850;
        if (item == AvisGunItem.REVOLVER) return 450;
        if (item == AvisGunItem.M1911) return 180;
        if (item == AvisGunItem.GLOCK) return 140;
        if (item == AvisGunItem.SILENCED_PISTOL) return 200;
        if (item == AvisGunItem.AIR_RIFLE) return 600;
        if (item == AvisGunItem.CROSSBOW) return 1000;
        if (item == AvisGunItem.WATER_GUN || item == AvisGunItem.TEST) return 50;
        return 250;
    }

    /**
     * One shot (or one shotgun pellet) of the held gun: client hit test against entities and blocks,
     * local effects, then the shoot packet (target id, packed block pos, packed offset inside the block
     * in thousandths, play sound, headshot) the server reads.
     */
    public static void shoot(class_310 client, Random rand, boolean spread, boolean playSound, int pellet, class_243 baseDirection) {
        class_1657 player = client.field_1724;
        // Nothing happens or is sent without a player or world, or while canShoot is false.
        if (player == null || client.field_1687 == null || !canShoot) return;

        class_1792 item = player.method_6047().method_7909();
        float tickDelta = client.method_1488();
        class_243 start = player.method_5836(tickDelta);

        class_243 direction;
        // A caller may pass one base direction for every pellet of a shot; otherwise the camera's
        // angles are used, offset by viewRecoil times 1.35 and by recoilYaw, so recoil also moves
        // where bullets go.
        if (baseDirection != null) {
            direction = baseDirection;
        } else {
            class_4184 camera = client.field_1773.method_19418();
            direction = class_243.method_1030(camera.method_19329() - viewRecoil * 1.35f, camera.method_19330() + recoilYaw);
            // The direction is reversed for the perspective in which method_31034 is false and
            // method_31035 is true.
            if (!client.field_1690.method_31044().method_31034() && client.field_1690.method_31044().method_31035()) {
                direction = direction.method_1021(-1);
            }
        }

        // shotgun pellets after the first spread out; an unscoped sniper is inaccurate
        double inaccuracy = spread && pellet > 0 ? 0.06 : (item == AvisGunItem.SNIPER_RIFLE ? scopeInnacuracy * 0.1 : 0);
        // The gaussian offset is added to the unit direction and the sum renormalized: pellets
        // after the first use a scale of 0.06, sniper shots scopeInnacuracy * 0.1, and all other
        // shots fly straight.
        if (inaccuracy > 0) {
            direction = direction.method_1031(rand.nextGaussian() * inaccuracy, rand.nextGaussian() * inaccuracy, rand.nextGaussian() * inaccuracy).method_1029();
        }

        double range = 256.0;
        // Both the block and the entity test end 256 blocks out.
        class_243 end = start.method_1019(direction.method_1021(range));

        class_3965 blockHit = client.field_1687.method_17742(new class_3959(start, end, class_3959.class_3960.field_17558, class_3959.class_242.field_36338, player));
        // The entity search box is the player's box stretched along the whole shot and grown by
        // one block; target boxes are grown by 0.1, and entities for which method_7325 is true or
        // method_5863 false are left out.
        class_3966 entityHit = forgivingRaycast(player, start, end,
                player.method_5829().method_18804(direction.method_1021(range)).method_1014(1.0),
                entity -> !entity.method_7325() && entity.method_5863(), range * range, 0.1f);

        int targetId = -1;
        boolean headshot = false;
        // On a block miss the shot counts as landing at the far end, inside the block that point
        // floors into.
        class_243 hitPos = blockHit.method_17783() == class_239.class_240.field_1333 ? end : blockHit.method_17784();
        class_2338 blockPos = blockHit.method_17783() == class_239.class_240.field_1333
                ? new class_2338((int) Math.floor(end.field_1352), (int) Math.floor(end.field_1351), (int) Math.floor(end.field_1350))
                : blockHit.method_17777();

        // An entity hit is used only when strictly nearer than the block hit, compared as squared
        // distances, so a target behind a wall is not hit.
        if (entityHit != null && start.method_1025(entityHit.method_17784()) < start.method_1025(hitPos)) {
            class_1297 target = entityHit.method_17782();
            targetId = target.method_5628();
            hitPos = entityHit.method_17784();
            // Flooring before the int cast rounds negatives down: x = -0.5 gives block -1, where a
            // bare cast would give 0.
            blockPos = new class_2338((int) Math.floor(hitPos.field_1352), (int) Math.floor(hitPos.field_1351), (int) Math.floor(hitPos.field_1350));
            // A headshot needs a class_1309 target and a hit point no more than 0.25 below the
            // height method_23320 returns.
            headshot = target instanceof class_1309 && hitPos.field_1351 >= target.method_23320() - 0.25;

            client.field_1687.method_8406(AvisParticleTypes.BULLET_HIT, hitPos.field_1352, hitPos.field_1351, hitPos.field_1350, 0, 0, 0);
            player.method_5783(AvisSounds.HITMARKER, 0.6f, headshot ? 1.3f : 1.0f);
        }

        // Only shots that play a sound kick the view: each adds between 4 and 7.4 to viewRecoil,
        // capped at 32, and picks a new sideways kick within ±0.75.
        if (playSound) {
            viewRecoil = Math.min(viewRecoil + 4 * (1.0f + rand.nextFloat() * 0.85f), 32f);
            recoilYaw = (rand.nextFloat() - 0.5f) * 1.5f;
            viewmodelRecoil = 1.5f * (1.0f + rand.nextFloat() * 0.33f);
            muzzleFlash = 1f;
        }

        // The hit offset inside the block in thousandths, clamped to 0..999 so each fits in 10
        // bits; a hit on the block's far face would otherwise give 1000.
        int fracX = Math.max(0, Math.min(999, (int) ((hitPos.field_1352 - blockPos.method_10263()) * 1000)));
        int fracY = Math.max(0, Math.min(999, (int) ((hitPos.field_1351 - blockPos.method_10264()) * 1000)));
        int fracZ = Math.max(0, Math.min(999, (int) ((hitPos.field_1350 - blockPos.method_10260()) * 1000)));

        class_2540 buf = PacketByteBufs.create();
        // The field order is the wire format the server reads back.
        buf.writeInt(targetId);
        buf.writeLong(blockPos.method_10063());
        // Ten bits per axis: offsets 250, 500 and 750 pack to (250 << 20) | (500 << 10) | 750 =
        // 262656750.
        buf.writeInt((fracX << 20) | (fracY << 10) | fracZ);
        buf.writeBoolean(playSound);
        buf.writeBoolean(headshot);
        ClientPlayNetworking.send(AvisPackets.SHOOT_ID, buf);
    }

    /** Local side of a reload: leave the scope, settle the viewmodel, play the crossbow's own reload sound. */
    public static void reloadClient(class_310 client) {
        // Leaving the scope and zeroing recoil and flash apply to every gun; only the crossbow
        // also gets a sound.
        scoped = false;
        viewmodelRecoil = 0;
        muzzleFlash = 0;

        if (client.field_1724 != null && client.field_1724.method_6047().method_7909() == AvisGunItem.CROSSBOW) {
            client.field_1724.method_5783(AvisSounds.CROSSBOW_RELOAD_EVENT, 0.8f, 1.0f);
        }
    }

    public static void playBowSound(class_1657 user, class_1799 stack) {
        // Pitch is 1.2 plus a tenth of method_43057's value, at volume 0.5.
        user.method_5783(AvisSounds.CROSSBOW_RELOAD_EVENT, 0.5f, 1.2f + user.method_6051().method_43057() * 0.1f);
    }

    /** Marks the looked-at block for everyone nearby; quick repeated pings lock pinging for a while. */
    public static void ping() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null) return;
        // Pinging is locked out entirely while largePingCooldown is above zero.
        if (largePingCooldown > 0) return;

        // Looks up to 256 blocks ahead; a miss sends nothing and sets no cooldown.
        class_239 hit = client.field_1724.method_5745(256.0, client.method_1488(), false);
        if (hit.method_17783() == class_239.class_240.field_1333) return;

        class_243 pos = hit.method_17784();
        class_2540 buf = PacketByteBufs.create();
        buf.writeDouble(pos.field_1352);
        buf.writeDouble(pos.field_1351);
        buf.writeDouble(pos.field_1350);
        ClientPlayNetworking.send(AvisPackets.PING_FROMCLIENT, buf);

        // A ping while smallPingCooldown is still above zero is a quick repeat and sets
        // largePingCooldown to 60, which blocks further pings until it is back to zero; every ping
        // then restarts the short window at 20.
        pingCooldown = 5;
        if (smallPingCooldown > 0) largePingCooldown = 60;
        smallPingCooldown = 20;
    }

    public static boolean hasEnhancedDoubleJump() {
        // allUpgrades grants it outright; otherwise noUpgrades must be off and progress flag 3
        // must be 1.
        return (!AvisClientGameRules.noUpgrades && clientProgressFlags[3] == 1) || AvisClientGameRules.allUpgrades;
    }

    // ===================================================================================
    //          raycasts
    // ===================================================================================

    /** Nearest entity on the segment, each entity's box grown by margin so near misses still count. */
    public static class_3966 forgivingRaycast(class_1297 source, class_243 start, class_243 end, class_238 searchBox, Predicate<class_1297> predicate, double maxDistanceSq, float margin) {
        class_1297 closest = null;
        class_243 closestPos = null;
        // Starts at maxDistanceSq, so entities first hit farther away than that are never chosen.
        double closestDist = maxDistanceSq;

        for (class_1297 entity : source.method_37908().method_8333(source, searchBox, predicate)) {
            class_238 box = entity.method_5829().method_1014(margin);
            // Each candidate's box is widened by margin on every side before the segment test, so
            // with shoot's 0.1 a bullet passing just outside a box still hits.
            Optional<class_243> hit = box.method_992(start, end);

            // An entity whose grown box already holds the start is taken at distance 0, at its hit
            // point or else at the start; a later such entity replaces it, since 0 >= 0 still
            // holds, and no entity starting outside can beat it.
            if (box.method_1006(start)) {
                if (closestDist >= 0) {
                    closest = entity;
                    closestPos = hit.orElse(start);
                    closestDist = 0;
                }
            } else if (hit.isPresent()) {
                double dist = start.method_1025(hit.get());
                // Otherwise the nearest entry point wins, compared as squared distance from start.
                if (dist < closestDist) {
                    closest = entity;
                    closestPos = hit.get();
                    closestDist = dist;
                }
            }
        }

        // Returns null when no entity qualifies.
        return closest == null ? null : new class_3966(closest, closestPos);
    }

    /** A block raycast that passes through the excludedBlocks. */
    public static class_3965 exclusiveBlockRaycast(class_1937 world, class_3959 context) {
        class_243 end = context.method_17747();
        class_3965 hit = world.method_17742(context);

        // At most 64 passes, ending at a miss or at the first block not listed in excludedBlocks.
        for (int i = 0; i < 64 && hit.method_17783() != class_239.class_240.field_1333; i++) {
            class_2960 id = class_7923.field_41175.method_10221(world.method_8320(hit.method_17777()).method_26204());
            if (!excludedBlocks.contains(id)) break;

            class_243 direction = end.method_1020(hit.method_17784()).method_1029();
            // Each retry starts 0.01 past the hit toward the end so the same face is not found
            // again; once within 0.01 of the end (1.0E-4 squared) nothing is left to cast.
            class_243 next = hit.method_17784().method_1019(direction.method_1021(0.01));
            if (next.method_1025(end) < 1.0E-4) break;

            // Follow-up casts always use field_17558, field_36338 and the client player, whatever
            // the first context was built with.
            hit = world.method_17742(new class_3959(next, end, class_3959.class_3960.field_17558, class_3959.class_242.field_36338, class_310.method_1551().field_1724));
        }

        return hit;
    }

    // ===================================================================================
    //          faces and colours
    // ===================================================================================

    /** 5 bytes (35 bits, row by row, least significant bit first) to a 7x5 face indexed [x][y] and back: the server's own format. */
    public static boolean[][] parseByteArray(byte[] bytes) {
        return AvisServerUtil.parseByteArray(bytes);
    }

    public static byte[] parseBoolArray(boolean[][] face) {
        return AvisServerUtil.parseBoolArray(face);
    }

    /** An eye colour (a hue in degrees, full saturation and brightness) to r, g, b in 0..1. */
    public static float[] parseColor(int hue) {
        // The hue wraps into 0..359 first, negatives included: -30 becomes 330, so h = 5.5, the
        // last sector, giving {1, 0, 0.5}.
        float h = ((hue % 360) + 360) % 360 / 60f;
        int sector = (int) h;
        float f = h - sector;

        // Each 60-degree sector ramps one channel up or down by f: hue 90 is sector 1 with f =
        // 0.5, giving {0.5, 1, 0}.
        return switch (sector) {
            case 0 -> new float[]{1, f, 0};
            case 1 -> new float[]{1 - f, 1, 0};
            case 2 -> new float[]{0, 1, f};
            case 3 -> new float[]{0, 1 - f, 1};
            case 4 -> new float[]{f, 0, 1};
            default -> new float[]{1, 0, 1 - f};
        };
    }

    /** An eye colour as 0xRRGGBB. */
    public static int parseColorPacked(int hue) {
        float[] rgb = parseColor(hue);
        // Hue 90 rounds to 128, 255 and 0, i.e. 0x80FF00; no alpha is included, so callers add
        // their own.
        return (Math.round(rgb[0] * 255) << 16) | (Math.round(rgb[1] * 255) << 8) | Math.round(rgb[2] * 255);
    }

    // ===================================================================================
    //          light, sky, camera
    // ===================================================================================

    public static float fastSqrt(float value) {
        // An approximation; zero and negative inputs return 0.
        if (value <= 0) return 0;
        // The first guess comes from halving the float's raw bits and adding a fixed constant; one
        // Newton step, the mean of guess and value / guess, refines it.
        float guess = Float.intBitsToFloat(0x1fbd1df5 + (Float.floatToRawIntBits(value) >> 1));
        return 0.5f * (guess + value / guess);
    }

    /** Night sky visibility for a sky angle (0 noon, 0.5 midnight): 0 by day, rising through dusk to 1. */
    public static float nightSkyTransition(float skyAngle) {
        float night = (float) -Math.cos(skyAngle * Math.PI * 2);
        // -cos gives -1 at angle 0 and 1 at 0.5; shifted by 0.1, divided by 0.5, clamped and
        // smoothstepped, angle 0 gives 0, angle 0.25 gives t = 0.2 and 0.104, and from night = 0.4
        // onward the result is 1.
        float t = Math.max(0, Math.min(1, (night + 0.1f) / 0.5f));
        return t * t * (3 - 2 * t);
    }

    /** Lets the camera trail the player's horizontal movement a little. */
    public static void updateSway(class_310 client) {
        if (client.field_1724 == null) return;

        class_243 velocity = client.field_1724.method_18798();
        double yaw = Math.toRadians(client.field_1724.method_36454());
        // Velocity is split into sideways and forward parts relative to the player's yaw.
        double right = velocity.field_1352 * -Math.cos(yaw) + velocity.field_1350 * -Math.sin(yaw);
        double forward = velocity.field_1352 * -Math.sin(yaw) + velocity.field_1350 * Math.cos(yaw);

        float delta = Math.min(1f, client.method_1534() * 0.2f);
        // Each target is the velocity part times 0.12 clamped to ±0.05, and sway moves delta of
        // the way toward it per call; delta is method_1534 times 0.2, capped at 1.
        swayX += ((float) Math.max(-0.05, Math.min(0.05, right * 0.12)) - swayX) * delta;
        swayZ += ((float) Math.max(-0.05, Math.min(0.05, -forward * 0.12)) - swayZ) * delta;
    }

    /** Packed light moved t of the way toward maxLight (block and sky parts each). */
    public static int lerpLight(float t, int light, int maxLight) {
        t = Math.max(0, Math.min(1, t));
        // The low 16 bits hold the block part and the high 16 the sky part, each interpolated and
        // rounded alone: light 0 toward (240 << 16) | 240 at t = 0.5 gives (120 << 16) | 120.
        int block = Math.round((light & 0xFFFF) + ((maxLight & 0xFFFF) - (light & 0xFFFF)) * t);
        int sky = Math.round(((light >> 16) & 0xFFFF) + (((maxLight >> 16) & 0xFFFF) - ((light >> 16) & 0xFFFF)) * t);
        return (sky << 16) | block;
    }

    /** Packed light raised by the flashlight's brightness (0..255) stored for this block. */
    public static int flashlightLightmap(class_2338 pos, int light) {
        int flashlight;
        synchronized (flashlightLightMap) {
            // A position with no entry reads as the map's default of 0 and keeps its light.
            flashlight = flashlightLightMap.get(pos.method_10063());
        }

        // Brightness 0..255 scales to 0..240, so 128 becomes 120; only the block part is raised,
        // and only when the flashlight is brighter, while the sky part is kept.
        int flashBlock = flashlight * 240 / 255;
        if (flashBlock <= (light & 0xFFFF)) return light;
        return (light & 0xFFFF0000) | flashBlock;
    }

    private static int flashlightTicks = 0;

    /** Every flashlightFrameskip-th tick while it's on: rays in a cone from the camera light what they pass, dimmer with distance; the sections whose light changed are rebuilt. Off, the light goes. */
    public static void tickFlashlight(class_310 client) {
        // While on, the counter advances each call and work runs when it is a multiple of the
        // frameskip; while off, one more pass runs only if old light remains, and its empty map
        // clears that light and marks the sections to rebuild.
        if (updateFlashlight ? flashlightTicks++ % Math.max(1, flashlightFrameskip) != 0 : flashlightLightMap.isEmpty()) return;
        Long2IntOpenHashMap lightMap = new Long2IntOpenHashMap();
        if (updateFlashlight && client.field_1687 != null) {
            class_4184 camera = client.field_1773.method_19418();
            class_243 start = camera.method_19326();
            class_243 forward = class_243.method_1030(camera.method_19329(), camera.method_19330());
            class_243 right = class_243.method_1030(0, camera.method_19330() + 90);
            class_243 up = class_243.method_1030(camera.method_19329() - 90, camera.method_19330());
            // rings of rays around the look direction out to a 20 degree cone, lit to 24 blocks
            for (int ring = 0; ring <= 4; ring++) {
                // Ring 0 is a single ray straight ahead; ring r has 6r rays spaced evenly around a
                // cone r * 5 degrees off centre, 61 rays in all.
                for (int i = 0; i < Math.max(1, ring * 6); i++) {
                    double spread = Math.toRadians(20) * ring / 4, turn = Math.PI * 2 * i / Math.max(1, ring * 6);
                    // The ray direction mixes forward, right and up by the ring's spread and the
                    // ray's turn around the centre.
                    class_243 direction = forward.method_1021(Math.cos(spread)).method_1019(right.method_1021(Math.cos(turn) * Math.sin(spread))).method_1019(up.method_1021(Math.sin(turn) * Math.sin(spread)));
                    class_3965 hit = client.field_1687.method_17742(new class_3959(start, start.method_1019(direction.method_1021(24)), class_3959.class_3960.field_17558, class_3959.class_242.field_1348, client.field_1724));
                    double distance = hit.method_17784().method_1022(start);
                    // Samples every half block up to where the ray stops; brightness falls
                    // linearly, 255 at the camera and 127 at 12 blocks, and where rays overlap the
                    // brightest value is kept.
                    for (double d = 0; d < distance; d += 0.5) {
                        lightMap.mergeInt(class_2338.method_49638(start.method_1019(direction.method_1021(d))).method_10063(), (int) (255 * (1 - d / 24)), Math::max);
                    }
                }
            }
        }

        // a block's faces take their light from the blocks beside them, which may be in the next section
        LongOpenHashSet sections = new LongOpenHashSet();
        synchronized (flashlightLightMap) {
            // A position counts as changed when its value differs between the new and the old map,
            // including positions that went dark.
            LongOpenHashSet changed = new LongOpenHashSet(lightMap.keySet());
            changed.addAll(flashlightLightMap.keySet());
            for (long pos : changed) {
                if (lightMap.get(pos) == flashlightLightMap.get(pos)) continue;
                for (int corner = 0; corner < 8; corner++) {
                    // For each changed block the sections of the eight points one block off along
                    // every axis are marked: (corner & 1) * 2 - 1, (corner & 2) - 1 and (corner &
                    // 4) / 2 - 1 each give -1 or +1, and >> 4 turns block coordinates into section
                    // coordinates.
                    sections.add(class_2338.method_10064((class_2338.method_10061(pos) + (corner & 1) * 2 - 1) >> 4, (class_2338.method_10071(pos) + (corner & 2) - 1) >> 4, (class_2338.method_10083(pos) + (corner & 4) / 2 - 1) >> 4));
                }
            }
            // The contents are swapped under the same lock flashlightLightmap reads with, so a
            // reader never sees the map half replaced.
            flashlightLightMap.clear();
            flashlightLightMap.putAll(lightMap);
        }
        synchronized (flashlightPosList) {
            flashlightPosList.clear();
            lightMap.keySet().forEach(pos -> flashlightPosList.add(class_2338.method_10092(pos)));
        }
        // Each marked section is rebuilt through the accessor, with false as its last argument.
        for (long section : sections) {
            ((WorldRenderAccessor) client.field_1769).invokeScheduleChunkRender(class_2338.method_10061(section), class_2338.method_10071(section), class_2338.method_10083(section), false);
        }
    }

    // ===================================================================================
    //          hud
    // ===================================================================================

    /** The round's player list: eye colour, name (friends in green), kills / deaths or wins, ping. */
    public static void renderScoreboard(class_332 context, float tickDelta, class_327 textRenderer, class_310 client) {
        // Nothing is drawn while method_1562 returns null.
        if (client.method_1562() == null) return;

        boolean hungergames = mode.equalsIgnoreCase("hungergames");
        List<class_640> entries = new ArrayList<>(client.method_1562().method_2880());
        // A copy of the list is sorted, highest wins or kills first, with missing entries counting
        // as 0.
        entries.sort(Comparator.comparingInt((class_640 entry) -> hungergames
                ? clientHgWins.getOrDefault(entry.method_2966().getId(), 0)
                : clientKDMap.getOrDefault(entry.method_2966().getId(), new KD(0, 0)).kills()).reversed());

        int rowHeight = 12;
        int width = 220;
        int x = context.method_51421() / 2 - width / 2;
        int y = 30;
        // The first row is clamped so a full page shows where possible: 14 players with
        // playerListIndex 20 start at min(20, 4) = 4 and show 10, and with 10 or fewer players it
        // is 0 and everyone is shown.
        int first = Math.max(0, Math.min(playerListIndex, entries.size() - maxPlayerEntries));
        int shown = Math.min(maxPlayerEntries, entries.size() - first);

        // The background fits the 14-pixel title plus one 12-pixel row per shown entry.
        context.method_25294(x, y, x + width, y + 14 + shown * rowHeight, 0x90000000);
        context.method_51439(textRenderer, class_2561.method_43470(mode + (hungergames ? "  (wins)" : "  (kills / deaths)")), x + 4, y + 3, 0xFFFFFF, true);

        for (int i = 0; i < shown; i++) {
            class_640 entry = entries.get(first + i);
            UUID uuid = entry.method_2966().getId();
            int rowY = y + 14 + i * rowHeight;

            // An eye-colour square from the player's hue, defaulting to 180 (0x00FFFF), with alpha
            // forced opaque.
            context.method_25294(x + 4, rowY + 1, x + 12, rowY + 9, 0xFF000000 | parseColorPacked(faceColorMap.getOrDefault(uuid, 180)));
            context.method_51439(textRenderer, class_2561.method_43470(entry.method_2966().getName()), x + 16, rowY, clientFriends.contains(uuid) ? 0x55FF55 : 0xFFFFFF, true);

            KD kd = clientKDMap.getOrDefault(uuid, new KD(0, 0));
            String score = hungergames ? String.valueOf(clientHgWins.getOrDefault(uuid, 0)) : kd.kills() + " / " + kd.deaths();
            context.method_51439(textRenderer, class_2561.method_43470(score), x + 130, rowY, 0xFFFFFF, true);
            // Ping comes from pingMap and shows 0 ms when unknown.
            context.method_51439(textRenderer, class_2561.method_43470(pingMap.getOrDefault(uuid, 0L) + " ms"), x + 180, rowY, 0xAAAAAA, true);
        }

        // The thumb only appears when the list overflows; playerListScroll offsets it, and its
        // height is the rows' height minus maxPlayerListScroll, at least 4, so ten rows give 120 -
        // 100 = 20.
        if (entries.size() > maxPlayerEntries) {
            int thumbY = y + 14 + (int) playerListScroll;
            int thumbHeight = Math.max(4, shown * rowHeight - maxPlayerListScroll);
            context.method_25294(x + width - 3, thumbY, x + width - 1, thumbY + thumbHeight, 0xFFAAAAAA);
        }
    }

    /** The sniper scope: the scope texture as a centred square, black to the sides. */
    public static void drawScope(class_4587 matrices) {
        class_310 client = class_310.method_1551();
        float width = client.method_22683().method_4486();
        float height = client.method_22683().method_4502();
        // The square grows with scopeInnacuracy: at 0.5 it is 1.15 times the screen height, so on
        // 1920x1080 it is 1242 wide with left 339 and top -81.
        float size = height * (1 + scopeInnacuracy * 0.3f);
        float left = (width - size) / 2f;
        float top = (height - size) / 2f;

        Matrix4f matrix = matrices.method_23760().method_23761();
        class_289 tessellator = class_289.method_1348();
        class_287 buffer = tessellator.method_1349();

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderTexture(0, SCOPE);
        // The textured square is drawn in its own batch before the colour-only bars, since the two
        // use different shaders and vertex formats.
        buffer.method_1328(class_293.class_5596.field_27382, class_290.field_1585);
        buffer.method_22918(matrix, left, top + size, 0).method_22913(0, 1).method_1344();
        buffer.method_22918(matrix, left + size, top + size, 0).method_22913(1, 1).method_1344();
        buffer.method_22918(matrix, left + size, top, 0).method_22913(1, 0).method_1344();
        buffer.method_22918(matrix, left, top, 0).method_22913(0, 0).method_1344();
        tessellator.method_1350();

        RenderSystem.setShader(class_757::method_34540);
        buffer.method_1328(class_293.class_5596.field_27382, class_290.field_1576);
        // Black bars cover whatever the square leaves; widths clamp at 0, so in that example the
        // top and bottom bars vanish and each side bar is 339 wide.
        drawQuad(buffer, matrix, 0, 0, 0, Math.max(0, left), height, 0, 0, 0, 0, 1, 0);
        drawQuad(buffer, matrix, left + size, 0, 0, Math.max(0, width - left - size), height, 0, 0, 0, 0, 1, 0);
        drawQuad(buffer, matrix, 0, 0, 0, width, Math.max(0, top), 0, 0, 0, 0, 1, 0);
        drawQuad(buffer, matrix, 0, top + size, 0, width, Math.max(0, height - top - size), 0, 0, 0, 0, 1, 0);
        tessellator.method_1350();
        RenderSystem.disableBlend();
    }

    // ===================================================================================
    //          world overlays (position + colour quads into a started buffer)
    // ===================================================================================

    /**
     * A width x height rectangle from (x, y, z); slant shifts its top edge sideways, and a non-zero
     * side winds it the other way so it faces the opposite direction.
     */
    public static void drawQuad(class_287 buffer, Matrix4f matrix, float x, float y, float z, float width, float height, float slant, float r, float g, float b, float a, int side) {
        // Channels are truncated from 0..1 to 0..255, so 0.999 becomes 254.
        int ri = (int) (r * 255), gi = (int) (g * 255), bi = (int) (b * 255), ai = (int) (a * 255);
        float[][] corners = {
                {x, y}, {x + width, y}, {x + width + slant, y + height}, {x + slant, y + height}
        };

        for (int i = 0; i < 4; i++) {
            // side 0 emits the corners in order and any other value in reverse, which flips the
            // side the quad faces.
            float[] c = corners[side == 0 ? i : 3 - i];
            buffer.method_22918(matrix, c[0], c[1], z).method_1336(ri, gi, bi, ai).method_1344();
        }
    }

    /** A solid box from min to max. */
    public static void cubeOverlay(class_287 buffer, Matrix4f matrix, float[] color, Vector3f min, Vector3f max) {
        // Needs four colour components; emits 24 vertices, four per face, into a
        // position-and-colour quad buffer the caller has begun.
        int r = (int) (color[0] * 255), g = (int) (color[1] * 255), b = (int) (color[2] * 255), a = (int) (color[3] * 255);
        float x0 = min.x, y0 = min.y, z0 = min.z, x1 = max.x, y1 = max.y, z1 = max.z;
        float[][] faces = {
                {x0, y0, z0, x1, y0, z0, x1, y0, z1, x0, y0, z1}, // bottom
                {x0, y1, z0, x0, y1, z1, x1, y1, z1, x1, y1, z0}, // top
                {x0, y0, z0, x0, y1, z0, x1, y1, z0, x1, y0, z0}, // north
                {x0, y0, z1, x1, y0, z1, x1, y1, z1, x0, y1, z1}, // south
                {x0, y0, z0, x0, y0, z1, x0, y1, z1, x0, y1, z0}, // west
                {x1, y0, z0, x1, y1, z0, x1, y1, z1, x1, y0, z1}  // east
        };

        for (float[] f : faces) {
            for (int i = 0; i < 12; i += 3) {
                buffer.method_22918(matrix, f[i], f[i + 1], f[i + 2]).method_1336(r, g, b, a).method_1344();
            }
        }
    }

    /** The twelve edges of the box from min to max, each a bar of the given thickness. */
    public static void outlineOverlay(class_287 buffer, Matrix4f matrix, float[] color, Vector3f min, Vector3f max, float thickness) {
        float t = thickness / 2f;
        float[] xs = {min.x, max.x}, ys = {min.y, max.y}, zs = {min.z, max.z};

        // Each group of four bars runs along one axis at the corners of the other two, and every
        // bar extends t past both ends so the bars overlap at the box corners: twelve cubeOverlay
        // calls, 288 vertices.
        for (float y : ys) for (float z : zs)
            cubeOverlay(buffer, matrix, color, new Vector3f(min.x - t, y - t, z - t), new Vector3f(max.x + t, y + t, z + t));
        for (float x : xs) for (float z : zs)
            cubeOverlay(buffer, matrix, color, new Vector3f(x - t, min.y - t, z - t), new Vector3f(x + t, max.y + t, z + t));
        for (float x : xs) for (float y : ys)
            cubeOverlay(buffer, matrix, color, new Vector3f(x - t, y - t, min.z - t), new Vector3f(x + t, y + t, max.z + t));
    }

    /** A small standing figure (legs, body, head) in the spawn block. */
    public static void playerSpawnOverlay(class_287 buffer, Matrix4f matrix, float[] color) {
        // Coordinates lie inside the unit block, so the caller's matrix places and scales it;
        // legs, body and head stack from y 0 to 1.
        cubeOverlay(buffer, matrix, color, new Vector3f(0.375f, 0.0f, 0.4375f), new Vector3f(0.625f, 0.375f, 0.5625f));
        cubeOverlay(buffer, matrix, color, new Vector3f(0.3125f, 0.375f, 0.4375f), new Vector3f(0.6875f, 0.75f, 0.5625f));
        cubeOverlay(buffer, matrix, color, new Vector3f(0.375f, 0.75f, 0.375f), new Vector3f(0.625f, 1.0f, 0.625f));
    }

    // ===================================================================================
    //          nightmare figure
    // ===================================================================================

    // faces of the loaded model, each as 4 corners (x, y, z); triangles repeat their last corner
    private static final List<float[]> GUY_FACES = new ArrayList<>();

    /** Reads the vertices and faces of an .obj model from the classpath for renderGuy. */
    public static void loadObj(String path) {
        // Clearing first means a missing or failed load leaves no model, and renderGuy then draws
        // nothing.
        GUY_FACES.clear();

        try (InputStream stream = AvisUtil.class.getResourceAsStream(path)) {
            if (stream == null) {
                LOGGER.warn("model {} not found", path);
                return;
            }

            List<float[]> vertices = new ArrayList<>();
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
            String line;

            while ((line = reader.readLine()) != null) {
                // Only v lines with three coordinates and f lines with at least three corners are
                // used; anything else, blank lines included, is ignored.
                String[] parts = line.trim().split("\\s+");

                if (parts[0].equals("v") && parts.length >= 4) {
                    vertices.add(new float[]{Float.parseFloat(parts[1]), Float.parseFloat(parts[2]), Float.parseFloat(parts[3])});
                } else if (parts[0].equals("f") && parts.length >= 4) {
                    int[] ids = new int[parts.length - 1];
                    for (int i = 1; i < parts.length; i++) {
                        // Only the vertex index before any slash is kept; positive indexes are
                        // 1-based, and negative ones count back from the vertices read so far, -1
                        // being the last.
                        int index = Integer.parseInt(parts[i].split("/")[0]);
                        ids[i - 1] = index < 0 ? vertices.size() + index : index - 1;
                    }

                    // split into quads around the first corner
                    for (int i = 1; i + 1 < ids.length; i += 2) {
                        // Steps two corners at a time: a triangle 0, 1, 2 becomes the quad 0, 1,
                        // 2, 2, and a pentagon becomes 0, 1, 2, 3 then 0, 3, 4, 4.
                        int last = Math.min(i + 2, ids.length - 1);
                        float[] face = new float[12];
                        int[] corners = {ids[0], ids[i], ids[i + 1], ids[last]};

                        for (int c = 0; c < 4; c++) System.arraycopy(vertices.get(corners[c]), 0, face, c * 3, 3);
                        GUY_FACES.add(face);
                    }
                }
            }
        } catch (Exception e) {
            // Any read or parse failure, including a face that names a vertex not read yet,
            // discards everything loaded so far.
            LOGGER.error("could not load model {}", path, e);
            GUY_FACES.clear();
        }
    }

    /** The nightmare figure: the loaded model, black, standing ahead of the player and closing in as the nightmare deepens. */
    public static void renderGuy(WorldRenderContext ctx) {
        class_310 client = class_310.method_1551();
        // Nothing is drawn until loadObj has produced faces.
        if (client.field_1724 == null || GUY_FACES.isEmpty()) return;

        class_243 cameraPos = ctx.camera().method_19326();
        class_243 look = client.field_1724.method_5828(ctx.tickDelta());
        class_243 flatLook = new class_243(look.field_1352, 0, look.field_1350);
        // Skipped when looking almost straight up or down, where the flattened look has no usable
        // heading.
        if (flatLook.method_1027() < 1.0E-4) return;
        flatLook = flatLook.method_1029();

        // The distance shrinks as eggTensity rises: 32 blocks at 0, 20 at 0.155, and 8 from 0.31
        // on.
        double distance = 8 + (1 - Math.min(1, eggTensity / 0.31f)) * 24;
        class_243 pos = client.field_1724.method_19538().method_1019(flatLook.method_1021(distance));

        class_4587 matrices = ctx.matrixStack();
        matrices.method_22903();
        matrices.method_22904(pos.field_1352 - cameraPos.field_1352, pos.field_1351 - cameraPos.field_1351, pos.field_1350 - cameraPos.field_1350);
        // Turned about field_40716 by the atan2 of the negated flat look, so the model's facing
        // follows the player's heading.
        matrices.method_22907(class_7833.field_40716.rotationDegrees((float) Math.toDegrees(Math.atan2(-flatLook.field_1352, -flatLook.field_1350))));
        Matrix4f matrix = matrices.method_23760().method_23761();

        class_289 tessellator = class_289.method_1348();
        class_287 buffer = tessellator.method_1349();
        RenderSystem.setShader(class_757::method_34540);
        // Culling is off so faces of either winding show; it is turned back on after the draw, and
        // the matrix push is matched by the pop at the end.
        RenderSystem.disableCull();
        buffer.method_1328(class_293.class_5596.field_27382, class_290.field_1576);

        // Each stored face gives four vertices, all opaque black.
        for (float[] face : GUY_FACES) {
            for (int i = 0; i < 12; i += 3) {
                buffer.method_22918(matrix, face[i], face[i + 1], face[i + 2]).method_1336(0, 0, 0, 255).method_1344();
            }
        }

        tessellator.method_1350();
        RenderSystem.enableCull();
        matrices.method_22909();
    }
}
