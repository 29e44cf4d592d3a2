/*
 * Sets up the whole client side of the mod in one startup method: it loads the client config,
 * starts GunThread, and then registers particles, chat commands, block, entity and item renderers,
 * key bindings, packet receivers, tick handlers and HUD and world render callbacks. These pieces
 * mostly share state through static fields on AvisUtil, ClientConfigManager, StatusBar,
 * ObjectiveMarker and similar classes. Packet receivers fill that state, start- and end-of-tick
 * handlers update and edge-detect it, and render callbacks read it every frame. Many receivers
 * read their buffer at once and defer world work with client.execute. The disconnect handler
 * clears most of the shared state so a later connection starts empty.
 */
package falcon.avis;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import falcon.avis.block.AvisAmmo;
import falcon.avis.block.AvisBig;
import falcon.avis.block.AvisGenerator;
import falcon.avis.block.AvisGeneric;
import falcon.avis.block.AvisGenericContainer;
import falcon.avis.block.AvisLeaves;
import falcon.avis.block.AvisLight;
import falcon.avis.block.AvisNonFull;
import falcon.avis.block.AvisPlant;
import falcon.avis.block.AvisSolarPanel;
import falcon.avis.block.entity.AvisBlockEntities;
import falcon.avis.block.entity.containers.GenericContainerEntity;
import falcon.avis.block.entity.render.GenericContainerRenderer;
import falcon.avis.entity.AvisEntities;
import falcon.avis.entity.client.AvisModelLayers;
import falcon.avis.entity.client.BlackBearModel;
import falcon.avis.entity.client.BlackBearRenderer;
import falcon.avis.entity.client.BoarModel;
import falcon.avis.entity.client.BoarRenderer;
import falcon.avis.entity.client.ButterflyModel;
import falcon.avis.entity.client.ButterflyRenderer;
import falcon.avis.entity.client.CardinalModel;
import falcon.avis.entity.client.CardinalRenderer;
import falcon.avis.entity.client.CassowaryModel;
import falcon.avis.entity.client.CassowaryRenderer;
import falcon.avis.entity.client.CoyoteModel;
import falcon.avis.entity.client.CoyoteRenderer;
import falcon.avis.entity.client.CrocodileModel;
import falcon.avis.entity.client.CrocodileRenderer;
import falcon.avis.entity.client.DeerModel;
import falcon.avis.entity.client.DeerRenderer;
import falcon.avis.entity.client.DownyWoodpeckerModel;
import falcon.avis.entity.client.DownyWoodpeckerRenderer;
import falcon.avis.entity.client.DragonflyModel;
import falcon.avis.entity.client.DragonflyRenderer;
import falcon.avis.entity.client.FalconModel;
import falcon.avis.entity.client.FalconRenderer;
import falcon.avis.entity.client.HippoModel;
import falcon.avis.entity.client.HippoRenderer;
import falcon.avis.entity.client.LionModel;
import falcon.avis.entity.client.LionRenderer;
import falcon.avis.entity.client.MourningDoveModel;
import falcon.avis.entity.client.MourningDoveRenderer;
import falcon.avis.entity.client.RattlesnakeModel;
import falcon.avis.entity.client.RattlesnakeRenderer;
import falcon.avis.entity.client.ShoebillModel;
import falcon.avis.entity.client.ShoebillRenderer;
import falcon.avis.entity.client.TitmouseModel;
import falcon.avis.entity.client.TitmouseRenderer;
import falcon.avis.entity.client.YakModel;
import falcon.avis.entity.client.YakRenderer;
import falcon.avis.entity.other.C4EntityRenderer;
import falcon.avis.entity.other.C4Model;
import falcon.avis.entity.other.CarEntity;
import falcon.avis.entity.other.CarEntityRenderer;
import falcon.avis.entity.other.GreenFruitModel;
import falcon.avis.entity.other.GreenFruitRenderer;
import falcon.avis.entity.other.GrenadeEntityRenderer;
import falcon.avis.entity.other.GrenadeModel;
import falcon.avis.entity.other.ThrowableEntityRenderer;
import falcon.avis.entity.other.carmodels.MuscleModel;
import falcon.avis.entity.other.carmodels.Sedan2Model;
import falcon.avis.entity.other.carmodels.SedanModel;
import falcon.avis.entity.other.carmodels.SixSevenModel;
import falcon.avis.entity.other.carmodels.WagonModel;
import falcon.avis.item.AvisEditorItem;
import falcon.avis.item.AvisFlareGun;
import falcon.avis.item.AvisGloveItem;
import falcon.avis.item.AvisGunItem;
import falcon.avis.item.AvisTooltips;
import falcon.avis.item.dynamic.AvisGloveRenderer;
import falcon.avis.modes.ItemListPresets;
import falcon.avis.modes.ObjectiveMarker;
import falcon.avis.modes.SpawnPoint;
import falcon.avis.particle.AvisParticleTypes;
import falcon.avis.particle.BulletHitParticle;
import falcon.avis.particle.DangerParticle;
import falcon.avis.particle.FlareParticle;
import falcon.avis.particle.FlashParticle;
import falcon.avis.particle.MeleeHitParticle;
import falcon.avis.particle.MetalHitParticle;
import falcon.avis.particle.PingParticle;
import falcon.avis.screens.CustomFaceScreen;
import falcon.avis.screens.SleepDialogue;
import falcon.avis.screens.handledscreen.AvisContainerHandledScreen;
import falcon.avis.screens.handledscreen.FuelGeneratorHandledScreen;
import falcon.avis.screens.screenhandler.AvisContainerScreenHandler;
import falcon.avis.screens.screenhandler.FuelGeneratorScreenHandler;
import falcon.avis.ui.FloatingText;
import falcon.avis.ui.StatusBar;
import falcon.avis.worldgen.AvisWorldConstants;

import io.netty.buffer.Unpooled;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_1163;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2382;
import net.minecraft.class_2388;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3675;
import net.minecraft.class_3929;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_419;
import net.minecraft.class_442;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4608;
import net.minecraft.class_500;
import net.minecraft.class_5481;
import net.minecraft.class_5616;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_640;
import net.minecraft.class_757;
import net.minecraft.class_761;
import net.minecraft.class_7833;
import net.minecraft.class_7923;
import net.minecraft.class_826;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements ClientModInitializer, so onInitializeClient is the single hook where every client
 * registration happens; the instance fields below serve the ping-key edge detection in one of the
 * start-of-tick handlers.
 */
public class AvisClient implements ClientModInitializer {

    /**
     * Rewritten on every start-of-tick from whether zoomKey is held, while client.field_1724 is
     * non-null; public and static so other classes can read it without an instance of this class.
     */
    public static boolean zoomed = false;

    /**
     * pingHeld is this tick's state of pingKey and wasPingHeld is the previous tick's;
     * AvisUtil.ping() runs only on the tick where the pair goes from false to true and
     * pingCooldown is 0, so holding the key down pings once.
     */
    public boolean pingHeld = false;
    public boolean wasPingHeld = false;

    /**
     * Runs once at client start. Each call inside adds a listener, renderer or binding that fires
     * later, and order matters only where a later step reads an earlier one: the config is loaded
     * before its values seed flashlightFrameskip and the item-list presets, and the key bindings
     * and the flashlight object are created before the tick lambdas that capture them.
     */
    @Override
    public void onInitializeClient() {
        // Guards the progress messages below; they reach LOGGER only when this local is set to
        // true.
        boolean logging = false;

        Logger LOGGER = LoggerFactory.getLogger("avisClient");
        if (logging) LOGGER.info("loading config");
        // Must run before getFrameSkip and getItemListPresets further down, which read the loaded
        // config.
        ClientConfigManager.loadConfig();

        // One instance shared by the flashlight key handler and the method_6113 check in the
        // start-of-tick input handler; both call its toggleSound right after flipping
        // AvisFlashlight.flashOn.
        AvisFlashlight flashlight = new AvisFlashlight();

        // GunThread is a singleton started here with the object from class_310.method_1551(); a
        // HUD callback near the end of this method feeds it the state of field_1886 on every frame
        // while a gun is held.
        GunThread.getInstance().start(class_310.method_1551());

        if (logging) LOGGER.info("registering particles");
        // Each particle type is paired with a factory constructor so the client can build the
        // particle when that type is spawned, e.g. FLASH from the MUZZLE_FLASH receiver, PING from
        // PING_TOCLIENTS and DANGER from HUNGERGAMES_BEACON.
        ParticleFactoryRegistry.getInstance().register(AvisParticleTypes.FLARE, FlareParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(AvisParticleTypes.FLARE_TRAIL, FlareParticle.FlareTrail.Factory::new);
        ParticleFactoryRegistry.getInstance().register(AvisParticleTypes.FLASH, FlashParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(AvisParticleTypes.PING, PingParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(AvisParticleTypes.BULLET_HIT, BulletHitParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(AvisParticleTypes.DANGER, DangerParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(AvisParticleTypes.MELEE_HIT, MeleeHitParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(AvisParticleTypes.METAL_HIT, MetalHitParticle.Factory::new);

        // Seeds the live frameskip from the loaded config; the /avisclient flashlight command
        // later updates the config and this field together.
        AvisUtil.flashlightFrameskip = ClientConfigManager.getFrameSkip();

        if (logging) LOGGER.info("loading spawn presets");
        // Saved presets are added first and the built-in defaultPresets after them, so user
        // presets come ahead of the defaults in list order.
        ItemListPresets.presets.addAll(ClientConfigManager.getItemListPresets());
        ItemListPresets.presets.addAll(ItemListPresets.defaultPresets);

        if (logging) LOGGER.info("creating tooltips");
        AvisTooltips.init();

        if (logging) LOGGER.info("registering commands");
        // Client-side command tree under /avisutil for tuning values held in AvisUtil and trying
        // out the HUD pieces; none of its branches sends a packet.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {

            // The word argument picks a field and the float argument is its new value, e.g.
            // /avisutil roty 45 sets AvisUtil.commandRotY to 45.0 and answers "set roty to 45.0".
            dispatcher.register(ClientCommandManager.literal("avisutil")
                    .then(ClientCommandManager.argument("property", StringArgumentType.word())
                            .then(ClientCommandManager.argument("value", FloatArgumentType.floatArg())
                                    .executes(context -> {
                                        // Lowercased so property names match in any case; "RotX"
                                        // and "rotx" both reach the rotx branch.
                                        String property = StringArgumentType.getString(context, "property").toLowerCase();
                                        float value = FloatArgumentType.getFloat(context, "value");

                                        switch (property) {
                                            case "x" -> AvisUtil.commandX = value;
                                            case "y" -> AvisUtil.commandY = value;
                                            case "z" -> AvisUtil.commandZ = value;
                                            case "rotx" -> AvisUtil.commandRotX = value;
                                            case "roty" -> AvisUtil.commandRotY = value;
                                            case "rotz" -> AvisUtil.commandRotZ = value;
                                            case "scalex" -> AvisUtil.commandScaleX = value;
                                            case "scaley" -> AvisUtil.commandScaleY = value;
                                            case "scalez" -> AvisUtil.commandScaleZ = value;
                                            // Any other word is rejected with an error and a
                                            // result of 0, returning before the success message
                                            // below can be sent.
                                            default -> {
                                                context.getSource().sendError(class_2561.method_43470("unknown property: " + property));
                                                return 0;
                                            }
                                        }

                                        // Confirmation styled with class_124.field_1060; the 1
                                        // returned next marks the command as successful to the
                                        // dispatcher.
                                        context.getSource().sendFeedback(class_2561.method_43470("set " + property + " to " + value)
                                                .method_27694(style -> style.method_10977(class_124.field_1060)));
                                        return 1;
                                    })
                            )
                    )
                    .then(ClientCommandManager.literal("printOffsets")
                            .executes(context -> {
                                // Prints the nine offsets as three lines: position, rotation, then
                                // scale.
                                context.getSource().sendFeedback(class_2561.method_43470("x:" + AvisUtil.commandX + " y:" + AvisUtil.commandY + " z:" + AvisUtil.commandZ));
                                context.getSource().sendFeedback(class_2561.method_43470("rotx:" + AvisUtil.commandRotX + " roty:" + AvisUtil.commandRotY + " rotz:" + AvisUtil.commandRotZ));
                                context.getSource().sendFeedback(class_2561.method_43470("scalex:" + AvisUtil.commandScaleX + " scaley:" + AvisUtil.commandScaleY + " scalez:" + AvisUtil.commandScaleZ));
                                return 1;
                            })
                    )
                    .then(ClientCommandManager.literal("resetOffsets")
                            .executes(context -> {
                                // Positions and rotations go back to 0 while the three scales go
                                // back to 1 rather than 0.
                                AvisUtil.commandX = 0;
                                AvisUtil.commandY = 0;
                                AvisUtil.commandZ = 0;
                                AvisUtil.commandRotX = 0;
                                AvisUtil.commandRotY = 0;
                                AvisUtil.commandRotZ = 0;
                                AvisUtil.commandScaleX = 1;
                                AvisUtil.commandScaleY = 1;
                                AvisUtil.commandScaleZ = 1;

                                context.getSource().sendFeedback(class_2561.method_43470("offsets reset"));
                                return 1;
                            })
                    )
                    .then(ClientCommandManager.literal("statusTest")
                            .then(ClientCommandManager.argument("value", StringArgumentType.string())
                                    .executes(context -> {
                                        String value = StringArgumentType.getString(context, "value");
                                        // Shows the argument through StatusBar.addStatus with 20,
                                        // 120 and 20 as the tick counts, the same slots the
                                        // SEND_STATUS receiver fills with fade-in, stay and
                                        // fade-out; both trailing flags are false.
                                        StatusBar.addStatus(class_2561.method_30163(value), 20, 120, 20, false, false);
                                        return 1;
                                    })
                            )
                    )
                    .then(ClientCommandManager.literal("floatingTest")
                            .then(ClientCommandManager.argument("value", StringArgumentType.string())
                                    .executes(context -> {
                                        String value = StringArgumentType.getString(context, "value");
                                        // Adds a FloatingText.Instance with two lines, the fixed
                                        // word "test" and the argument styled with field_1076 and
                                        // field_1056; FloatingText.tick in the start-of-tick
                                        // handler ages the list and FloatingText.render in a LAST
                                        // render callback draws it.
                                        FloatingText.floatingTextList.add(new FloatingText.Instance(2, 1, true, (short)1, false, false, List.of(class_2561.method_43470("test"), class_2561.method_43470(value).method_27692(class_124.field_1076).method_27692(class_124.field_1056)), 0, 90, 0));
                                        return 1;
                                    })
                            )
                    )
                    .then(ClientCommandManager.literal("objTest")
                            .then(ClientCommandManager.argument("value", IntegerArgumentType.integer())
                                    .executes(context -> {
                                        // Clears wallhackObjectiveList, then creates an icon at
                                        // the coordinates of the command source's player, with
                                        // maxAge -1, texture name "null", color {0, 1, 0.7, 1},
                                        // the wallhack flag true and follow false.
                                        ObjectiveMarker.wallhackObjectiveList.clear();
                                        ObjectiveMarker.Objective.createIcon((float)context.getSource().getPlayer().method_23317(), (float)context.getSource().getPlayer().method_23318(), (float)context.getSource().getPlayer().method_23321(), -1, "null", new float[]{0, 1, 0.7f, 1}, true, false, -1);
                                        return 1;
                                    })
                            )
                    )
            );
        });

        // Second command tree, /avisclient, for player settings and friends. Settings go through
        // ClientConfigManager setters; addfriend and removefriend only send a request packet and
        // change no local state.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommandManager.literal("avisclient")
                    .then(ClientCommandManager.literal("flashlight")
                            .executes(context -> {
                                // With no argument the branch reports the current value instead of
                                // changing it; jumpbob, speedometer, showfps, showpos, showping,
                                // adsmultiplier, creativeMovement and showBlood follow the same
                                // read-or-set shape.
                                context.getSource().sendFeedback(class_2561.method_43470("flashlight frameskip: " + AvisUtil.flashlightFrameskip));
                                return 1;
                            })
                            .then(ClientCommandManager.argument("frameSkip", IntegerArgumentType.integer(0, 10))
                                    .executes(context -> {
                                        int frameSkip = IntegerArgumentType.getInteger(context, "frameSkip");
                                        // Written in two places: the config setter and the live
                                        // AvisUtil.flashlightFrameskip, which is otherwise read
                                        // from config only at startup.
                                        ClientConfigManager.setFrameSkip(frameSkip);
                                        AvisUtil.flashlightFrameskip = frameSkip;
                                        context.getSource().sendFeedback(class_2561.method_43470("set flashlight frameskip to " + frameSkip));
                                        return 1;
                                    })
                            )
                    )
                    .then(ClientCommandManager.literal("addfriend")
                            .then(ClientCommandManager.argument("friend", StringArgumentType.string())
                                    .suggests((context, builder) -> {
                                        // Suggestions come from the list returned by
                                        // method_1562().method_2880(); when method_1562() or
                                        // field_1724 is null there is nothing to list, so an empty
                                        // suggestion set is returned.
                                        class_310 client = class_310.method_1551();
                                        if (client.method_1562() == null || client.field_1724 == null) return builder.buildFuture();

                                        for (class_640 entry : client.method_1562().method_2880()) {
                                            String name = entry.method_2966().getName();

                                            // Leaves out the local name so a player is never
                                            // offered themselves.
                                            if (!name.equals(client.field_1724.method_7334().getName())) builder.suggest(name);
                                        }

                                        return builder.buildFuture();
                                    })
                                    .executes(context -> {
                                        class_310 client = class_310.method_1551();

                                        // Matches the typed name case-insensitively against
                                        // method_2880() and keeps the first hit; foundName stays
                                        // empty and friendToAdd stays null when nothing matches.
                                        String targetName = StringArgumentType.getString(context, "friend");
                                        String foundName = "";
                                        UUID friendToAdd = null;

                                        for (class_640 player : client.method_1562().method_2880()) {
                                            if (targetName.equalsIgnoreCase(player.method_2966().getName())) {
                                                foundName = player.method_2966().getName();
                                                friendToAdd = player.method_2966().getId();
                                                break;
                                            }
                                        }

                                        // Rejects the local name with result 0. An unmatched name
                                        // leaves foundName empty, which fails this comparison and
                                        // falls through to the not-found message.
                                        if (foundName.equalsIgnoreCase(context.getSource().getPlayer().method_5477().getString())) {
                                            context.getSource().sendFeedback(class_2561.method_43470("you cannot be friends with yourself").method_27694(style -> style.method_10977(class_124.field_1061)));
                                            return 0;
                                        }

                                        // The packet carries only the matched UUID.
                                        // AvisUtil.clientFriends itself changes only in the
                                        // ADD_CLIENT_FRIENDS and REMOVE_CLIENT_FRIEND receivers
                                        // and on disconnect.
                                        if (friendToAdd != null) {
                                            class_2540 buf = PacketByteBufs.create();
                                            buf.method_10797(friendToAdd);
                                            ClientPlayNetworking.send(AvisPackets.FRIEND_REQUEST, buf);
                                            return 1;
                                        }

                                        context.getSource().sendFeedback(class_2561.method_43470("player " + targetName + " not found").method_27694(style -> style.method_10977(class_124.field_1061)));
                                        return 0;
                                    })
                            )
                    )
                    .then(ClientCommandManager.literal("removefriend")
                            .then(ClientCommandManager.argument("friend", StringArgumentType.string())
                                    .suggests((context, builder) -> {
                                        // Offers only current friends: each UUID in
                                        // AvisUtil.clientFriends is resolved with method_2871, and
                                        // entries resolving to no name (the empty default) or to
                                        // the local name are skipped.
                                        class_310 client = class_310.method_1551();
                                        if (client.field_1687 == null) return builder.buildFuture();

                                        for (UUID uuid : AvisUtil.clientFriends) {
                                            String name = "";
                                            if (client.method_1562().method_2871(uuid) != null) name = client.method_1562().method_2871(uuid).method_2966().getName();

                                            if (!name.equals(client.field_1724.method_7334().getName()) && !name.isEmpty()) builder.suggest(name);
                                        }

                                        return builder.buildFuture();
                                    })
                                    .executes(context -> {
                                        class_310 client = class_310.method_1551();

                                        // Name resolution works as in addfriend: the first
                                        // case-insensitive match in method_2880() wins.
                                        String targetName = StringArgumentType.getString(context, "friend");
                                        String foundName = "";
                                        UUID friendToRemove = null;

                                        for (class_640 player : client.method_1562().method_2880()) {
                                            if (targetName.equalsIgnoreCase(player.method_2966().getName())) {
                                                foundName = player.method_2966().getName();
                                                friendToRemove = player.method_2966().getId();
                                                break;
                                            }
                                        }

                                        // Every path in this branch returns 1, including the self
                                        // and not-found messages, while addfriend returns 0 for
                                        // those.
                                        if (foundName.equalsIgnoreCase(context.getSource().getPlayer().method_5477().getString())) {
                                            context.getSource().sendFeedback(class_2561.method_43470("you cannot remove yourself").method_27694(style -> style.method_10977(class_124.field_1061)));
                                            return 1;
                                        }

                                        // Tests foundName rather than the UUID; a match always
                                        // sets both together, so either test picks the same case.
                                        if (!foundName.isEmpty()) {
                                            class_2540 buf = PacketByteBufs.create();
                                            buf.method_10797(friendToRemove);
                                            ClientPlayNetworking.send(AvisPackets.REMOVE_FRIEND, buf);
                                            return 1;
                                        }

                                        context.getSource().sendFeedback(class_2561.method_43470("player " + targetName + " not found").method_27694(style -> style.method_10977(class_124.field_1061)));
                                        return 1;
                                    })
                            )
                    )
                    .then(ClientCommandManager.literal("jumpbob")
                            .executes(context -> {
                                // Reports the stored value; the strength argument below accepts
                                // any float, with no range limit.
                                context.getSource().sendFeedback(class_2561.method_30163("jumpbob is currently set to " + ClientConfigManager.getJumpBob()));
                                return 1;
                            })
                            .then(ClientCommandManager.argument("strength", FloatArgumentType.floatArg())
                            .executes(context -> {
                                float strength = FloatArgumentType.getFloat(context, "strength");
                                ClientConfigManager.setJumpBob(strength);
                                context.getSource().sendFeedback(class_2561.method_43470("jumpbob strength set to " + strength).method_27694(style -> style.method_10977(class_124.field_1054)));
                                return 1;
                            }))
                    )
                    .then(ClientCommandManager.literal("speedometer")
                            .executes(context -> {
                                context.getSource().sendFeedback(class_2561.method_30163("speedometer is currently  " + (ClientConfigManager.getSpeedometer() ? "enabled" : "disabled")));
                                return 1;
                            })
                            .then(ClientCommandManager.argument("value", BoolArgumentType.bool())
                            .executes(context -> {
                                // Each boolean branch accepts true or false through
                                // BoolArgumentType, hands it to the matching ClientConfigManager
                                // setter and reports enabled or disabled in that branch's color.
                                boolean value = BoolArgumentType.getBool(context, "value");
                                ClientConfigManager.setSpeedometer(value);
                                context.getSource().sendFeedback(class_2561.method_43470("speedometer " + (value ? "enabled" : "disabled")).method_27694(style -> style.method_10977(class_124.field_1075)));
                                return 1;
                            }))
                    )
                    .then(ClientCommandManager.literal("showfps")
                            .executes(context -> {
                                context.getSource().sendFeedback(class_2561.method_30163("showfps is currently  " + (ClientConfigManager.getShowFps() ? "enabled" : "disabled")));
                                return 1;
                            })
                            .then(ClientCommandManager.argument("value", BoolArgumentType.bool())
                                    .executes(context -> {
                                        boolean value = BoolArgumentType.getBool(context, "value");
                                        ClientConfigManager.setShowFps(value);
                                        context.getSource().sendFeedback(class_2561.method_43470("fps display " + (value ? "enabled" : "disabled")).method_27694(style -> style.method_10977(class_124.field_1060)));
                                        return 1;
                                    }))
                    )
                    .then(ClientCommandManager.literal("showpos")
                            .executes(context -> {
                                context.getSource().sendFeedback(class_2561.method_30163("showpos is currently  " + (ClientConfigManager.getShowPos() ? "enabled" : "disabled")));
                                return 1;
                            })
                            .then(ClientCommandManager.argument("value", BoolArgumentType.bool())
                                    .executes(context -> {
                                        boolean value = BoolArgumentType.getBool(context, "value");
                                        ClientConfigManager.setShowPos(value);
                                        context.getSource().sendFeedback(class_2561.method_43470("coords display " + (value ? "enabled" : "disabled")).method_27694(style -> style.method_10977(class_124.field_1060)));
                                        return 1;
                                    }))
                    )
                    .then(ClientCommandManager.literal("showping")
                            .executes(context -> {
                                context.getSource().sendFeedback(class_2561.method_30163("showping is currently  " + (ClientConfigManager.getShowPing() ? "enabled" : "disabled")));
                                return 1;
                            })
                            .then(ClientCommandManager.argument("value", BoolArgumentType.bool())
                                    .executes(context -> {
                                        boolean value = BoolArgumentType.getBool(context, "value");
                                        ClientConfigManager.setShowPing(value);
                                        context.getSource().sendFeedback(class_2561.method_43470("ping display " + (value ? "enabled" : "disabled")).method_27694(style -> style.method_10977(class_124.field_1060)));
                                        return 1;
                                    }))
                    )
                    .then(ClientCommandManager.literal("eggtest")
                            .then(ClientCommandManager.argument("value", BoolArgumentType.bool())
                                    .executes(context -> {
                                        // Sets AvisUtil.nightmare for this session only: it is not
                                        // passed to ClientConfigManager and the disconnect handler
                                        // resets it to false. While on, the position HUD scales
                                        // its coordinates and a LAST render callback calls
                                        // AvisUtil.renderGuy.
                                        boolean value = BoolArgumentType.getBool(context, "value");
                                        AvisUtil.nightmare = value;
                                        context.getSource().sendFeedback(class_2561.method_43470("nightmare " + (value ? "on" : "off")).method_27694(style -> style.method_10977(class_124.field_1079)));
                                        return 1;
                                    }))
                    )
                    .then(ClientCommandManager.literal("adsmultiplier")
                            .executes(context -> {
                                context.getSource().sendFeedback(class_2561.method_30163("ads sensitivity multiplier is currently  " + ClientConfigManager.getAdsMultiplier()));
                                return 1;
                            })
                            .then(ClientCommandManager.argument("ads", FloatArgumentType.floatArg())
                                    .executes(context -> {
                                        // Any float is accepted and goes straight to
                                        // setAdsMultiplier.
                                        float adsMult = FloatArgumentType.getFloat(context, "ads");
                                        ClientConfigManager.setAdsMultiplier(adsMult);
                                        context.getSource().sendFeedback(class_2561.method_43470("ads sensitivity multiplier set to " + adsMult).method_27694(style -> style.method_10977(class_124.field_1076)));
                                        return 1;
                                    }))
                    )
                    .then(ClientCommandManager.literal("creativeMovement")
                            .executes(context -> {
                                context.getSource().sendFeedback(class_2561.method_30163("doublejump in creative is currently  " + (ClientConfigManager.getCreativeMovement() ? "enabled" : "disabled")));
                                return 1;
                            })
                            .then(ClientCommandManager.argument("value", BoolArgumentType.bool())
                                    .executes(context -> {
                                        boolean value = BoolArgumentType.getBool(context, "value");
                                        ClientConfigManager.setCreativeMovement(value);
                                        context.getSource().sendFeedback(class_2561.method_43470("doublejump in creative " + (value ? "enabled" : "disabled")).method_27694(style -> style.method_10977(class_124.field_1075)));
                                        return 1;
                                    }))
                    )
                    .then(ClientCommandManager.literal("showBlood")
                        .executes(context -> {
                                context.getSource().sendFeedback(class_2561.method_30163("blood is currently  " + (ClientConfigManager.getShowBlood() ? "enabled" : "disabled")));
                                return 1;
                            })
                            .then(ClientCommandManager.argument("value", BoolArgumentType.bool())
                                    .executes(context -> {
                                            boolean value = BoolArgumentType.getBool(context, "value");
                                            ClientConfigManager.setShowBlood(value);
                                            context.getSource().sendFeedback(class_2561.method_43470("blood " + (value ? "enabled" : "disabled")).method_27694(style -> style.method_10977(class_124.field_1075)));
                                            return 1;
                                        }))
                    )
                    .then(ClientCommandManager.literal("face")
                            .executes(context -> {
                                // The screen change is wrapped in a lambda handed to method_18858
                                // instead of calling method_1507 directly inside the command
                                // callback; CustomFaceScreen gets null as its argument.
                                class_310 client = class_310.method_1551();
                                client.method_18858(() -> client.method_1507(new CustomFaceScreen(null)));
                                return 1;
                            })
                    )
                    .then(ClientCommandManager.literal("dialogue")
                            .then(ClientCommandManager.argument("value", StringArgumentType.string())
                                    .executes(context -> {
                                        String value = StringArgumentType.getString(context, "value");
                                        // The quoted string goes to
                                        // SleepDialogue.changeDialogueChoice; that dialogue is
                                        // drawn by the HUD callback that calls
                                        // SleepDialogue.render while field_1724.method_6113() is
                                        // true.
                                        SleepDialogue.changeDialogueChoice(value);
                                        return 1;
                                    }))
                    )
                    .then(ClientCommandManager.literal("reloadcfg")
                            .executes(context -> {
                                // Re-reads avis_config.json through the same loadConfig call used
                                // at startup.
                                ClientConfigManager.loadConfig();
                                context.getSource().sendFeedback(class_2561.method_43470("reloaded avis_config.json").method_27694(style -> style.method_10977(class_124.field_1060)));
                                return 1;
                            })
                    )
                    .then(ClientCommandManager.literal("resetcfg")
                            .executes(context -> {
                                // Writes each default back through its setter, saves
                                // defaultItemListPresets and then calls loadConfig. Resetting the
                                // first-launch flag lets the title-screen block below run again on
                                // its next init, but the key rebinding inside it still runs at
                                // most once per session because keysReboundOnce stays true.
                                ClientConfigManager.setJumpBob(ClientConfigManager.defaultJumpBob);
                                ClientConfigManager.setCreativeMovement(ClientConfigManager.defaultCreativeMovement);
                                ClientConfigManager.setSpeedometer(ClientConfigManager.defaultSpeedometer);
                                ClientConfigManager.setAdsMultiplier(ClientConfigManager.defaultAdsMultiplier);
                                ClientConfigManager.setFirstLaunch(ClientConfigManager.defaultFirstLaunch);
                                ClientConfigManager.setFrameSkip(ClientConfigManager.defaultFrameSkip);
                                ClientConfigManager.setShowBlood(ClientConfigManager.defaultShowBlood);
                                ClientConfigManager.saveItemListPresets(ClientConfigManager.defaultItemListPresets);
                                ClientConfigManager.loadConfig();
                                context.getSource().sendFeedback(class_2561.method_43470("avis_config.json reset to defaults").method_27694(style -> style.method_10977(class_124.field_1078)));

                                return 1;
                            })
                    )
            );
        });

        if (logging) LOGGER.info("registering block render stuff");
        // Chest-style block entities use class_826 and the cabinet, crate, metal crate, cardboard
        // box and nightstand entities use GenericContainerRenderer; the built-in item renderers
        // further down pass dummy entities of those same container types to
        // method_31975().method_23077.
        class_5616.method_32144(AvisBlockEntities.GEM_CHEST_ENTITY, class_826::new);
        class_5616.method_32144(AvisBlockEntities.RARE_GEM_CHEST_ENTITY, class_826::new);
        class_5616.method_32144(AvisBlockEntities.OAK_CHEST_ENTITY, class_826::new);
        class_5616.method_32144(AvisBlockEntities.STONE_CHEST_ENTITY, class_826::new);
        class_5616.method_32144(AvisBlockEntities.CABINET_ENTITY, GenericContainerRenderer::new);
        class_5616.method_32144(AvisBlockEntities.CRATE_ENTITY, GenericContainerRenderer::new);
        class_5616.method_32144(AvisBlockEntities.METAL_CRATE_ENTITY, GenericContainerRenderer::new);
        class_5616.method_32144(AvisBlockEntities.CARDBOARD_BOX_ENTITY, GenericContainerRenderer::new);
        class_5616.method_32144(AvisBlockEntities.NIGHTSTAND_ENTITY, GenericContainerRenderer::new);

        // Pine leaves get the method_23579 layer and their own tint: inside a world the color
        // comes from class_1163.method_4966 at the block position, and when world or pos is null
        // the fixed 4354882 is used, which the item form also always uses.
        BlockRenderLayerMap.INSTANCE.putBlock(AvisLeaves.PINE_LEAVES, class_1921.method_23579());
        ColorProviderRegistry.BLOCK.register(((state, world, pos, tintIndex) -> (world != null && pos != null) ? class_1163.method_4966(world, pos) : 4354882),
                AvisLeaves.PINE_LEAVES);
        ColorProviderRegistry.ITEM.register((stack, tintIndex) -> 4354882, AvisLeaves.PINE_LEAVES);

        // The plants, solar panel, generator, clock, robot, moss, ammo boxes and lights below all
        // share the method_23581 layer.
        BlockRenderLayerMap.INSTANCE.putBlock(AvisPlant.BLUE_BELL, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(AvisPlant.CONEFLOWER, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(AvisPlant.BUTTERFLY_WEED, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(AvisPlant.BRIARS_BUSH, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(AvisPlant.CATTAILS, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(AvisPlant.ROSE, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(AvisPlant.SUICIDE, class_1921.method_23581());

        BlockRenderLayerMap.INSTANCE.putBlock(AvisSolarPanel.SOLAR_PANEL, class_1921.method_23581());

        BlockRenderLayerMap.INSTANCE.putBlock(AvisGenerator.FUEL_GEN, class_1921.method_23581());

        BlockRenderLayerMap.INSTANCE.putBlock(AvisNonFull.DIGITAL_CLOCK, class_1921.method_23581());

        BlockRenderLayerMap.INSTANCE.putBlock(AvisBig.DEAD_ROBOT_TEST, class_1921.method_23581());

        BlockRenderLayerMap.INSTANCE.putBlock(AvisGeneric.SPANISH_MOSS, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(AvisGeneric.SPANISH_MOSS_STEM, class_1921.method_23581());

        BlockRenderLayerMap.INSTANCE.putBlock(AvisAmmo.SNIPER_BOX, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(AvisAmmo.INFINITE_BOX, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(AvisAmmo.SHOTGUN_BOX, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(AvisAmmo.PISTOL_BOX, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(AvisAmmo.RIFLE_BOX, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(AvisAmmo.BB_JAR, class_1921.method_23581());

        BlockRenderLayerMap.INSTANCE.putBlock(AvisLight.FOXFIRE, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(AvisLight.CEILING_LIGHT, class_1921.method_23581());

        if (logging) LOGGER.info("registering entity render stuff");
        // Several entity types share one renderer class: every throwable uses
        // ThrowableEntityRenderer and all five car types use CarEntityRenderer, each car paired
        // below with its own model layer.
        EntityRendererRegistry.register(AvisEntities.CROCODILE, CrocodileRenderer::new);
        EntityRendererRegistry.register(AvisEntities.CASSOWARY, CassowaryRenderer::new);
        EntityRendererRegistry.register(AvisEntities.BUTTERFLY, ButterflyRenderer::new);
        EntityRendererRegistry.register(AvisEntities.DRAGONFLY, DragonflyRenderer::new);
        EntityRendererRegistry.register(AvisEntities.FALCON, FalconRenderer::new);
        EntityRendererRegistry.register(AvisEntities.DEER, DeerRenderer::new);
        EntityRendererRegistry.register(AvisEntities.COYOTE, CoyoteRenderer::new);
        EntityRendererRegistry.register(AvisEntities.BOAR, BoarRenderer::new);
        EntityRendererRegistry.register(AvisEntities.SHOEBILL, ShoebillRenderer::new);
        EntityRendererRegistry.register(AvisEntities.MOUNTAINLION, LionRenderer::new);
        EntityRendererRegistry.register(AvisEntities.BLACKBEAR, BlackBearRenderer::new);
        EntityRendererRegistry.register(AvisEntities.YAK, YakRenderer::new);
        EntityRendererRegistry.register(AvisEntities.TITMOUSE, TitmouseRenderer::new);
        EntityRendererRegistry.register(AvisEntities.CARDINAL, CardinalRenderer::new);
        EntityRendererRegistry.register(AvisEntities.MOURNING_DOVE, MourningDoveRenderer::new);
        EntityRendererRegistry.register(AvisEntities.DOWNY_WOODPECKER, DownyWoodpeckerRenderer::new);
        EntityRendererRegistry.register(AvisEntities.HIPPO, HippoRenderer::new);
        EntityRendererRegistry.register(AvisEntities.RATTLESNAKE, RattlesnakeRenderer::new);
        EntityRendererRegistry.register(AvisEntities.THROWING_KNIFE_ENTITY, ThrowableEntityRenderer::new);
        EntityRendererRegistry.register(AvisEntities.METAL_SPEAR_ENTITY, ThrowableEntityRenderer::new);
        EntityRendererRegistry.register(AvisEntities.STONE_SPEAR_ENTITY, ThrowableEntityRenderer::new);
        EntityRendererRegistry.register(AvisEntities.TOMAHAWK_ENTITY, ThrowableEntityRenderer::new);
        EntityRendererRegistry.register(AvisEntities.CHAKRAM_ENTITY, ThrowableEntityRenderer::new);
        EntityRendererRegistry.register(AvisEntities.AMETHYST_CHAKRAM_ENTITY, ThrowableEntityRenderer::new);
        EntityRendererRegistry.register(AvisEntities.TOPAZ_CHAKRAM_ENTITY, ThrowableEntityRenderer::new);
        EntityRendererRegistry.register(AvisEntities.BIXBITE_CHAKRAM_ENTITY, ThrowableEntityRenderer::new);
        EntityRendererRegistry.register(AvisEntities.C4_ENTITY, C4EntityRenderer::new);
        EntityRendererRegistry.register(AvisEntities.GRENADE_ENTITY, GrenadeEntityRenderer::new);
        EntityRendererRegistry.register(AvisEntities.GLOWING_GREEN_FRUIT, GreenFruitRenderer::new);
        EntityRendererRegistry.register(AvisEntities.SEDAN, CarEntityRenderer::new);
        EntityRendererRegistry.register(AvisEntities.WAGON, CarEntityRenderer::new);
        EntityRendererRegistry.register(AvisEntities.MUSCLE_CAR, CarEntityRenderer::new);
        EntityRendererRegistry.register(AvisEntities.OLD_ELECTRIC_CAR, CarEntityRenderer::new);
        EntityRendererRegistry.register(AvisEntities.SEDAN2, CarEntityRenderer::new);

        // Each model layer is bound to the method that builds its textured model data; the car
        // layers map to SedanModel, WagonModel, MuscleModel, SixSevenModel for OLD_ELECTRIC_CAR,
        // and Sedan2Model.
        EntityModelLayerRegistry.registerModelLayer(AvisModelLayers.CROCODILE, CrocodileModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(AvisModelLayers.CASSOWARY, CassowaryModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(AvisModelLayers.BUTTERFLY, ButterflyModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(AvisModelLayers.DRAGONFLY, DragonflyModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(AvisModelLayers.FALCON, FalconModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(AvisModelLayers.DEER, DeerModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(AvisModelLayers.COYOTE, CoyoteModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(AvisModelLayers.BOAR, BoarModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(AvisModelLayers.SHOEBILL, ShoebillModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(AvisModelLayers.MOUNTAINLION, LionModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(AvisModelLayers.BLACKBEAR, BlackBearModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(AvisModelLayers.YAK, YakModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(AvisModelLayers.TITMOUSE, TitmouseModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(AvisModelLayers.CARDINAL, CardinalModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(AvisModelLayers.MOURNING_DOVE, MourningDoveModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(AvisModelLayers.DOWNY_WOODPECKER, DownyWoodpeckerModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(AvisModelLayers.HIPPO, HippoModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(AvisModelLayers.RATTLESNAKE, RattlesnakeModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(AvisModelLayers.C4, C4Model::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(AvisModelLayers.GRENADE, GrenadeModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(AvisModelLayers.GREEN_FRUIT, GreenFruitModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(AvisModelLayers.SEDAN, SedanModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(AvisModelLayers.WAGON, WagonModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(AvisModelLayers.MUSCLE_CAR, MuscleModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(AvisModelLayers.OLD_ELECTRIC_CAR, SixSevenModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(AvisModelLayers.SEDAN2, Sedan2Model::getTexturedModelData);

        // Both crate layers are built by the same getCrateModel method, while the cabinet,
        // cardboard box and nightstand each have their own builder.
        EntityModelLayerRegistry.registerModelLayer(AvisModelLayers.WOODEN_CRATE, GenericContainerRenderer::getCrateModel);
        EntityModelLayerRegistry.registerModelLayer(AvisModelLayers.METAL_CRATE, GenericContainerRenderer::getCrateModel);
        EntityModelLayerRegistry.registerModelLayer(AvisModelLayers.CABINET, GenericContainerRenderer::getCabinetModel);
        EntityModelLayerRegistry.registerModelLayer(AvisModelLayers.CARDBOARD_BOX, GenericContainerRenderer::getCardboardBoxModel);
        EntityModelLayerRegistry.registerModelLayer(AvisModelLayers.NIGHTSTAND, GenericContainerRenderer::getNightstandModel);

        // Pairs each screen handler type with the screen constructor used to open it on the
        // client.
        class_3929.method_17542(FuelGeneratorScreenHandler.FUELGEN_SCREEN, FuelGeneratorHandledScreen::new);
        class_3929.method_17542(AvisContainerScreenHandler.GENERIC_CONTAINER_SCREEN, AvisContainerHandledScreen::new);

        // Each of the three glove items gets its own AvisGloveRenderer instance.
        BuiltinItemRendererRegistry.INSTANCE.register(AvisGloveItem.BIXBITE_GLOVE, new AvisGloveRenderer());
        BuiltinItemRendererRegistry.INSTANCE.register(AvisGloveItem.TOPAZ_GLOVE, new AvisGloveRenderer());
        BuiltinItemRendererRegistry.INSTANCE.register(AvisGloveItem.AMETHYST_GLOVE, new AvisGloveRenderer());
        // Container items are drawn by building a GenericContainerEntity at class_2338.field_10980
        // with the block's default state and passing it to method_31975().method_23077. The
        // translate by (0.5, 1.5, 0.5) and the 180-degree turn about field_40714 are applied to
        // the item's matrix stack first; the other four registrations below repeat this with their
        // own entity type and block.
        BuiltinItemRendererRegistry.INSTANCE.register(
                AvisGenericContainer.CABINET.method_8389(),
                (stack, mode, matrices, vertexConsumers, light, overlay) -> {
                    matrices.method_22904(0.5, 1.5, 0.5);
                    matrices.method_22907(class_7833.field_40714.rotationDegrees(180));

                    // A new dummy entity is built on every draw call and is never added to a
                    // world.
                    GenericContainerEntity dummy = new GenericContainerEntity(AvisBlockEntities.CABINET_ENTITY, class_2338.field_10980, AvisGenericContainer.CABINET.method_9564());

                    class_310.method_1551().method_31975().method_23077(
                            dummy, matrices, vertexConsumers, light, overlay
                    );
                }
        );
        BuiltinItemRendererRegistry.INSTANCE.register(
                AvisGenericContainer.WOODEN_CRATE.method_8389(),
                (stack, mode, matrices, vertexConsumers, light, overlay) -> {
                    matrices.method_22904(0.5, 1.5, 0.5);
                    matrices.method_22907(class_7833.field_40714.rotationDegrees(180));

                    GenericContainerEntity dummy = new GenericContainerEntity(AvisBlockEntities.CRATE_ENTITY, class_2338.field_10980, AvisGenericContainer.WOODEN_CRATE.method_9564());

                    class_310.method_1551().method_31975().method_23077(
                            dummy, matrices, vertexConsumers, light, overlay
                    );
                }
        );
        BuiltinItemRendererRegistry.INSTANCE.register(
                AvisGenericContainer.CARDBOARD_BOX.method_8389(),
                (stack, mode, matrices, vertexConsumers, light, overlay) -> {
                    matrices.method_22904(0.5, 1.5, 0.5);
                    matrices.method_22907(class_7833.field_40714.rotationDegrees(180));

                    GenericContainerEntity dummy = new GenericContainerEntity(AvisBlockEntities.CARDBOARD_BOX_ENTITY, class_2338.field_10980, AvisGenericContainer.CARDBOARD_BOX.method_9564());

                    class_310.method_1551().method_31975().method_23077(
                            dummy, matrices, vertexConsumers, light, overlay
                    );
                }
        );
        BuiltinItemRendererRegistry.INSTANCE.register(
                AvisGenericContainer.METAL_CRATE.method_8389(),
                (stack, mode, matrices, vertexConsumers, light, overlay) -> {
                    matrices.method_22904(0.5, 1.5, 0.5);
                    matrices.method_22907(class_7833.field_40714.rotationDegrees(180));

                    GenericContainerEntity dummy = new GenericContainerEntity(AvisBlockEntities.METAL_CRATE_ENTITY, class_2338.field_10980, AvisGenericContainer.METAL_CRATE.method_9564());

                    class_310.method_1551().method_31975().method_23077(
                            dummy, matrices, vertexConsumers, light, overlay
                    );
                }
        );
        BuiltinItemRendererRegistry.INSTANCE.register(
                AvisGenericContainer.NIGHTSTAND.method_8389(),
                (stack, mode, matrices, vertexConsumers, light, overlay) -> {
                    matrices.method_22904(0.5, 1.5, 0.5);
                    matrices.method_22907(class_7833.field_40714.rotationDegrees(180));

                    GenericContainerEntity dummy = new GenericContainerEntity(AvisBlockEntities.NIGHTSTAND_ENTITY, class_2338.field_10980, AvisGenericContainer.NIGHTSTAND.method_9564());

                    class_310.method_1551().method_31975().method_23077(
                            dummy, matrices, vertexConsumers, light, overlay
                    );
                }
        );

        // default keys: V, R, left alt, Z
        class_304 flashlightKey = KeyBindingHelper.registerKeyBinding(new class_304("avis.key.flashlight", class_3675.class_307.field_1668, 86, "avis.avis"));
        // All four bindings share the avis.avis category; the start-of-tick handlers read
        // flashlightKey and reloadKey with method_1436 for one-shot presses, and zoomKey and
        // pingKey with method_1434 for held state.
        class_304 reloadKey = KeyBindingHelper.registerKeyBinding(new class_304("avis.key.reload", class_3675.class_307.field_1668, 82, "avis.avis"));
        class_304 zoomKey = KeyBindingHelper.registerKeyBinding(new class_304("avis.key.zoom", class_3675.class_307.field_1668, 342, "avis.avis"));
        class_304 pingKey = KeyBindingHelper.registerKeyBinding(new class_304("avis.key.ping", class_3675.class_307.field_1668, 90, "avis.avis"));

        // Checked once at startup; the rebinding below is attempted only when the "iris" mod id is
        // loaded.
        boolean isIrisLoaded = FabricLoader.getInstance().isModLoaded("iris");
        // One-element array so the screen lambda can flip it; it keeps the rebinding to one run
        // per session even if the first-launch flag comes back true.
        boolean[] keysReboundOnce = {false};
        if (logging) LOGGER.info("obliterating iris keybind");
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {

            // Runs every time a class_442 screen finishes its init.
            if (screen instanceof class_442) {
                int hour = ZonedDateTime.now().getHour(); // Gets the user's system hour

                // Day covers system hours 6 through 19: at 19:59 systemDay is true, at 20:00 it is
                // false.
                AvisUtil.systemDay = hour >= 6 && hour < 20;

                // The flag is cleared after the first pass, so later inits of this screen skip the
                // block; it is cleared even when the "iris" mod id is absent and no rebinding
                // happens.
                if (ClientConfigManager.getFirstLaunch()) {
                    if (client.field_1690 != null && isIrisLoaded && !keysReboundOnce[0]) {
                        keysReboundOnce[0] = true;

                        //rebinds all other uses of "R" to J (for shaders)
                        class_3675.class_306 jKey = class_3675.class_307.field_1668.method_1447(74);

                        for (class_304 key : client.field_1690.field_1839) {
                            // Every binding other than avis.key.reload that currently matches key
                            // code 82 through method_1417(82, -1) is moved to jKey and logged by
                            // name; avis.key.reload keeps 82.
                            if (!key.method_1431().equals("avis.key.reload") && key.method_1417(82, -1)) {
                                LOGGER.info("rebinding {}", key.method_1431());
                                key.method_1422(jKey);
                            }
                        }
                        // class_304.method_1426() is called once, after the loop has changed all
                        // matching bindings.
                        class_304.method_1426();
                    }

                    ClientConfigManager.setFirstLaunch(false);
                }
            }
        });

        if (logging) LOGGER.info("registering client events");
        // Polled every client tick. When AvisUtil.nonAvisError is true it disconnects with the
        // message "Not an avis server." and switches to a class_419 screen whose parent chain is
        // class_500 over class_442.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            client.execute(() -> {
                if (AvisUtil.nonAvisError) {
                    // The disconnect needs both method_1562() and its method_48296() to be
                    // present, but the screen switch below happens either way.
                    if (client.method_1562() != null && client.method_1562().method_48296() != null) {
                        client.method_1562().method_48296().method_10747(class_2561.method_43470("Not an avis server."));
                    }

                    client.method_1507(
                            new class_419(
                                    new class_500(new class_442()),
                                    class_2561.method_43470(""),
                                    class_2561.method_43470("Not an avis server.")
                            )
                    );

                    // Cleared after handling so the disconnect and screen switch happen once per
                    // raised flag instead of every tick.
                    AvisUtil.nonAvisError = false;
                }
            });
        });

        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            client.execute(() -> {
                // Same pattern as nonAvisError but checked on join; the message comes from
                // AvisUtil.badVersionErrorText, and an empty text falls back to "Incompatible avis
                // version. (unknown)".
                if (AvisUtil.badVersionError) {
                    if (client.method_1562() != null && client.method_1562().method_48296() != null) {
                        client.method_1562().method_48296().method_10747(class_2561.method_43470(AvisUtil.badVersionErrorText.isEmpty() ? "Incompatible avis version. (unknown)" : AvisUtil.badVersionErrorText));
                    }

                    client.method_1507(
                            new class_419(
                                    new class_500(new class_442()),
                                    class_2561.method_43470(""),
                                    class_2561.method_43470(AvisUtil.badVersionErrorText.isEmpty() ? "Incompatible avis version. (unknown)" : AvisUtil.badVersionErrorText)
                            )
                    );

                    // Both are reset so the next join does not show the same error again.
                    AvisUtil.badVersionErrorText = "";
                    AvisUtil.badVersionError = false;
                }
            });
        });

        // Clears the session state that packet receivers and tick handlers fill, so a later
        // connection starts with empty lists, maps and caches and with flags such as isAvisWorld,
        // clientIntermission, movementFrozen, nightmare and eatingDisabled false.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            AvisTutorialHandler.inTutorial = false;
            StatusBar.currentStatusList.clear();
            FloatingText.floatingTextList.clear();
            ObjectiveMarker.objectiveList.clear();
            ObjectiveMarker.wallhackObjectiveList.clear();
            AvisUtil.nightmare = false;
            // Locked on the list itself, the same lock the start-of-tick flashlight code takes
            // when it clears this list.
            synchronized (AvisUtil.flashlightPosList) {
                AvisUtil.flashlightPosList.clear();
            }
            AvisUtil.faceColorMap.clear();
            AvisUtil.ammoTypeTotals.clear();
            AvisUtil.lastShootTimes.clear();
            AvisUtil.customFaces.clear();
            AvisUtil.hasCustomFace.clear();
            AvisUtil.swayX = 0;
            AvisUtil.swayZ = 0;
            AvisEyes.FACE_TEXTURE_CACHE.clear();
            AvisFlashlight.flashOn = false;
            AvisUtil.clientFriends.clear();
            AvisUtil.clientSpawnPoints.clear();
            AvisUtil.refillPosList.clear();
            AvisUtil.resistLoopSounds.clear();
            // Set to null so the HEAL_WHIRR_PLAY receiver will start a fresh loop on the next
            // connection.
            AvisUtil.healingLoopSound = null;
            AvisUtil.isAvisWorld = false;
            AvisUtil.clientIntermission = false;
            AvisUtil.movementFrozen = false;
            Avis.eatingDisabled = false;
        });

        // Game-rule listeners are registered by AvisClientGameRules.
        AvisClientGameRules.registerEvents();
        // Draws the status bar and the top-left position, fps and ping lines on every HUD frame.
        HudRenderCallback.EVENT.register((drawContext, tickCounter) -> {
            class_310 client = class_310.method_1551();

            // Hide if F3 is open or player hidden HUD
            if (client.field_1690.field_1842 || client.field_1690.field_1866) {
                return;
            }

            // Drawn after the early return above, so the status bar hides together with the text
            // lines.
            StatusBar.render(drawContext, client);

            // --- Build combined HUD element list (pos + fps + ping) ---
            List<class_2561> elements = new ArrayList<>();
            // yOffset stays 0 without a position line, so the fps/ping line then moves up to y =
            // 2; with one it starts at y = 14.
            int yOffset = 0; // where to start drawing the combined line

            // POS
            if (ClientConfigManager.getShowPos() && client.field_1724 != null) {
                // Block position and facing come from field_1724; method_10161 indexes the facing
                // 0 to 3 and the switch turns that into an axis label, e.g. 1 gives "-X" and 3
                // gives "+X".
                class_2338 pos = client.field_1724.method_24515();
                class_2350 direction = client.field_1724.method_5735();

                String facing = direction.method_15434().toLowerCase();
                String facingAxis = switch (direction.method_10161()) {
                    case 0 -> "+Z";
                    case 1 -> "-X";
                    case 2 -> "-Z";
                    case 3 -> "+X";
                    default -> "";
                };

                class_2561 posText;

                // In nightmare mode the shown coordinates are multiplied by a scale driven by
                // AvisUtil.eggTensity: scale = 1 + eggTensity / 0.31 * 10000. With eggTensity 0
                // the scale is 1; with 0.0031 it is 101, so x = 100 shows as 10100.
                if (AvisUtil.nightmare) {
                    float scale = 1 + AvisUtil.eggTensity / 0.31f * 10000f;

                    long scaledX = Math.round(pos.method_10263() * scale);
                    long scaledY = Math.round(pos.method_10264() * scale);
                    long scaledZ = Math.round(pos.method_10260() * scale);

                    // Any axis reaching 10,000,000 in magnitude turns the whole line into "Inf"
                    // styled field_1079, e.g. scale 101 with z = 100000 gives 10,100,000.
                    if (Math.abs(scaledX) >= 10_000_000
                            || Math.abs(scaledY) >= 10_000_000
                            || Math.abs(scaledZ) >= 10_000_000) {

                        posText = class_2561.method_43470("[x: Inf, y: Inf, z: Inf] " + facing + " (" + facingAxis + ")")
                                .method_27694(s -> s.method_10977(class_124.field_1079));
                    } else {
                        posText = class_2561.method_43470("[x: " + scaledX +
                                        ", y: " + scaledY +
                                        ", z: " + scaledZ + "] " +
                                        facing + " (" + facingAxis + ")")
                                .method_27694(s -> s.method_10977(class_124.field_1068));
                    }
                } else {
                    // Normal mode: the coordinates, a " | " styled field_1063, then facing and
                    // axis, with field_1068 applied to the whole text.
                    posText = class_2561.method_43470("[x: " + pos.method_10263() +
                                    ", y: " + pos.method_10264() +
                                    ", z: " + pos.method_10260() + "]")
                            .method_10852(class_2561.method_43470(" | ")
                                    .method_27692(class_124.field_1063))
                            .method_10852(class_2561.method_43470(facing + " (" + facingAxis + ")"))
                            .method_27694(s -> s.method_10977(class_124.field_1068));
                }

                // draw POS on its own line
                drawContext.method_27535(client.field_1772, posText, 2, 2, -1);

                // next element will appear on the line below POS
                yOffset = 10 + 2;
            }

            // FPS
            if (ClientConfigManager.getShowFps()) {
                // FPS from method_47599 is added first, so it always comes before ping in the
                // combined line.
                elements.add(class_2561.method_43470(client.method_47599() + " fps")
                        .method_27694(s -> s.method_10977(class_124.field_1068)));
            }

            // PING
            if (ClientConfigManager.getShowPing()
                    && client.field_1724 != null
                    && client.method_1562() != null) {

                // The value shown is AvisUtil.ping, the smoothed figure kept by the
                // REAL_PING_TO_CLIENT receiver; the entry from method_2871 is only checked for
                // null and not read.
                class_640 entry = client.method_1562().method_2871(client.field_1724.method_5667());

                if (entry != null) {
                    int ping = (int) AvisUtil.ping;

                    // Thresholds: above 300 ms field_1061, above 150 ms field_1054, otherwise
                    // field_1068; e.g. 200 ms picks field_1054 and exactly 150 picks field_1068.
                    class_124 color = ping > 300 ? class_124.field_1061 :
                            (ping > 150 ? class_124.field_1054 : class_124.field_1068);

                    elements.add(class_2561.method_43470("ping: " + ping + " ms")
                            .method_27694(s -> s.method_10977(color)));
                }
            }

            // --- Draw combined elements if there are any ---
            if (!elements.isEmpty()) {
                // Joins the elements pairwise with a " | " styled field_1063, e.g. fps then ping
                // gives "60 fps | ping: 40 ms".
                class_2561 hudText = elements.get(0);

                for (int i = 1; i < elements.size(); i++) {
                    hudText = class_2561.method_43473()
                            .method_10852(hudText)
                            .method_10852(class_2561.method_43470(" | ")
                                    .method_27694(s -> s.method_10977(class_124.field_1063)))
                            .method_10852(elements.get(i));
                }

                // use yOffset so we start on the correct line (under POS if present)
                drawContext.method_27535(client.field_1772, hudText, 2, 2 + yOffset, -1);
            }
        });

        // method_30274(1.0F) is treated as a fraction: below 0.25 or above 0.75 counts as day, so
        // 0.1 and 0.9 set clientDay true and 0.5 sets it false. clientDay gates the night ambience
        // in the world-tick handler.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 != null && client.field_1687 != null) {
                float f = client.field_1687.method_30274(1.0F);
                AvisUtil.clientDay = f < 0.25f || f > 0.75f;
            }
        });


        // Sends the current wall-clock millis when field_1724.field_6012 is a multiple of 40 (0,
        // 40, 80 and so on); the REAL_PING_TO_CLIENT receiver reads a long back as the send time.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null) {
                return;
            }

            if (client.field_1724.field_6012 % 40 != 0) {
                return;
            }

            class_2540 buf = PacketByteBufs.create();
            buf.writeLong(System.currentTimeMillis());

            ClientPlayNetworking.send(AvisPackets.REAL_PING, buf);
        });

         // Flag receivers like this one and IS_AVIS_WORLD only set a static; both flags are reset
         // in the disconnect handler.
         ClientPlayNetworking.registerGlobalReceiver(AvisPackets.IN_TUTORIAL, (client, handler, buf, responseSender) -> {
            AvisTutorialHandler.inTutorial = true;
        });

        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.IS_AVIS_WORLD, (client, handler, buf, responseSender) -> {
            AvisUtil.isAvisWorld = true;
        });

        // All four values are read before the world check; the FLASH particle is then spawned on
        // the client thread with -1.0f and the int id as the last two arguments.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.MUZZLE_FLASH, (client, handler, buf, responseSender) -> {
            double x = buf.readDouble();
            double y = buf.readDouble();
            double z = buf.readDouble();
            int id = buf.readInt();

            if (client.field_1687 == null) {
                return;
            }

            client.execute(() -> {
                client.field_1687.method_8406(AvisParticleTypes.FLASH, x, y, z, 0, -1.0f, id);
            });
        });

        // Round trip: the echoed send time is subtracted from now and blended with the old value
        // as 0.33 of the new sample plus 0.67 of the previous one. E.g. previous 100 and raw 160
        // give 52.8 + 67 = 119.8, stored as 119. The smoothed value goes back out in
        // REAL_PING_TO_SERVER.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.REAL_PING_TO_CLIENT, (client, handler, buf, responseSender) -> {
            long sentTime = buf.readLong();
            long rawPing = System.currentTimeMillis() - sentTime;

            float smooth = 0.33f;
            long ping = (long)((smooth) * rawPing + (1 - smooth) * AvisUtil.ping);
            AvisUtil.ping = ping;

            class_2540 buf2 = PacketByteBufs.create();
            buf2.writeLong(ping);

            ClientPlayNetworking.send(AvisPackets.REAL_PING_TO_SERVER, buf2);
        });

        // Replaces pingMap wholesale; reading stops after 100000 entries, so a larger size reads
        // only the first 100000.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.PING_LIST, ((client, handler, buf, responseSender) -> {
            AvisUtil.pingMap.clear();

            int size = buf.readInt();

            for (int i = 0; i < Math.min(size, 100000); i++) {
                UUID uuid = buf.method_10790();
                long ping = buf.readLong();

                AvisUtil.pingMap.put(uuid, ping);
            }
        }));

        // Each entry is a UUID, an int face color, a boolean and, only when the boolean is true, a
        // byte array; the reads must follow the sender's order. Entries are merged into the maps
        // without clearing them, so players absent from this packet keep their earlier values.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.FACE_LIST, ((client, handler, buf, responseSender) -> {
            int size = buf.readInt();

            for (int i = 0; i < Math.min(size, 100000); i++) {
                UUID uuid = buf.method_10790();

                int faceColor = buf.readInt();
                AvisUtil.faceColorMap.put(uuid, faceColor);

                boolean hasFace = buf.readBoolean();
                AvisUtil.hasCustomFace.put(uuid, hasFace);

                if (hasFace) {
                    byte[] faceByteArray = buf.method_10795();

                    // parseByteArray turns the bytes into the boolean[][] grid that customFaces
                    // stores.
                    boolean[][] faceData = AvisUtil.parseByteArray(faceByteArray);

                    AvisUtil.customFaces.put(uuid, faceData);
                }
            }
        }));

        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.MODE_CHANGED, ((client, handler, buf, responseSender) -> {
            // The mode string gates the level-entry messages, which run only for "normal" in any
            // case, and the scoreboard request key, which works in every other mode.
            String mode = buf.method_10800(Short.MAX_VALUE);
            AvisUtil.mode = mode;
        }));

        // Rebuilds both scoreboard maps from scratch: a hunger-games flag, then only when it is
        // true a count and UUID/wins pairs, then a count and UUID/kills/deaths triples.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.SEND_SCOREBOARD, ((client, handler, buf, responseSender) -> {
            AvisUtil.clientKDMap.clear();
            AvisUtil.clientHgWins.clear();

            boolean hungergames = buf.readBoolean();

            if (hungergames) {
                int hgSize = buf.readInt();

                for (int i = 0; i < hgSize; i++) {
                    UUID uuid = buf.method_10790();
                    int wins = buf.readInt();
                    AvisUtil.clientHgWins.put(uuid, wins);
                }
            }

            int size = buf.readInt();

            for (int i = 0; i < size; i++) {
                UUID uuid = buf.method_10790();

                int kills = buf.readInt();
                int deaths = buf.readInt();

                AvisUtil.clientKDMap.put(uuid, new AvisUtil.KD(kills, deaths));
            }
        }));

        // clientIntermission set here is compared with lastClientIntermission by the end-of-tick
        // scoreboard logic to request the scoreboard.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.INTERMISSION_START, (client, handler, buf, responseSender) -> {
            AvisUtil.clientIntermission = true;
        });

        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.INTERMISSION_END, (client, handler, buf, responseSender) -> {
            AvisUtil.clientIntermission = false;
        });

        // Reads name, result code and pending flag, and pending takes priority over the code. Code
        // 1 prints "is now your friend", 0 "sent friend request", 2 "already your friend", and any
        // other value the already-sent message.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.ADD_FRIEND_FEEDBACK, (client, handler, buf, responseSender) -> {
            String targetName = buf.method_10800(Short.MAX_VALUE);
            int added = buf.readInt();
            boolean pending = buf.readBoolean();

            if (client.field_1724 == null) {
                return;
            }

            if (pending) {
                client.field_1724.method_43496(class_2561.method_43470(targetName + " has requested to be your friend, do /avisclient addfriend " + targetName + " to accept").method_27694(style -> style.method_10977(class_124.field_1075)));
            } else if (added == 1) {
                client.field_1724.method_43496(class_2561.method_43470(targetName + " is now your friend").method_27694(style -> style.method_10977(class_124.field_1060)));
            } else if (added == 0) {
                client.field_1724.method_43496(class_2561.method_43470("sent friend request to " + targetName).method_27694(style -> style.method_10977(class_124.field_1060)));
            } else if (added == 2) {
                client.field_1724.method_43496(class_2561.method_43470(targetName + " is already your friend").method_27694(style -> style.method_10977(class_124.field_1061)));
            } else {
                client.field_1724.method_43496(class_2561.method_43470("you have already sent a request to " + targetName).method_27694(style -> style.method_10977(class_124.field_1061)));
            }
        });

        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.ADD_CLIENT_FRIENDS, (client, handler, buf, responseSender) -> {
            // The count is read with method_10816 while most other lists here use readInt, so the
            // sender has to write it in the matching form.
            int size = buf.method_10816();

            for (int i = 0; i < size; i++) {
                // UUIDs are added without clearing first, so repeated packets accumulate; the
                // disconnect handler is what empties the collection.
                AvisUtil.clientFriends.add(buf.method_10790());
            }
        });

        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.REMOVE_CLIENT_FRIEND, (client, handler, buf, responseSender) -> {
            // The friend is removed before the null check on field_1724, so the collection updates
            // even when no chat message can be shown.
            UUID toRemove = buf.method_10790();
            String removedName = buf.method_10800(Short.MAX_VALUE);

            AvisUtil.clientFriends.remove(toRemove);

            if (client.field_1724 == null) {
                return;
            }

            client.field_1724.method_43496(class_2561.method_43470(removedName + " has been removed from your friends list").method_27694(style -> style.method_10977(class_124.field_1061)));
        });

        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.HEAL_START_PLAY, (client, handler, buf, responseSender) -> {
            // The heal receivers all defer to the client thread and do nothing while field_1724 is
            // null.
            client.execute(() -> {
                if (client.field_1724 == null) {
                    return;
                }

                client.field_1724.method_5783(AvisSounds.HEAL_START, 0.65f, 1.0f);
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.HEAL_DONE_PLAY, (client, handler, buf, responseSender) -> {
            boolean full = buf.readBoolean();
            client.execute(() -> {
                if (client.field_1724 == null) return;

                // HEAL_DONE plays only when the packet's flag is true; otherwise the packet has no
                // effect.
                if (full) client.field_1724.method_5783(AvisSounds.HEAL_DONE, 0.35f, 1.5f);
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.HEAL_WHIRR_PLAY, (client, handler, buf, responseSender) -> {
            client.execute(() -> {
                if (client.field_1724 == null) return;

                // A loop starts only when none is stored or the stored one no longer passes
                // method_4877, and field_1724.method_5805() is true, so repeated packets do not
                // stack loops.
                if ((AvisUtil.healingLoopSound == null || !client.method_1483().method_4877(AvisUtil.healingLoopSound))
                        && client.field_1724.method_5805()) {
                    AvisUtil.healingLoopSound = new AvisMovingSound(
                            AvisSounds.HEAL_WHIRR,
                            class_3419.field_15248,
                            client.field_1724,
                            class_1799.field_8037,
                            true,
                            0.65f
                    );

                    client.method_1483().method_4873(AvisUtil.healingLoopSound);
                }
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.HEAL_WHIRR_STOP, (client, handler, buf, responseSender) -> {
            client.execute(() -> {
                if (client.field_1724 == null || AvisUtil.healingLoopSound == null) return;

                // Stops and forgets the loop; a start-of-tick handler below also stops it once
                // field_1724.method_29504() is true.
                client.method_1483().method_4870(AvisUtil.healingLoopSound);
                AvisUtil.healingLoopSound = null;
            });
        });

        // One looping glove sound per entity UUID, held in resistLoopSounds until RESIST_LOOP_STOP
        // or disconnect. The sound follows the entity whose id the packet names, and the self flag
        // picks GLOVE_POWER_DEEP with 1.0f or GLOVE_POWER with 2.0f as the last constructor
        // argument.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.RESIST_LOOP_PLAY, (client, handler, buf, responseSender) -> {
            int id = buf.readInt();
            boolean self = buf.readBoolean();

            client.execute(() -> {
                if (client.field_1724 == null || client.field_1687 == null) {
                    return;
                }

                class_1297 entity = client.field_1687.method_8469(id);
                if (entity == null) return;

                // Only entities passing method_5709() are cast to class_1309; any other entity
                // ends the handler.
                class_1309 livingEntity = entity.method_5709() ? (class_1309) entity : null;
                if (livingEntity == null) return;

                UUID uuid = livingEntity.method_5667();

                // A second PLAY for an entity that already has a loop does nothing, which keeps
                // one loop per entity.
                if (!AvisUtil.resistLoopSounds.containsKey(uuid)) {
                    if (client.field_1724.method_5667() == uuid) {
                        AvisUtil.isClientDragged = true;
                    }

                    AvisUtil.resistLoopSounds.put(uuid, new AvisMovingSound(
                            self ? AvisSounds.GLOVE_POWER_DEEP : AvisSounds.GLOVE_POWER,
                            class_3419.field_15248,
                            livingEntity,
                            class_1799.field_8037,
                            true,
                            self ? 1.0f : 2.0f
                    ));
                    client.method_1483().method_4873(AvisUtil.resistLoopSounds.get(uuid));
                }
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.RESIST_LOOP_STOP, (client, handler, buf, responseSender) -> {
            int id = buf.readInt();

            client.execute(() -> {
                if (client.field_1724 == null || client.field_1687 == null) {
                    return;
                }

                class_1297 entity = client.field_1687.method_8469(id);
                if (entity == null) return;

                class_1309 livingEntity = entity.method_5709() ? (class_1309) entity : null;
                if (livingEntity == null) return;

                UUID uuid = livingEntity.method_5667();

                // Stop mirrors PLAY: only an entity with a stored loop is handled, and its loop is
                // stopped and its map entry removed.
                if (AvisUtil.resistLoopSounds.containsKey(uuid)) {
                    if (client.field_1724.method_5667() == uuid) {
                        AvisUtil.isClientDragged = false;
                    }

                    client.method_1483().method_4870(AvisUtil.resistLoopSounds.get(uuid));
                    AvisUtil.resistLoopSounds.remove(uuid);
                }
            });
        });

        // Positions are read into a list right away (at most 100000), so the deferred
        // client-thread part never touches the buffer; it then plays one beacon sound and spawns a
        // DANGER particle at each point.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.HUNGERGAMES_BEACON, (client, handler, buf, responseSender) -> {
            int size = buf.readInt();

            List<Vector3f> positions = new ArrayList<>();

            for (int i = 0; i < Math.min(size, 100000); i++) {
                float x = buf.readFloat();
                float y = buf.readFloat();
                float z = buf.readFloat();

                positions.add(new Vector3f(x, y, z));
            }

            client.execute(() -> {
                if (client.field_1724 == null) {
                    return;
                }

                client.field_1724.method_5783(AvisSounds.HUNGERGAMES_BEACON, 0.9f, 1.0f);

                for (Vector3f pos : positions) {
                    client.field_1687.method_8406(AvisParticleTypes.DANGER, pos.x, pos.y, pos.z, 0.0, 0.0, 0.0);
                }
            });
        });

        // Flare particle with the packet's position and velocity, spawned through
        // field_1713.method_3056 once a world exists.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.CLIENT_SPAWN_FLARE, (client, handler, buf, responseSender) -> {
            double x = buf.readDouble();
            double y = buf.readDouble();
            double z = buf.readDouble();

            double vx = buf.readDouble();
            double vy = buf.readDouble();
            double vz = buf.readDouble();

            client.execute(() -> {
                class_638 world = client.field_1687;

                if (world == null) {
                    return;
                }

                client.field_1713.method_3056(AvisParticleTypes.FLARE, x, y, z, vx, vy, vz);
            });
        });

        // Night ambience: while clientDay is false there is a 1-in-80 chance per world tick to
        // pick a spot 15 to 45 blocks from field_1724 at a random angle, find grass in that column
        // and play crickets or frogs depending on its z band.
        ClientTickEvents.START_WORLD_TICK.register(world -> {
            if (world == null) {
                return;
            }

            if (!AvisUtil.clientDay) {
                class_5819 random = world.method_8409();

                if (random.method_43048(80) != 0) {
                    return; // Only run roughly once every 80 ticks
                }

                class_2338 playerPos = class_310.method_1551().field_1724.method_24515();

                int distance = 15 + random.method_43048(31); // Between 15 and 45 blocks away from the player

                double angle = random.method_43058() * 2 * Math.PI;

                // The int cast truncates the offsets toward zero; e.g. angle 0 and distance 20
                // place the spot 20 blocks along +x with z unchanged.
                int x = playerPos.method_10263() + (int)(Math.cos(angle) * distance);
                int z = playerPos.method_10260() + (int)(Math.sin(angle) * distance);

                int y = world.method_31600();
                class_2338.class_2339 pos = new class_2338.class_2339(x, y, z);

                // search downwards for a grass block
                class_2680 state;
                // Starts at the top Y from method_31600 and steps down one block at a time,
                // skipping air and every block that is not class_2246.field_10219, so the loop
                // stops at the highest such block; reaching the bottom Y from method_31607 first
                // ends the tick with no sound.
                do {
                    if (pos.method_10264() <= world.method_31607()) return;

                    pos.method_10098(class_2350.field_11033);
                    state = world.method_8320(pos);
                } while (state.method_26215() || !state.method_27852(class_2246.field_10219));

                //if it's night, has grass, below ground level 1
                if (z > -AvisWorldConstants.level1End && z <= -AvisWorldConstants.roadEnd && !world.method_8419()) {
                    // Crickets need z in (-level1End, -roadEnd] and world.method_8419() false;
                    // pitch is 0.8 plus up to 0.4, e.g. 0.8 + 0.5 * 0.4 = 1.0. The return keeps
                    // one spot from playing both sounds.
                    world.method_8486(x + 0.5, pos.method_10264() + 1, z + 0.5, AvisSounds.CRICKET_AMBIENT, class_3419.field_15256, 4.0f, 0.8f + random.method_43057() * 0.4f, true);
                    return;
                }

                // Frogs use the positive band [roadEnd, level1End) with a narrower pitch range of
                // 0.9 to 0.95.
                if (z < AvisWorldConstants.level1End && z >= AvisWorldConstants.roadEnd) {
                    world.method_8486(x + 0.5, pos.method_10264() + 1, z + 0.5, AvisSounds.FROGS_AMBIENT, class_3419.field_15256, 4.0f, 0.9f + random.method_43057() * 0.05f, true);
                }
            }
        });

        // Time text for the status bar: when the first status entry is a timer its text is updated
        // in place, otherwise a new timer status is added with 8, 40 and 10 ticks and the timer
        // flag true. This keeps one timer entry instead of one per packet.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.TIME_OVERLAY, (client, handler, buf, responseSender) -> {
                if (client.field_1724 == null) {
                    return;
                }

                class_2561 time = buf.method_10808();
                StatusBar.StatusMessage message = (StatusBar.currentStatusList != null && !StatusBar.currentStatusList.isEmpty() ? StatusBar.currentStatusList.get(0) : null);

                if (message != null && message.timer) {
                    StatusBar.updateTimer(time);
                } else {
                    StatusBar.addStatus(time, 8, 40, 10, true, false);
                }
        });

        // The tick counts and background flag are read in the same order addStatus takes them; the
        // timer flag is always false for these messages.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.SEND_STATUS, (client, handler, buf, responseSender) -> {
            if (client.field_1724 == null) {
                return;
            }

            class_2561 text = buf.method_10808();
            int fadeInTicks = buf.readInt();
            int stayTicks = buf.readInt();
            int fadeOutTicks = buf.readInt();
            boolean background = buf.readBoolean();

            StatusBar.addStatus(text, fadeInTicks, stayTicks, fadeOutTicks, false, background);
        });

        // Server ping marker: the int color is passed as the sixth argument of method_3056 for the
        // PING particle, and the PING sound plays at the same spot with 35f and 0.75f as its last
        // two arguments.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.PING_TOCLIENTS, (client, handler, buf, responseSender) -> {
            double x = buf.readDouble();
            double y = buf.readDouble();
            double z = buf.readDouble();
            int color = buf.readInt();

            client.execute(() -> {
                class_638 world = client.field_1687;

                if (world == null) {
                    return;
                }

                client.field_1713.method_3056(AvisParticleTypes.PING, x, y, z, 0, color, 0);

                world.method_43128(client.field_1724, x, y, z, AvisSounds.PING, class_3419.field_15248, 35f, 0.75f);
            });
        });

        // Stores a player's eye color in faceColorMap, the same map FACE_LIST fills; the write
        // waits until both field_1687 and field_1724 exist.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.EYE_COLOR, (client, handler, buf, responseSender) -> {
            UUID playerUuid = buf.method_10790();
            int eyeColor = buf.readInt();

            client.execute(() -> {
                if (client.field_1687 == null) {
                    return;
                }

                if (client.field_1724 != null) {
                    AvisUtil.faceColorMap.put(playerUuid, eyeColor);
                }
            });
        });

        // canShoot is written straight from the network callback, without client.execute.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.CAN_SHOOT, (client, handler, buf, responseSender) -> {
            AvisUtil.canShoot = buf.readBoolean();
        });

        // Updates only the has-face flag; the face grid itself comes from FACE_LIST or
        // SERVER_FACE_DRAWING_UPDATE.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.SERVER_BEAK_UPDATE, (client, handler, buf, responseSender) -> {
            UUID uuid = buf.method_10790();
            boolean hasCustomFace = buf.readBoolean();

            AvisUtil.hasCustomFace.put(uuid, hasCustomFace);
        });

        // Reads a byte array with a limit of 5; a longer array throws and nothing is stored. On
        // success the parsed grid replaces the old one and invalidateCachedFace drops the cached
        // face for that UUID.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.SERVER_FACE_DRAWING_UPDATE, (client, handler, buf, responseSender) -> {
            UUID uuid = buf.method_10790();

            byte[] data = buf.method_10803(5);

            if (data.length > 5) {
                throw new RuntimeException("client got bad face data length " + data.length + " from " + uuid);
            }

            AvisUtil.customFaces.put(uuid, AvisUtil.parseByteArray(data));
            AvisEyes.invalidateCachedFace(uuid);
        });

        // Both jump-effect receivers resolve the UUID through method_18470 on field_1724's world
        // and skip silently when that player is not loaded.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.DOUBLEJUMP_EFFECTS, (client, handler, buf, responseSender) -> {
            UUID effectPlayerUuid = buf.method_10790();
            boolean hasHighJump = buf.readBoolean();
            boolean upgradedDoubleJump = buf.readBoolean();

            client.execute(() -> {
                if (client.field_1724 == null || client.field_1687 == null) {
                    return;
                }

                class_1657 effectPlayer = client.field_1724.method_5770().method_18470(effectPlayerUuid);

                if (effectPlayer != null) {
                    DoubleJumpEffect.play(effectPlayer, hasHighJump, upgradedDoubleJump);
                }
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.SINGLEJUMP_EFFECTS, (client, handler, buf, responseSender) -> {
            UUID effectPlayerUuid = buf.method_10790();

            client.execute(() -> {
                if (client.field_1724 == null || client.field_1687 == null) {
                    return;
                }

                class_1657 effectPlayer = client.field_1724.method_5770().method_18470(effectPlayerUuid);

                if (effectPlayer != null) {
                    JumpEffect.play(effectPlayer);
                }
            });
        });

        // Clears the editor spawn points on the tick method_7337() goes from true to false.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null) return;
            if (AvisUtil.wasCreative && !client.field_1724.method_7337()) {
                AvisUtil.clientSpawnPoints.clear();
            }
            AvisUtil.wasCreative = client.field_1724.method_7337();

        });

        // Walks the list backwards so remove(i) never shifts an entry still to be visited. An
        // instance is ticked while not done and removed on the first pass that finds it done, so
        // it gets no further tick.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            for (int i = AvisUtil.trailInstances.size() - 1; i >= 0; i--) {
                JumpTrailInstance instance = AvisUtil.trailInstances.get(i);

                if (!instance.done) {
                    instance.tick();
                } else {
                    AvisUtil.trailInstances.remove(i);
                }
            }
        });

        // Spawn points are parsed in the receiver into a local list, then swapped into
        // clientSpawnPoints inside one client-thread task, so the clear and the refill happen
        // together.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.SPAWNPOINTS_TO_CLIENT, (client, handler, buf, responseSender) -> {
            List<SpawnPoint> points = new ArrayList<>();

            int size = buf.readInt();

            for (int i = 0; i < Math.min(size, 100000); i++) {
                SpawnPoint point = SpawnPoint.parseSpawnpointPacket(buf);

                points.add(point);
            }

            client.execute(() -> {
                AvisUtil.clientSpawnPoints.clear();
                AvisUtil.clientSpawnPoints.addAll(points);
            });
        });

        // Main start-of-tick handler; it runs, in this order, the spawn-animation edge, chat
        // bubble aging, status, floating-text and objective ticks, the refill timer, car and
        // reload state, ammo totals, flashlight, scope and automatic reloads.
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            if (client.field_1724 != null) {
                // Starts the spawn overlay once, on the tick method_29504() goes from true to
                // false; spawnAnimStart is wall-clock millis, read by the spawn-overlay HUD
                // callback.
                if (AvisUtil.wasDead && !client.field_1724.method_29504()) {
                    AvisUtil.doSpawnAnim = true;
                    AvisUtil.spawnAnimStart = System.currentTimeMillis();
                }

                AvisUtil.wasDead = client.field_1724.method_29504();

                // Uses Iterator.remove so bubbles can be dropped during the loop; each bubble is
                // ticked before its age is compared with chatBubbleMaxAge.
                Iterator<AvisUtil.ChatBubble> it = AvisUtil.chatBubbles.iterator();
                while (it.hasNext()) {
                    AvisUtil.ChatBubble bubble = it.next();
                    bubble.tick();

                    if (bubble.age >= AvisUtil.chatBubbleMaxAge) it.remove();
                }

                StatusBar.tick();
                FloatingText.tick(client);
                ObjectiveMarker.tick();
                
                // Refill markers stay up for 70 ticks after SHOW_REFILLS, then the list is emptied
                // and the counter reset. A new SHOW_REFILLS during that time adds positions
                // without restarting the count.
                if (AvisUtil.showRefills) {
                    AvisUtil.showRefillTicks++;

                    if (AvisUtil.showRefillTicks >= 70) {
                        AvisUtil.showRefills = false;
                        AvisUtil.refillPosList.clear();
                        AvisUtil.showRefillTicks = 0;
                    }
                }
            }

            // inCar needs both method_5765() and a CarEntity from method_5854().
            if (client.field_1724 != null)
                AvisUtil.inCar = client.field_1724.method_5765() && client.field_1724.method_5854() instanceof CarEntity;

            // reloadTimer mirrors the "reload_timer" int in the main-hand stack's NBT for guns and
            // flare guns and is 0 for anything else.
            if (client.field_1724 != null && (client.field_1724.method_6047().method_7909() instanceof AvisGunItem)) {
                class_2487 nbt = client.field_1724.method_6047().method_7948();
                int reloadTimer = nbt.method_10550("reload_timer");
                AvisUtil.reloadTimer = reloadTimer;

            } else if (client.field_1724 != null && (client.field_1724.method_6047().method_7909() instanceof AvisFlareGun)) {
                class_2487 nbt = client.field_1724.method_6047().method_7948();
                int reloadTimer = nbt.method_10550("reload_timer");
                AvisUtil.reloadTimer = reloadTimer;

            } else {
                AvisUtil.reloadTimer = 0;
            }

            // Rebuilds per-type ammo totals from every inventory slot each tick. Stacks of
            // class_1802.field_8107 add their count to type 6, and AvisAmmo block items add their
            // getAmmo value to their ammo type. E.g. two type-2 boxes holding 30 and 15 give {2:
            // 45}.
            if (client.field_1724 != null) {
                Map<Integer, Integer> ammoTotals = new HashMap<>();

                for (int i = 0; i < client.field_1724.method_31548().method_5439(); i++) {
                    class_1799 stack = client.field_1724.method_31548().method_5438(i);

                    if (stack.method_31574(class_1802.field_8107)) {
                        ammoTotals.merge(6, stack.method_7947(), Integer::sum);
                    }

                    class_1792 item = stack.method_7909();

                    if (item instanceof class_1747 blockItem) {

                        class_2248 block = blockItem.method_7711();
                        if (block instanceof AvisAmmo ammo) {
                            int ammoType = ammo.getAmmoType();
                            int currentAmmo = ammo.getAmmo(stack);

                            // An INFINITE_BOX puts 999999999 into types 0 through 6; put
                            // overwrites whatever was summed from earlier slots, while later slots
                            // still merge their amounts on top.
                            if (blockItem.method_7711() == AvisAmmo.INFINITE_BOX)  {
                                for (int j = 0; j < 7; j++) {
                                    ammoTotals.put(j, 999999999);
                                }
                            } else {
                                ammoTotals.merge(ammoType, currentAmmo, Integer::sum);
                            }
                        }
                    }
                }

                // Built in a local map and only then copied in, so a type with no ammo left
                // disappears from ammoTypeTotals instead of keeping an old count.
                AvisUtil.ammoTypeTotals.clear();
                AvisUtil.ammoTypeTotals.putAll(ammoTotals);
            }

            // updateFlashlight follows flashOn; while the light is off the stored positions are
            // cleared under the list's lock. tickFlashlight runs every tick either way.
            if (AvisFlashlight.flashOn) {
                AvisUtil.updateFlashlight = true;
            } else {
                synchronized (AvisUtil.flashlightPosList) {
                    AvisUtil.flashlightPosList.clear();
                }
                AvisUtil.updateFlashlight = false;
            }
            AvisUtil.tickFlashlight(client);

            // method_16439 is called with 0.85, the current value and a target of 0 while scoped
            // or 0.5 otherwise; a result under 0.001 is then set to exactly 0.
            if (AvisUtil.scoped) {
                AvisUtil.scopeInnacuracy = class_3532.method_16439(0.85f, AvisUtil.scopeInnacuracy, 0f);
            } else {
                AvisUtil.scopeInnacuracy = class_3532.method_16439(0.85f, AvisUtil.scopeInnacuracy, 0.5f);
            }

            if (AvisUtil.scopeInnacuracy < 0.001) AvisUtil.scopeInnacuracy = 0;

            if (client.field_1724 != null) {
                class_1792 heldItem = client.field_1724.method_6047().method_7909();
                if (heldItem instanceof AvisGunItem gunItem) {
                    class_1799 stack = client.field_1724.method_6047();

                    // Reload on fire: with field_1886 held, an empty magazine, no reload running,
                    // an ammo type other than 6 and matching stock in the totals, the gun reloads
                    // locally and RELOAD_ID is sent with true and the inventory's field_7545.
                    if (client.field_1690.field_1886.method_1434() && gunItem.getCurrentMag(stack) <= 0 && !gunItem.isReloading(stack) && gunItem.getAmmoType() != 6 && AvisUtil.ammoTypeTotals.getOrDefault(gunItem.getAmmoType(), 0) > 0) {
                        gunItem.reload(stack);
                        AvisUtil.reloadClient(client);

                        class_2540 buf = new class_2540(Unpooled.buffer());
                        buf.writeBoolean(true);
                        buf.writeInt(client.field_1724.method_31548().field_7545);

                        ClientPlayNetworking.send(AvisPackets.RELOAD_ID, buf);
                    }

                    // Ammo type 6 reloads as soon as the magazine is empty and type-6 stock
                    // exists, with no button needed; the packet is the same as above.
                    if (gunItem.getAmmoType() == 6 && gunItem.getCurrentMag(stack) <= 0 && !gunItem.isReloading(client.field_1724.method_6047()) && AvisUtil.ammoTypeTotals.getOrDefault(6, 0) > 0) {
                        gunItem.reload(stack);
                        AvisUtil.reloadClient(client);

                        class_2540 buf = new class_2540(Unpooled.buffer());
                        buf.writeBoolean(true);
                        buf.writeInt(client.field_1724.method_31548().field_7545);

                        ClientPlayNetworking.send(AvisPackets.RELOAD_ID, buf);
                    }

                    // Manual reload consumes one reloadKey press through method_1436 and needs
                    // stock, a magazine below capacity and no reload running; it also turns scoped
                    // off.
                    if (reloadKey.method_1436() && AvisUtil.ammoTypeTotals.getOrDefault(gunItem.getAmmoType(), 0) > 0 && gunItem.getCurrentMag(stack) < gunItem.getMagazineCapacity() && !gunItem.isReloading(stack)) {
                        AvisUtil.scoped = false;
                        gunItem.reload(stack);
                        AvisUtil.reloadClient(client);

                        class_2540 buf = new class_2540(Unpooled.buffer());
                        buf.writeBoolean(true);
                        buf.writeInt(client.field_1724.method_31548().field_7545);

                        ClientPlayNetworking.send(AvisPackets.RELOAD_ID, buf);
                    }
                }
            }
        });

        // Block-positioned sounds started by PLAY_SOUND, keyed by block position; it is only
        // touched inside client.execute tasks, and each position holds at most one sound.
        Map<class_2338, class_1113> soundsMap = new HashMap<>();

        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.PLAY_SOUND, (client, handler, buf, sender) -> {
            class_2338 pos = buf.method_10811();
            class_2960 id = buf.method_10810();
            // The sound event is looked up in the registry in the receiver itself; position and id
            // are read before anything is deferred.
            class_3414 sound = class_7923.field_41172.method_10223(id);

            client.execute(() -> {
                // Any earlier sound at this position is stopped first, so a repeated PLAY_SOUND
                // replaces the sound instead of layering it.
                class_1113 oldSound = soundsMap.remove(pos);
                if (oldSound != null) {
                    client.method_1483().method_4870(oldSound);
                }

                // The sound is centered in the block by adding 0.5 on each axis; the other
                // constructor arguments are fixed for every PLAY_SOUND.
                class_1109 newSound = new class_1109(sound.method_14833(), class_3419.field_15245, 0.765f,
                        1f, class_5819.method_43047(), true, 0, class_1113.class_1114.field_5476, pos.method_10263() + 0.5f, pos.method_10264() + 0.5f, pos.method_10260() + 0.5f, false
                );
                client.method_1483().method_4873(newSound);
                soundsMap.put(pos, newSound);
            });
        });

        // Stops and forgets the sound at that position; a position with no stored sound is
        // ignored.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.CANCEL_SOUND, (client, handler, buf, sender) -> {
            class_2338 pos = buf.method_10811();
            client.execute(() -> {
                class_310 minecraftClient = class_310.method_1551();
                class_1113 sound = soundsMap.remove(pos);
                if (sound != null) {
                    minecraftClient.method_1483().method_4870(sound);
                }
            });
        });

        // Shows "<winner> wins!" as a title and, when showKills is set, "with N kill" or "kills"
        // as a subtitle, singular only for exactly 1; kills is read only when the flag is true,
        // matching the sender's layout.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.WINNER, (client, handler, buf, responseSender) -> {
            if (client.field_1724 == null) {
                return;
            }

            String winner = buf.method_10800(Short.MAX_VALUE);

            boolean showKills = buf.readBoolean();

            int kills = -1;

            if (showKills) {
                kills = buf.readInt();
            }

            client.field_1705.method_34004(class_2561.method_43470(winner + " wins!").method_27694(style -> style.method_10977(class_124.field_1060)));

            if (showKills) {
                client.field_1705.method_34002(class_2561.method_43470("with " + kills + (kills == 1 ? " kill" : " kills")));
            }

            // Timing 20, 70, 20 is applied after both texts are set, then a sound plays on
            // field_1724.
            client.field_1705.method_34001(20, 70, 20);
            client.field_1724.method_5783(class_3417.field_15195, 1.0f, 1.0f);
        });

        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.COUNTDOWN, (client, handler, buf, responseSender) -> {
            if (client.field_1724 == null) {
                return;
            }

            int time = buf.readInt();

            // Values of 3 and below get field_1061, e.g. 5 and 4 show plain and 3, 2, 1 styled;
            // timing is 0, 0, 20.
            if (time <= 3) {
                client.field_1705.method_34004(class_2561.method_43470(String.valueOf(time)).method_27692(class_124.field_1061));
            } else {
                client.field_1705.method_34004(class_2561.method_43470(String.valueOf(time)));
            }
            client.field_1705.method_34001(0, 0, 20);
        });

        // movementFrozen is raised and lowered only by these two packets and reset on disconnect.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.FREEZE_START, (client, handler, buf, responseSender) -> {
            AvisUtil.movementFrozen = true;
        });

        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.FREEZE_END, (client, handler, buf, responseSender) -> {
            AvisUtil.movementFrozen = false;
        });

        // Level entry messages, only in "normal" mode of an avis world. Negative z beyond roadEnd
        // is the Nature side and positive z beyond roadEnd the City side, with level1End and
        // level2End as further boundaries. A message shows only on the tick the position enters a
        // band from outside it, judged by lastZPos from the previous tick.
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            if (client.field_1724 != null) {
                if (!AvisUtil.mode.equalsIgnoreCase("normal")) return;
                if (!AvisUtil.isAvisWorld) return;

                double pos = client.field_1724.method_19538().field_1350;

                //nature side
                if (pos < -AvisWorldConstants.roadEnd && pos > -AvisWorldConstants.level1End && (AvisUtil.lastZPos > -AvisWorldConstants.roadEnd || AvisUtil.lastZPos < -AvisWorldConstants.level1End)) {
                    // Level 1 Nature fires when z is between -level1End and -roadEnd and last
                    // tick's z was outside that range on either side, e.g. stepping from -roadEnd
                    // + 1 to -roadEnd - 1.
                    StatusBar.addStatus(class_2561.method_43470("Level 1 ").method_10852(class_2561.method_43470("(Nature)").method_27692(class_124.field_1060)), 20, 40, 40, false, false);
                }

                if (pos < -AvisWorldConstants.level1End && pos > -AvisWorldConstants.level2End && (AvisUtil.lastZPos > -AvisWorldConstants.level1End || AvisUtil.lastZPos < -AvisWorldConstants.level2End)) {
                    StatusBar.addStatus(class_2561.method_43470("Level 2 ").method_27692(class_124.field_1054).method_10852(class_2561.method_43470("(Nature)").method_27692(class_124.field_1060)), 20, 40, 40, false, false);
                }

                // Level 3 has no outer bound, so only crossing -level2End from the inner side
                // triggers it; the City branch below mirrors this with positive z.
                if (pos < -AvisWorldConstants.level2End && AvisUtil.lastZPos > -AvisWorldConstants.level2End) {
                    StatusBar.addStatus(class_2561.method_43470("Level 3 ").method_27692(class_124.field_1061).method_10852(class_2561.method_43470("(Nature)").method_27692(class_124.field_1060)), 20, 40, 40, false, false);
                }

                //city side
                if (pos > AvisWorldConstants.roadEnd && pos < AvisWorldConstants.level1End && (AvisUtil.lastZPos < AvisWorldConstants.roadEnd || AvisUtil.lastZPos > AvisWorldConstants.level1End)) {
                    StatusBar.addStatus(class_2561.method_43470("Level 1 ").method_10852(class_2561.method_43470("(City)").method_27692(class_124.field_1065)), 20, 40, 40, false, false);
                }

                if (pos > AvisWorldConstants.level1End && pos < AvisWorldConstants.level2End && (AvisUtil.lastZPos < AvisWorldConstants.level1End || AvisUtil.lastZPos > AvisWorldConstants.level2End)) {
                    StatusBar.addStatus(class_2561.method_43470("Level 2 ").method_27692(class_124.field_1054).method_10852(class_2561.method_43470("(City)").method_27692(class_124.field_1065)), 20, 40, 40, false, false);
                }

                if (pos > AvisWorldConstants.level2End && AvisUtil.lastZPos < AvisWorldConstants.level2End) {
                    StatusBar.addStatus(class_2561.method_43470("Level 3 ").method_27692(class_124.field_1061).method_10852(class_2561.method_43470("(City)").method_27692(class_124.field_1065)), 20, 40, 40, false, false);
                }

                // lastZPos is only updated past the early returns above, so it keeps the last
                // value seen while the mode was normal and the world an avis world.
                AvisUtil.lastZPos = pos;
            }
        });

        // Stops the healing loop on the first tick field_1724.method_29504() is true.
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            client.execute(() -> {
                if (client.field_1724 != null) {
                    if (AvisUtil.healingLoopSound != null && client.field_1724.method_29504()) {
                        client.method_1483().method_4870(AvisUtil.healingLoopSound);
                        AvisUtil.healingLoopSound = null;
                    }
                }
            });
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Pre-decrement, then clamp: 3 becomes 2, and 0 becomes -1 and then 0, so the cooldown
            // never stays negative.
            AvisUtil.flareCooldown = Math.max(--AvisUtil.flareCooldown, 0);

            // Outside "normal" mode the scoreboard is requested on every tick field_1907 is held;
            // otherwise it is requested when clientIntermission is true and lastClientIntermission
            // is false.
            if (!AvisUtil.mode.equalsIgnoreCase("normal") && client.field_1690.field_1907.method_1434() && client.field_1724 != null) {
                ClientPlayNetworking.send(AvisPackets.REQUEST_SCOREBOARD, PacketByteBufs.empty());
            } else if (!AvisUtil.lastClientIntermission && AvisUtil.clientIntermission) {
                ClientPlayNetworking.send(AvisPackets.REQUEST_SCOREBOARD, PacketByteBufs.empty());
            }
        });

        // Stores the server's progress flags array as sent, replacing the previous one.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.PROGRESS_FLAGS_UPDATE, (client, handler, buf, responseSender) -> {
            int[] progressFlags = buf.method_10787();
            AvisUtil.clientProgressFlags = progressFlags;
        });

        // Glove activation handshake. An active glove in the offhand is switched off and reported
        // through OFFHAND_GLOVE_UPDATE. For the main hand, presses and releases of field_1886 are
        // edge-detected against wasGloveActive and mirrored to the server as GLOVE_UPDATE true or
        // false.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null) {
                return;
            }

            class_1799 offHandStack = client.field_1724.method_6079();
            class_1792 offHandItem = offHandStack.method_7909();
            if (offHandItem instanceof AvisGloveItem gloveItem) {
                if (gloveItem.isActive(offHandStack)) {
                    class_2540 buf = PacketByteBufs.create();
                    buf.writeBoolean(false);

                    ClientPlayNetworking.send(AvisPackets.OFFHAND_GLOVE_UPDATE, buf);

                    gloveItem.setActive(offHandStack, false);
                }
            }

            boolean active = client.field_1690.field_1886.method_1434();

            if (active && !AvisUtil.wasGloveActive) {
                class_1799 stack = client.field_1724.method_6047();
                class_1792 mainItem = stack.method_7909();

                if (mainItem instanceof AvisGloveItem gloveItem) {
                    class_2540 buf = PacketByteBufs.create();
                    buf.writeBoolean(true);

                    ClientPlayNetworking.send(AvisPackets.GLOVE_UPDATE, buf);

                    gloveItem.setActive(stack, true);
                }
            }

            if (AvisUtil.wasGloveActive && !active) {
                class_1799 stack = client.field_1724.method_6047();
                class_1792 mainItem = stack.method_7909();

                if (mainItem instanceof AvisGloveItem gloveItem) {
                    class_2540 buf = PacketByteBufs.create();
                    buf.writeBoolean(false);

                    ClientPlayNetworking.send(AvisPackets.GLOVE_UPDATE, buf);

                    gloveItem.setActive(stack, false);
                }
            }

            // lastHandStack is set by the bixbite start-of-tick handler below; when it holds a
            // glove and is no longer the same object as the main-hand stack, that glove is
            // reported and marked inactive after a swap.
            class_1792 lastItem = AvisUtil.lastHandStack.method_7909();
            if (lastItem instanceof AvisGloveItem gloveItem) {
                if (AvisUtil.lastHandStack != client.field_1724.method_6047()) {
                    class_2540 buf = PacketByteBufs.create();
                    buf.writeBoolean(false);

                    ClientPlayNetworking.send(AvisPackets.GLOVE_UPDATE, buf);

                    gloveItem.setActive(AvisUtil.lastHandStack, false);
                }
            }

            // wasGloveActive stores the raw button state, not whether a glove was actually
            // switched on.
            AvisUtil.wasGloveActive = active;
        });

        // Reach of the raycast that picks the amethyst target point.
        float amethystDistance = 20f;

        // Amethyst glove charge and fire, driven by amethystCooldown, amethystActive,
        // amethystCharge and amethystMaxCharge in AvisUtil.
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null) return;

            // While the cooldown runs amethystActive stays true, and it is still true on the tick
            // the cooldown reaches 0. E.g. with cooldown 1 it becomes 0 and active stays true, so
            // that tick the charge does not grow; on the next tick active is false.
            if (AvisUtil.amethystCooldown > 0) {
                AvisUtil.amethystActive = true;
                AvisUtil.amethystCooldown--;
            } else {
                AvisUtil.amethystActive = false;
            }

            boolean pressed = client.field_1690.field_1886.method_1434();

            // Releasing the button drops any partial charge back to 0.
            if (!pressed) AvisUtil.amethystCharge = 0;

            AvisUtil.amethystCharging = false;

            class_1792 heldItem = client.field_1724.method_6047().method_7909();
            if (heldItem instanceof AvisGloveItem gloveItem &&
                    gloveItem.getType() == AvisGloveItem.GloveType.AMETHYST &&
                    pressed &&
                    AvisUtil.amethystCooldown == 0) {

                AvisUtil.amethystCharging = true;
                // Charge grows by one per held tick up to amethystMaxCharge, so with a maximum of
                // N the activation happens on the N-th held tick.
                if (AvisUtil.amethystCharge < AvisUtil.amethystMaxCharge && !AvisUtil.amethystActive) AvisUtil.amethystCharge++;

                if (AvisUtil.amethystCharge >= AvisUtil.amethystMaxCharge) {
                    // At full charge the point hit by method_5745 within 20 blocks is cast to
                    // ints, which truncates toward zero (-3.7 becomes -3), and sent as
                    // AMETHYST_GLOVE_ACTIVATE; the glove is then reported inactive, the cooldown
                    // restarts at maxAmethystCooldown and the charge resets.
                    class_239 hitResult = client.field_1724.method_5745(amethystDistance, client.method_1488(), false);

                    int[] centerPos = new int[] {
                            (int) hitResult.method_17784().field_1352,
                            (int) hitResult.method_17784().field_1351,
                            (int) hitResult.method_17784().field_1350
                    };

                    class_2540 buf2 = PacketByteBufs.create();
                    buf2.method_10806(centerPos);

                    ClientPlayNetworking.send(AvisPackets.AMETHYST_GLOVE_ACTIVATE, buf2);

                    class_2540 buf = PacketByteBufs.create();
                    buf.writeBoolean(false);

                    ClientPlayNetworking.send(AvisPackets.GLOVE_UPDATE, buf);

                    gloveItem.setActive(client.field_1724.method_6047(), false);

                    AvisUtil.amethystActive = true;
                    AvisUtil.amethystCooldown = AvisUtil.maxAmethystCooldown;
                    AvisUtil.amethystCharge = 0;
                }
            }

            // Records the button for the next tick.
            AvisUtil.wasPressed = pressed;
        });

        // Counts down each thorn entry: a value above 0 drops by one, 0 removes the entry from
        // both amethystProgress and amethystPosList, and -1 from AMETHYST_BLOCKLIST stays until
        // AMETHYST_REMOVE starts the countdown at amethystMaxProgress.
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            for (Map.Entry<UUID, Integer> entry : AvisUtil.amethystProgress.entrySet()) {
                if (entry.getValue() > 0) {
                    entry.setValue(entry.getValue() - 1);
                } else if (entry.getValue() == 0) {
                    AvisUtil.amethystPosList.remove(entry.getKey());
                    AvisUtil.amethystProgress.remove(entry.getKey());
                }
            }
        });

        // The positions arrive as packed longs and are unpacked with class_2338.method_10092; the
        // entry is stored with progress -1, which the thorn renderer draws as THORN_BUSH_4.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.AMETHYST_BLOCKLIST, (client, handler, buf, responseSender) -> {
            UUID uuid = buf.method_10790();
            long[] posListLong = buf.method_33134();

            List<class_2338> posList = new ArrayList<>();
            for (Long pos : posListLong) {
                posList.add(class_2338.method_10092(pos));
            }

            client.execute(() -> {
                AvisUtil.amethystPosList.put(uuid, posList);
                AvisUtil.amethystProgress.put(uuid, -1);
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.AMETHYST_REMOVE, (client, handler, buf, responseSender) -> {
            UUID uuid = buf.method_10790();

            client.execute(() -> AvisUtil.amethystProgress.put(uuid, AvisUtil.amethystMaxProgress));
        });

        // Bixbite glove grab and throw. While the button is held a target is picked on the first
        // recording tick, pulled each tick to a point ahead of the camera, and on release thrown
        // along the change in look direction. resistDuration caps a hold at resistMaxDuration
        // ticks and resistCooldown delays the next grab.
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null) return;

            if (AvisUtil.resistTargetId != -1) {
                // Ends a grab early when the hand stack changed while recording with a glove held
                // last tick, or when recording had stopped last tick and resistDuration is 0;
                // BIXBITE_MOTION with a zero vector and true is sent for the target, plus
                // GLOVE_UPDATE false.
                if ((AvisUtil.recordingMouse && AvisUtil.wasHoldingGlove && AvisUtil.lastHandStack != null && AvisUtil.lastHandStack != client.field_1724.method_6047())
                        || (!AvisUtil.prevRecordMouse && AvisUtil.resistDuration == 0)) {
                    class_2540 buf = PacketByteBufs.create();
                    buf.writeDouble(0.0);
                    buf.writeDouble(0.0);
                    buf.writeDouble(0.0);
                    buf.writeInt(AvisUtil.resistTargetId);
                    buf.writeBoolean(true);

                    ClientPlayNetworking.send(AvisPackets.BIXBITE_MOTION, buf);

                    class_2540 buf2 = PacketByteBufs.create();
                    buf2.writeBoolean(false);
                    ClientPlayNetworking.send(AvisPackets.GLOVE_UPDATE, buf2);

                    class_1792 lastItem;
                    // Marks the glove inactive on the stack that was held: the previous stack when
                    // it differs from the current one and is a glove, otherwise the current
                    // main-hand glove if there is one.
                    if (AvisUtil.lastHandStack != client.field_1724.method_6047() && (lastItem = AvisUtil.lastHandStack.method_7909()) instanceof AvisGloveItem gloveItem) {
                        gloveItem.setActive(AvisUtil.lastHandStack, false);
                    } else {
                        class_1792 heldItem = client.field_1724.method_6047().method_7909();

                        if (heldItem instanceof AvisGloveItem gloveItem) gloveItem.setActive(client.field_1724.method_6047(), false);
                    }
                }
            }

            // Refreshed every tick before the glove checks; the end-of-tick glove handler compares
            // against this value.
            AvisUtil.lastHandStack = client.field_1724.method_6047();

            class_1792 heldItem = client.field_1724.method_6047().method_7909();
            if (heldItem instanceof AvisGloveItem gloveItem && gloveItem.getType().equals(AvisGloveItem.GloveType.BIXBITE)) {
                AvisUtil.holdingGlove = true;

                if (AvisUtil.recordingMouse) {
                    // Each recording tick adds one to resistDuration up to resistMaxDuration and
                    // queues the current yaw and pitch; only the 3 newest samples are kept, so the
                    // oldest is about three ticks back.
                    if (AvisUtil.resistDuration < AvisUtil.resistMaxDuration) AvisUtil.resistDuration++;

                    double currentYaw = client.field_1724.method_5705(client.method_1488());
                    double currentPitch = client.field_1724.method_5695(client.method_1488());

                    AvisUtil.lookPosQueue.addLast(new double[] {currentYaw, currentPitch});

                    if (AvisUtil.lookPosQueue.size() > 3) {
                        AvisUtil.lookPosQueue.removeFirst();
                    }

                    // Pull step: the desired point lies along the current look direction at the
                    // original camera-to-target distance, e.g. a target grabbed 5 blocks away is
                    // kept 5 blocks ahead of the camera as the view turns. The false flag sets
                    // these packets apart from the release packets, which send true.
                    if (AvisUtil.resistTargetId != -1) {
                        class_243 cameraPos = client.field_1724.method_5836(client.method_1488());
                        class_243 rotation = client.field_1724.method_5828(client.method_1488());
                        class_243 desiredPos = cameraPos.method_1019(rotation.method_1021(AvisUtil.resistInitialVec.method_1033()));

                        class_2540 buf = PacketByteBufs.create();
                        buf.writeDouble(desiredPos.field_1352);
                        buf.writeDouble(desiredPos.field_1351);
                        buf.writeDouble(desiredPos.field_1350);
                        buf.writeInt(AvisUtil.resistTargetId);
                        buf.writeBoolean(false);

                        ClientPlayNetworking.send(AvisPackets.BIXBITE_MOTION, buf);
                    }
                }

                // Taken before this tick's button handling, so the two edge checks below compare
                // last tick's recording state with the one decided here.
                AvisUtil.prevRecordMouse = AvisUtil.recordingMouse;

                // With the button held, recording starts when resistCooldown is 0, recording is
                // off and the duration is below the maximum; otherwise the cooldown counts down.
                // Reaching the maximum stops recording and zeroes the duration, which the release
                // branch below then treats as a throw.
                if (client.field_1690.field_1886.method_1434()) {
                    if (AvisUtil.resistCooldown == 0) {
                        if (!AvisUtil.recordingMouse && AvisUtil.resistDuration < AvisUtil.resistMaxDuration) AvisUtil.recordingMouse = true;
                    } else {
                        AvisUtil.resistCooldown--;
                    }

                    if (AvisUtil.resistDuration >= AvisUtil.resistMaxDuration) {
                        AvisUtil.resistDuration = 0;
                        AvisUtil.recordingMouse = false;
                    }
                } else {
                    // Letting go stops recording; the cooldown also counts down while released.
                    AvisUtil.recordingMouse = false;
                    if (AvisUtil.resistCooldown > 0) AvisUtil.resistCooldown--;
                }

                // Start of a grab: the look samples reset and the start yaw and pitch are stored.
                // A forgiving entity raycast over 32 blocks (squared 1024, tolerance 0.7) keeps
                // only entities passing the method_7325/method_5863 filter, and a block raycast on
                // the same segment checks for cover.
                if (!AvisUtil.prevRecordMouse && AvisUtil.recordingMouse) {
                    AvisUtil.lookPosQueue.clear();

                    AvisUtil.resistXStart = client.field_1724.method_5705(client.method_1488());
                    AvisUtil.resistYStart = client.field_1724.method_5695(client.method_1488());

                    double range = 32.0;

                    float tickDelta = client.method_1488();
                    class_243 cameraPos = client.field_1724.method_5836(tickDelta);
                    class_243 rotation = client.field_1724.method_5828(tickDelta);
                    class_243 end = cameraPos.method_1019(rotation.method_1021(range));

                    class_3966 entityHit = AvisUtil.forgivingRaycast(
                            client.field_1724,
                            cameraPos,
                            end,
                            client.field_1724.method_5829().method_18804(rotation.method_1021(range)).method_1014(1.0),
                            entity -> !entity.method_7325() && entity.method_5863(),
                            range * range,
                            0.7f
                    );

                    class_3965 blockHit = AvisUtil.exclusiveBlockRaycast(client.field_1687, new class_3959(
                            cameraPos,
                            end,
                            class_3959.class_3960.field_17558,
                            class_3959.class_242.field_36338,
                            client.field_1724)
                    );

                    // An entity becomes the target only when the hit block is farther than the
                    // entity hit (squared distances from field_1724's position) and the entity
                    // passes method_5709(); resistInitialVec keeps the camera-to-entity vector
                    // whose length the pull step uses. When a block is nearer, the target fields
                    // keep their old values.
                    if (entityHit != null) {
                        double blockHitDist = blockHit.method_17777().method_46558().method_1025(client.field_1724.method_19538());
                        double entityHitDist = entityHit.method_17784().method_1025(client.field_1724.method_19538());

                        class_1297 resistTarget = entityHit.method_17782();

                        if (blockHitDist > entityHitDist && resistTarget.method_5709()) {
                            AvisUtil.resistTargetId = entityHit.method_17782().method_5628();
                            AvisUtil.resistInitialVec = entityHit.method_17782().method_19538().method_1020(cameraPos);
                        }
                    } else {
                        // No entity hit clears both the target and the stored vector.
                        AvisUtil.resistTargetId = -1;
                        AvisUtil.resistInitialVec = class_243.field_1353;
                    }
                }

                // Release: the start direction is the oldest queued sample, or the current look
                // when the queue is empty, and the end direction is the current look. Both become
                // unit vectors (-sin yaw cos pitch, -sin pitch, cos yaw cos pitch) and the throw
                // vector is twice their difference; e.g. yaw 0 to 90 at pitch 0 goes from (0, 0,
                // 1) to (-1, 0, 0), giving (-2, 0, -2).
                if (AvisUtil.prevRecordMouse && !AvisUtil.recordingMouse) {
                    double[] startYawPitch;
                    if (AvisUtil.lookPosQueue.isEmpty()) {
                        startYawPitch = new double[] {client.field_1724.method_5705(client.method_1488()), client.field_1724.method_5695(client.method_1488())};
                    } else {
                        startYawPitch = AvisUtil.lookPosQueue.peekFirst();
                    }

                    AvisUtil.resistXStart = startYawPitch[0];
                    AvisUtil.resistYStart = startYawPitch[1];

                    AvisUtil.resistXEnd = client.field_1724.method_5705(client.method_1488());
                    AvisUtil.resistYEnd = client.field_1724.method_5695(client.method_1488());

                    float yawStartRad = (float) Math.toRadians(AvisUtil.resistXStart);
                    float pitchStartRad = (float) Math.toRadians(AvisUtil.resistYStart);

                    float yawEndRad = (float) Math.toRadians(AvisUtil.resistXEnd);
                    float pitchEndRad = (float) Math.toRadians(AvisUtil.resistYEnd);

                    class_243 startDir = new class_243(
                            -Math.sin(yawStartRad) * Math.cos(pitchStartRad),
                            -Math.sin(pitchStartRad),
                            Math.cos(yawStartRad) * Math.cos(pitchStartRad)
                    );

                    class_243 endDir = new class_243(
                            -Math.sin(yawEndRad) * Math.cos(pitchEndRad),
                            -Math.sin(pitchEndRad),
                            Math.cos(yawEndRad) * Math.cos(pitchEndRad)
                    );

                    class_243 moveVec = endDir.method_1020(startDir).method_1021(2.0);

                    class_2540 buf = PacketByteBufs.create();
                    buf.writeDouble(moveVec.field_1352);
                    buf.writeDouble(moveVec.field_1351);
                    buf.writeDouble(moveVec.field_1350);
                    buf.writeInt(AvisUtil.resistTargetId);
                    buf.writeBoolean(true);

                    ClientPlayNetworking.send(AvisPackets.BIXBITE_MOTION, buf);

                    // A throw with a target sets the cooldown to testResistCooldown; a release
                    // with no target sets it back to 0.
                    AvisUtil.resistCooldown = AvisUtil.testResistCooldown;

                    if (AvisUtil.resistTargetId == -1) AvisUtil.resistCooldown = 0;

                    // All grab state is reset after the throw packet, including the duration and
                    // the look queue.
                    AvisUtil.resistTargetId = -1;
                    AvisUtil.resistInitialVec = class_243.field_1353;
                    AvisUtil.resistDuration = 0; // Reset after fire
                    AvisUtil.lookPosQueue.clear();
                }
            } else {
                // Without a bixbite glove in hand the cooldown still counts down and any grab
                // state is cleared.
                if (AvisUtil.resistCooldown > 0) AvisUtil.resistCooldown--;

                AvisUtil.holdingGlove = false;

                AvisUtil.resistTargetId = -1;
                AvisUtil.resistInitialVec = class_243.field_1353;
                AvisUtil.resistDuration = 0;
                AvisUtil.lookPosQueue.clear();
            }

            // wasHoldingGlove feeds the early-release check at the top of this handler on the next
            // tick.
            AvisUtil.wasHoldingGlove = AvisUtil.holdingGlove;
        });

        // Avis.eatingDisabled is only changed by this packet and DISABLE_EATING, and reset on
        // disconnect.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.ENABLE_EATING, (client, handler, buf, responseSender) -> {
            Avis.eatingDisabled = false;
        });
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.DISABLE_EATING, (client, handler, buf, responseSender) -> {
            Avis.eatingDisabled = true;
        });

        // Layout: type index, id, maxAge, x, y, z, then type-specific fields. RADIUS adds a
        // radius; ICON and ICON_FOLLOW add a texture name of at most 32000 chars, four color
        // floats, the wallhack and follow flags and, only when following, the entity id. Any other
        // type reads nothing more and creates nothing.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.CREATE_OBJECTIVE, (client, handler, buf, responseSender) -> {
            int type = buf.readInt();
            int id = buf.readInt();
            int maxAge = buf.readInt();

            float x = buf.readFloat();
            float y = buf.readFloat();
            float z = buf.readFloat();

            // The type is an index into ObjectiveType.values(), so the sender must use the same
            // ordinal order as this enum.
            ObjectiveMarker.ObjectiveType objectiveType = ObjectiveMarker.ObjectiveType.values()[type];

            if (objectiveType.equals(ObjectiveMarker.ObjectiveType.RADIUS)) {
                int radius = buf.readInt();

                client.execute(() -> ObjectiveMarker.Objective.createRadius(x, y, z, maxAge, radius, id));
            } else if (objectiveType.equals(ObjectiveMarker.ObjectiveType.ICON) || objectiveType.equals(ObjectiveMarker.ObjectiveType.ICON_FOLLOW)) {
                String texture = buf.method_10800(32000);

                float[] color = {
                        buf.readFloat(),
                        buf.readFloat(),
                        buf.readFloat(),
                        buf.readFloat()
                };

                boolean wallhack = buf.readBoolean();
                boolean follow = buf.readBoolean();

                int followingId = follow ? buf.readInt() : 0;

                client.execute(() -> {
                    ObjectiveMarker.Objective objective = ObjectiveMarker.Objective.createIcon(x, y, z, maxAge, texture, color, wallhack, follow, id);

                    // followingEntityId is set on the returned objective afterwards, since
                    // createIcon takes only the follow flag.
                    if (follow) objective.followingEntityId = followingId;
                });
            }
        });

        // Deletes by id from the wallhack list or the normal list as the flag says; every
        // objective with that id is removed.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.DELETE_OBJECTIVE, (client, handler, buf, responseSender) -> {
            int id = buf.readInt();
            boolean wallhack = buf.readBoolean();

            if (id == -1) {
                LOGGER.warn("something went wrong trying to delete objective");
            }

            client.execute(() -> {
                if (wallhack) {
                    ObjectiveMarker.wallhackObjectiveList.removeIf(objective -> objective.id == id);
                } else {
                    ObjectiveMarker.objectiveList.removeIf(objective -> objective.id == id);
                }
            });
        });

        // VELOCITY_REPLICATE passes x, y, z to method_5750 on field_1724; SLOW_REPLICATE
        // multiplies the current velocity per axis, so (0.5, 1, 0.5) halves x and z and keeps y;
        // MOVEMENT_SPEED_REPLICATE passes one float to method_6125.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.VELOCITY_REPLICATE, (client, handler, buf, responseSender) -> {
            double x = buf.readDouble();
            double y = buf.readDouble();
            double z = buf.readDouble();

            client.execute(() -> {
                if (client.field_1724 != null) {
                    client.field_1724.method_5750(x, y, z);
                }
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.SLOW_REPLICATE, (client, handler, buf, responseSender) -> {
            double x = buf.readDouble();
            double y = buf.readDouble();
            double z = buf.readDouble();

            client.execute(() -> {
                if (client.field_1724 != null) {
                    client.field_1724.method_18799(client.field_1724.method_18798().method_18805(x, y, z));
                }
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.MOVEMENT_SPEED_REPLICATE, (client, handler, buf, responseSender) -> {
            float horizontal = buf.readFloat();

            client.execute(() -> {
                if (client.field_1724 != null) {
                    client.field_1724.method_6125(horizontal);
                }
            });
        });

        // Start-of-tick input handler for ping cooldowns, car flashlight sync, spawn removal,
        // honk, and the flashlight, zoom and ping keys.
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            if (AvisUtil.pingCooldown > 0) AvisUtil.pingCooldown--;
            if (AvisUtil.smallPingCooldown > 0) AvisUtil.smallPingCooldown--;
            if (AvisUtil.largePingCooldown > 0) AvisUtil.largePingCooldown--;

            if (client.field_1724 != null) {
                // On the tick field_1724 starts riding a CarEntity the current flashlight state is
                // sent as CAR_FLASHLIGHT_UPDATE.
                if (client.field_1724.method_5765() && !AvisUtil.hadVehicle && client.field_1724.method_5854() instanceof CarEntity) {
                    class_2540 buf = PacketByteBufs.create();
                    buf.writeBoolean(AvisFlashlight.flashOn);

                    ClientPlayNetworking.send(AvisPackets.CAR_FLASHLIGHT_UPDATE, buf);
                }

                AvisUtil.hadVehicle = client.field_1724.method_5765();

                // Removing a spawn point needs field_1886, a spawn in AvisUtil.targetedSpawn
                // (chosen by the spawn-point render callback), no open screen in field_1755 and
                // method_7337() true. After a removal 5 ticks pass before the next one, since the
                // cooldown only counts down while above 0.
                if (AvisUtil.removeSpawnCooldown == 0) {
                    if (client.field_1690.field_1886.method_1434() && AvisUtil.targetedSpawn != null && client.field_1755 == null && client.field_1724.method_7337()) {
                        class_2540 buf = PacketByteBufs.create();
                        buf.writeInt(AvisUtil.targetedSpawn.x);
                        buf.writeInt(AvisUtil.targetedSpawn.y);
                        buf.writeInt(AvisUtil.targetedSpawn.z);

                        ClientPlayNetworking.send(AvisPackets.REMOVE_SPAWN, buf);

                        client.field_1687.method_8396(client.field_1724, AvisUtil.targetedSpawn.toBlockPos(), AvisSounds.EDITOR_DESTROY, class_3419.field_15245, 0.85f, 1.0f);

                        AvisUtil.removeSpawnCooldown = 5;
                    }
                } else {
                    AvisUtil.removeSpawnCooldown--;
                }

                // HONK is sent on the press edge of field_1903 when honkCooldown is 0 and then
                // blocked for 25 ticks; the packet carries no data.
                if (client.field_1690.field_1903.method_1434() && !AvisUtil.wasJumpPressed && AvisUtil.honkCooldown == 0) {
                    ClientPlayNetworking.send(AvisPackets.HONK, PacketByteBufs.empty());
                    AvisUtil.honkCooldown = 25;
                } else if (AvisUtil.honkCooldown > 0) {
                    AvisUtil.honkCooldown--;
                }

                AvisUtil.wasJumpPressed = client.field_1690.field_1903.method_1434();

                // The flashlight key toggles the light, plays the toggle sound and reports the new
                // state as CAR_FLASHLIGHT_UPDATE, the same packet sent when entering a car.
                if (flashlightKey.method_1436()) {
                    AvisFlashlight.flashOn = !AvisFlashlight.flashOn;
                    flashlight.toggleSound();

                    class_2540 buf = PacketByteBufs.create();
                    buf.writeBoolean(AvisFlashlight.flashOn);

                    ClientPlayNetworking.send(AvisPackets.CAR_FLASHLIGHT_UPDATE, buf);
                }

                // While field_1724.method_6113() is true the light is forced off with the toggle
                // sound.
                if (client.field_1724.method_6113() && AvisFlashlight.flashOn) {
                    AvisFlashlight.flashOn = false;
                    flashlight.toggleSound();
                }

                // zoomed and pingHeld mirror held key state every tick.
                zoomed = zoomKey.method_1434();
                pingHeld = pingKey.method_1434();

                if (!wasPingHeld && pingHeld && AvisUtil.pingCooldown == 0) {
                    AvisUtil.ping();
                }

                wasPingHeld = pingHeld;
            }
        });

        // The sleep dialogue is drawn while method_6113() is true and reset on every frame it is
        // not.
        HudRenderCallback.EVENT.register((drawContext, tickCounter) -> {
            class_310 client = class_310.method_1551();
            if (client.field_1724 != null && client.field_1724.method_6113()) SleepDialogue.render(drawContext, client);
            else SleepDialogue.reset();
        });

        // Replaces the generator list with the packed positions from the server; the end-of-tick
        // power cache and a LAST render callback both read it.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.GENERATOR_LIST, (client, handler, buf, responseSender) -> {
            AvisUtil.clientGenPosList = buf.method_33134();
        });

        // Per-tick power cache for generators within 12 blocks of field_1724's position, measured
        // to the point half a block in and 1.5 above each block. POWER is stored as a fraction, so
        // 75 becomes 0.75; states without POWER are skipped.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1687 == null || client.field_1724 == null || AvisUtil.clientGenPosList == null) return;

            class_243 cameraPos = client.field_1724.method_19538();
            double camX = cameraPos.field_1352;
            double camY = cameraPos.field_1351;
            double camZ = cameraPos.field_1350;

            // Comparing against the squared radius 144 avoids a square root per generator.
            final double radiusSq = 12 * 12;

            AvisUtil.clientGenPowerCache.clear();
            class_2338.class_2339 mutablePos = new class_2338.class_2339();

            for (long packedPos : AvisUtil.clientGenPosList) {
                int x = class_2338.method_10061(packedPos);
                int y = class_2338.method_10071(packedPos);
                int z = class_2338.method_10083(packedPos);

                double dx = (x + 0.5) - camX;
                double dy = (y + 1.5) - camY;
                double dz = (z + 0.5) - camZ;
                double distSq = dx * dx + dy * dy + dz * dz;

                if (distSq > radiusSq) continue;

                mutablePos.method_10103(x, y, z);
                class_2680 state = client.field_1687.method_8320(mutablePos);

                if (state.method_28498(AvisGenerator.POWER)) {
                    float power = state.method_11654(AvisGenerator.POWER) / 100f;
                    AvisUtil.clientGenPowerCache.put(packedPos, power);
                }
            }
        });

        // Draws a power bar above each generator within 12 blocks of the camera. Alpha fades with
        // distance as 1 - dist/12 clamped to [0, 1], e.g. 3 blocks gives 0.75.
        WorldRenderEvents.LAST.register((context) -> {
            class_310 client = class_310.method_1551();
            if (client.field_1690.field_1842) return;

            class_4587 matrices = context.matrixStack();
            class_243 cameraPos = context.camera().method_19326();
            long[] genPosList = AvisUtil.clientGenPosList;

            if (genPosList == null || genPosList.length == 0) return;

            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();

            class_289 tessellator = class_289.method_1348();
            class_287 buffer = tessellator.method_1349();

            for (long packedPos : genPosList) {
                class_2338 pos = class_2338.method_10092(packedPos);

                class_243 genPosVec = new class_243(
                        pos.method_10263() + 0.5,
                        pos.method_10264() + 1.5,
                        pos.method_10260() + 0.5
                );

                double dist = cameraPos.method_1022(genPosVec);

                if (dist > 12.0) continue;

                float alpha = (float) class_3532.method_15350(1.0 - dist / 12.0, 0.0, 1.0);
                float power = AvisUtil.clientGenPowerCache.get(packedPos);

                float barHeight = 0.1f;
                float maxBarWidth = 0.5f;
                // Fill width scales with power, e.g. 0.75 fills 0.375 of the 0.5 bar.
                float filledWidth = maxBarWidth * power;

                matrices.method_22903();
                matrices.method_22904(
                        pos.method_10263() + 0.5 - cameraPos.field_1352,
                        pos.method_10264() + 1.25 - cameraPos.field_1351,
                        pos.method_10260() + 0.5 - cameraPos.field_1350
                );

                // The bar turns by 180 + yaw about field_40716 and then -pitch about field_40714,
                // using the angles from field_1773.method_19418().
                float yaw = -client.field_1773.method_19418().method_19330();
                float pitch = client.field_1773.method_19418().method_19329();

                matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0f + yaw));
                matrices.method_22907(class_7833.field_40714.rotationDegrees(-pitch));

                Matrix4f matrix = matrices.method_23760().method_23761();

                RenderSystem.setShader(class_757::method_34540);
                buffer.method_1328(class_293.class_5596.field_27382, class_290.field_1576);

                float borderThickness = 0.025f;
                float shadowOffset = 1.85f;

                // Four quads at slightly different depths: shadow at -0.003, light border at
                // -0.002, dark background at -0.001 and fill at 0, so each later layer sits in
                // front of the one before.
                AvisUtil.drawQuad(buffer, matrix, -maxBarWidth / 2f - borderThickness * (-shadowOffset * -0.185f), -borderThickness * shadowOffset, -0.003f, maxBarWidth + 2 * borderThickness, barHeight + 2 * borderThickness, 0.0f, 0.0f, 0.0f, 0.0f, alpha, 0);
                AvisUtil.drawQuad(buffer, matrix, -maxBarWidth / 2f - borderThickness, -borderThickness, -0.002f, maxBarWidth + 2 * borderThickness, barHeight + 2 * borderThickness, 0.0f, 0.9f, 0.9f, 0.9f, alpha, 0);
                AvisUtil.drawQuad(buffer, matrix, -maxBarWidth / 2f, 0.0f, -0.001f, maxBarWidth, barHeight, 0.0f, 0.1f, 0.1f, 0.1f, alpha, 0);

                float red, green;
                // Red-to-green ramp: below half, red stays 1 and green is power / 0.5 (0.25 gives
                // 0.5); from half up, green stays 1 and red falls (0.75 gives t 0.5 and red 0.5).
                if (power < 0.5f) {
                    red = 1.0f;
                    green = power / 0.5f;
                } else {
                    float t = (power - 0.5f) / 0.5f;
                    red = 1.0f - t;
                    green = 1.0f;
                }

                AvisUtil.drawQuad(buffer, matrix, -maxBarWidth / 2f, 0.0f, 0.0f, filledWidth, barHeight, 0.0f, red, green, 0.0f, alpha, 0);

                // Each generator's quads are flushed before its matrix is popped, one batch per
                // bar.
                tessellator.method_1350();

                matrices.method_22909();
            }

            RenderSystem.enableDepthTest();
            RenderSystem.disableBlend();
        });

        // Draws thorn bushes at every amethyst position with depth test and culling off; each
        // position gets two quads, one turned 45 degrees about field_40715 and one about
        // field_40716.
        WorldRenderEvents.AFTER_ENTITIES.register(context -> {
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null || client.field_1687 == null) {
                return;
            }

            class_4587 matrices = context.matrixStack();
            class_243 cameraPos = context.camera().method_19326();
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            RenderSystem.disableDepthTest();
            RenderSystem.disableCull();

            for (Map.Entry<UUID, List<class_2338>> entry : AvisUtil.amethystPosList.entrySet()) {
                int progress = AvisUtil.amethystProgress.getOrDefault(entry.getKey(), -1);

                for (class_2338 pos : entry.getValue()) {
                    // The Random is seeded from the packed x/0/z position, so each column gets the
                    // same jitter and speed every frame: dx and dz within plus or minus 0.25,
                    // speed from 0.8 to 1.2.
                    Random random = new Random(class_2338.method_10064(pos.method_10263(), 0, pos.method_10260()));

                    double dx = (random.nextDouble() - 0.5) * 0.5;
                    double dz = (random.nextDouble() - 0.5) * 0.5;
                    double speed = 0.8 + random.nextDouble() * 0.4;
                    // Scaled progress picks the texture: 12 and above THORN_BUSH_4, from 8
                    // THORN_BUSH_3, from 4 THORN_BUSH_2, from 0 THORN_BUSH_1, and negative values,
                    // such as the -1 of a standing bush, THORN_BUSH_4. E.g. progress 10 at speed
                    // 0.9 is 9, giving THORN_BUSH_3.
                    double adjustedProgress = progress * speed;

                    class_1921 layer;
                    if (adjustedProgress > 16) {
                        layer = class_1921.method_23578(AvisUtil.THORN_BUSH_4);
                    } else if (adjustedProgress >= 12) {
                        layer = class_1921.method_23578(AvisUtil.THORN_BUSH_4);
                    } else if (adjustedProgress >= 8) {
                        layer = class_1921.method_23578(AvisUtil.THORN_BUSH_3);
                    } else if (adjustedProgress >= 4) {
                        layer = class_1921.method_23578(AvisUtil.THORN_BUSH_2);
                    } else if (adjustedProgress >= 0) {
                        layer = class_1921.method_23578(AvisUtil.THORN_BUSH_1);
                    } else {
                        layer = class_1921.method_23578(AvisUtil.THORN_BUSH_4);
                    }

                    class_4588 buffer = client.method_22940().method_23000().getBuffer(layer);

                    for (int i = 0; i < 2; i++) {
                        matrices.method_22903();
                        matrices.method_22904(pos.method_10263() + 0.5f + dx - cameraPos.field_1352, pos.method_10264() + 1 - cameraPos.field_1351, pos.method_10260() + 0.5f + dz - cameraPos.field_1350);
                        if (i == 1) {
                            matrices.method_22907(class_7833.field_40716.rotationDegrees(45));
                        } else {
                            matrices.method_22907(class_7833.field_40715.rotationDegrees(45));
                        }

                        Matrix3f normalMatrix = matrices.method_23760().method_23762();
                        Matrix4f matrix = matrices.method_23760().method_23761();
                        RenderSystem.setShader(class_757::method_34540);
                        RenderSystem.enableBlend();

                        // Packed light from the block above is split into the two 16-bit halves
                        // method_22921 takes, e.g. 0x00A00050 gives u 0x50 and v 0xA0.
                        int light = class_761.method_23794(client.field_1687, pos.method_10084());
                        int u = light & 0xFFFF;
                        int v = (light >> 16) & 0xFFFF;
                        buffer.method_22918(matrix, -0.5f, 0.0f, 0).method_1336(255, 255, 255, 255).method_22913(0.0f, 1.0f).method_22922(class_4608.field_21444).method_22921(u, v).method_23763(normalMatrix, 0, 1, 0).method_1344();
                        buffer.method_22918(matrix, -0.5f, 1, 0).method_1336(255, 255, 255, 255).method_22913(0.0f, 0.0f).method_22922(class_4608.field_21444).method_22921(u, v).method_23763(normalMatrix, 0, 1, 0).method_1344();
                        buffer.method_22918(matrix, 0.5f, 1, 0).method_1336(255, 255, 255, 255).method_22913(1.0f, 0.0f).method_22922(class_4608.field_21444).method_22921(u, v).method_23763(normalMatrix, 0, 1, 0).method_1344();
                        buffer.method_22918(matrix, 0.5f, 0.0f, 0).method_1336(255, 255, 255, 255).method_22913(1.0f, 1.0f).method_22922(class_4608.field_21444).method_22921(u, v).method_23763(normalMatrix, 0, 1, 0).method_1344();
                        matrices.method_22909();
                    }
                }
            }
            RenderSystem.enableDepthTest();
            RenderSystem.disableBlend();
            RenderSystem.enableCull();
        });

        // Reach of the spawn editor raycasts further down.
        double raycastDistance = 25.0D;

        final float B_TEX_SIZE = 64.0f;
        final float px = 0.0625f;

        // Chat bubbles above their senders, drawn after entities.
        WorldRenderEvents.AFTER_ENTITIES.register((ctx) -> {
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null || client.field_1687 == null) return;
            if (client.field_1690.field_1842) return;

            class_289 tessellator = class_289.method_1348();
            class_287 buffer = tessellator.method_1349();

            class_327 textRenderer = client.field_1772;

            class_4587 matrices = ctx.matrixStack();
            class_243 camPos = ctx.camera().method_19326();

            RenderSystem.setShader(class_757::method_34540);
            RenderSystem.enableBlend();
            RenderSystem.disableCull();
            RenderSystem.enableDepthTest();

            buffer.method_1328(class_293.class_5596.field_27382, class_290.field_1576);

            for (AvisUtil.ChatBubble bubble : AvisUtil.chatBubbles) {
                // Bubbles store an entity id; a sender not found in the world is skipped for this
                // frame.
                class_1297 sender = ctx.world().method_8469(bubble.id);
                if (sender == null) continue;

                //only render your own chat bubble in third person
                if (sender.method_5628() == client.field_1724.method_5628() && !ctx.camera().method_19333()) continue;

                // Anchored at the sender's interpolated position plus 2.25 when method_5715() is
                // true and 2.55 otherwise.
                class_243 senderPos = sender.method_30950(ctx.tickDelta()).method_1031(0, (sender.method_5715() ? 2.25 : 2.55), 0);

                // method_1728 wraps the text at 180 units per line, and the widest wrapped line
                // sets widestText.
                List<class_5481> orderedLines = new ArrayList<>(textRenderer.method_1728(class_2561.method_43470(bubble.text), 180));

                int widestText = 0;

                for (class_5481 text : orderedLines) {
                    int lineWidth = textRenderer.method_30880(text);

                    if (lineWidth > widestText) widestText = lineWidth;
                }

                // 9 is the font line height
                int textHeight = 9 * orderedLines.size();

                // Padding is 10 units across and 8 units down; halfH places the first line.
                float halfW = (widestText + 10f) / 2f;
                float halfH = (textHeight + 8f) / 2f;

                matrices.method_22903();
                matrices.method_22904(senderPos.method_10216() - camPos.field_1352, senderPos.method_10214() - camPos.field_1351, senderPos.method_10215() - camPos.field_1350);
                matrices.method_22907(ctx.camera().method_23767());

                // Scale 1/40 * 1.1 gives 0.0275 world units per text unit, negated on x and y as
                // in the ping-label code below.
                float globalScale = 1 / 40f * 1.1f;
                matrices.method_22905(-globalScale, -globalScale, globalScale);

                Matrix4f matrix = matrices.method_23760().method_23761();

                for (int i = 0; i < orderedLines.size(); i++) {
                    class_5481 orderedLine = orderedLines.get(i);

                    float x = -textRenderer.method_30880(orderedLine) / 2f;
                    float y = (-halfH + i * (9 * 2.25f)) / 2f;

                    // Each line is centered on its own width through x.
                    textRenderer.method_37296(orderedLine, x, y, 0xFFFFFF, 0x40464D, matrix, ctx.consumers(), 15728880);
                }

                matrices.method_22909();
            }

            tessellator.method_1350();

            RenderSystem.enableCull();
        });

        // Spinning aura quad on the current bixbite target while resistTargetId is set.
        WorldRenderEvents.AFTER_ENTITIES.register((context) -> {
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null || client.field_1687 == null) return;

            class_4587 matrices = context.matrixStack();

            class_243 cameraPos = context.camera().method_19326();

            if (AvisUtil.resistTargetId != -1) {
                class_1921 layer = class_1921.method_23576(AvisUtil.RESIST_AURA);

                class_4588 buffer = client.method_22940().method_23000().getBuffer(layer);

                class_1297 target = context.world().method_8469(AvisUtil.resistTargetId);

                if (target == null) return;

                class_238 box = target.method_5829();

                class_243 entityPos = target.method_30950(context.tickDelta());
                class_243 center = entityPos.method_1031(0, target.method_17682() / 2.0, 0);

                // Quad size is twice the largest of the box's method_17939, method_17940 and
                // method_17941 values.
                float scale = (float) Math.max(box.method_17939(), Math.max(box.method_17940(), box.method_17941())) * 2;
                float speed = AvisUtil.resistDuration;

                // Spin speed rises with resistDuration: each frame adds method_1534() times the
                // duration, e.g. 0.5 and 10 add 5 degrees, and the angle wraps at 360.
                AvisUtil.auraSpinTime += client.method_1534() * speed;
                AvisUtil.auraSpinTime %= 360f; // Wrap around to keep it bounded and smooth

                Matrix3f normalMatrix = matrices.method_23760().method_23762();

                matrices.method_22903();

                matrices.method_22904(center.field_1352 - cameraPos.field_1352, center.field_1351 - cameraPos.field_1351, center.field_1350 - cameraPos.field_1350);

                matrices.method_22907(context.camera().method_23767());
                matrices.method_22907(class_7833.field_40718.rotationDegrees(AvisUtil.auraSpinTime));

                matrices.method_22905(scale, scale, scale);

                Matrix4f matrix = matrices.method_23760().method_23761();

                int light = (class_761.method_23794(client.field_1687, target.method_24515()));
                int u = light & 0xFFFF;
                int v = (light >> 16) & 0xFFFF;

                float half = 1f * 0.5f;

                buffer.method_22918(matrix, -half, -half, 0).method_1336(255, 255, 255, 255).method_22913(0.0f, 1.0f).method_22922(class_4608.field_21444).method_22921(u, v).method_23763(normalMatrix, 0, 1, 0).method_1344();
                buffer.method_22918(matrix, -half, half, 0).method_1336(255, 255, 255, 255).method_22913(0.0f, 0.0f).method_22922(class_4608.field_21444).method_22921(u, v).method_23763(normalMatrix, 0, 1, 0).method_1344();
                buffer.method_22918(matrix, half, half, 0).method_1336(255, 255, 255, 255).method_22913(1.0f, 0.0f).method_22922(class_4608.field_21444).method_22921(u, v).method_23763(normalMatrix, 0, 1, 0).method_1344();
                buffer.method_22918(matrix, half, -half, 0).method_1336(255, 255, 255, 255).method_22913(1.0f, 1.0f).method_22922(class_4608.field_21444).method_22921(u, v).method_23763(normalMatrix, 0, 1, 0).method_1344();

                matrices.method_22909();
            }
        });

        // Refill positions arrive as int triples (at most 100000) and are appended to
        // refillPosList; showRefills starts the 70-tick display counted in the start-of-tick
        // handler.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.SHOW_REFILLS, (client, handler, buf, responseSender) -> {
            List<class_2382> refills = new ArrayList<>();
            int size = buf.readInt();

            for (int i = 0; i < Math.min(size, 100000); i++) {
                int x = buf.readInt();
                int y = buf.readInt();
                int z = buf.readInt();

                refills.add(new class_2382(x, y, z));
            }

            client.execute(() -> {
                AvisUtil.refillPosList.addAll(refills);
                AvisUtil.showRefills = true;
            });
        });

        // Draws the refill icon over each listed position, through walls and turned to face the
        // camera.
        WorldRenderEvents.LAST.register((context) -> {
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null) return;
            if (!AvisUtil.showRefills) return;

            // refillSpin is shared with the spawn-point renderer, which subtracts 1.75 per
            // method_1534(); in a frame where both run the two decrements add up.
            AvisUtil.refillSpin -= client.method_1534() * 3.0f;

            class_4587 matrices = context.matrixStack();

            class_243 cameraPos = context.camera().method_19326();

            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            RenderSystem.disableDepthTest();
            RenderSystem.disableCull();

            class_289 tessellator = class_289.method_1348();
            class_287 buffer = tessellator.method_1349();

            RenderSystem.setShader(class_757::method_34542);
            RenderSystem.setShaderTexture(0, AvisUtil.REFILL_OVERLAY);

            buffer.method_1328(class_293.class_5596.field_27382, class_290.field_1585);

            for (class_2382 point : AvisUtil.refillPosList) {
                matrices.method_22903();
                // Quads span -1 to 1 and are scaled by 1.1, so each icon is 2.2 blocks across,
                // centered on the block.
                matrices.method_22904(point.method_10263() - cameraPos.field_1352 + 0.5, point.method_10264() - cameraPos.field_1351 + 0.5, point.method_10260() - cameraPos.field_1350 + 0.5);
                matrices.method_22907(context.camera().method_23767());

                matrices.method_22907(class_7833.field_40718.rotationDegrees(AvisUtil.refillSpin));

                matrices.method_22905(1.1f, 1.1f, 1.1f);

                Matrix4f matrix = matrices.method_23760().method_23761();

                buffer.method_22918(matrix, -1f, -1f, 0.0f).method_22913(0.0f, 1.0f).method_1344();
                buffer.method_22918(matrix, -1f, 1f, 0.0f).method_22913(0.0f, 0.0f).method_1344();
                buffer.method_22918(matrix, 1f, 1f, 0.0f).method_22913(1.0f, 0.0f).method_1344();
                buffer.method_22918(matrix, 1f, -1f, 0.0f).method_22913(1.0f, 1.0f).method_1344();

                matrices.method_22909();
            }

            tessellator.method_1350();
        });

        // RGBA colors for spawn-point fills and previews; lootSpawnColor has alpha 0.05, while all
        // the preview colors use 0.75.
        float[] itemSpawnColor = {0.25f, 0.75f, 0.75f, 0.25f};
        float[] playerSpawnColor = {0f, 0.8f, 0.0f, 1f};
        float[] lootSpawnColor = {0.75f, 0.10f, 1.00f, 0.05f};

        float[] itemPreviewColor = {0.25f, 0.75f, 0.75f, 0.75f};
        float[] playerPreviewColor = {0f, 0.8f, 0.0f, 0.75f};
        float[] lootPreviewColor = {0.75f, 0.10f, 1.00f, 0.75f};

        float[] outlineColor = {1f, 1f, 1f, 1f};
        float[] transOutlineColor = {1f, 1f, 1f, 0.25f};

        // Spawn-point editor overlay, only while method_7337() is true. It draws outlines and
        // fills for spawn points in reach, refill icons on loot spawns that refill and a placement
        // preview, and it chooses AvisUtil.targetedSpawn, which the start-of-tick input handler
        // uses for removal.
        WorldRenderEvents.LAST.register((context) -> {
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null) return;
            if (!client.field_1724.method_7337()) return;
            if (client.field_1690.field_1842) return;

            class_4587 matrices = context.matrixStack();
            class_243 cameraPos = context.camera().method_19326();

            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();

            RenderSystem.disableDepthTest();
            RenderSystem.disableCull();

            class_2338 previewPos = null;

            // Targeting is cleared every frame that gets this far and is set again only inside the
            // editor-item branch below.
            AvisUtil.targetingSpawn = false;
            AvisUtil.targetedSpawn = null;

            //TODO make the spin cleaner
            AvisUtil.refillSpin -= client.method_1534() * 1.75f;

            // Points are drawn within 80 blocks, widened to 256 while the editor item is held.
            double maxDist = 80.0D;

            if (client.field_1724.method_6047().method_7909() instanceof AvisEditorItem) {
                maxDist = 256.0D;

                // Preview spot: in PLAYER and ITEM modes the block beside the hit face
                // (method_10093 with the hit side), in LOOT mode the hit block itself; a miss
                // leaves previewPos null.
                class_3965 blockHit = (class_3965) client.field_1724.method_5745(raycastDistance, context.tickDelta(), false);
                if (blockHit.method_17783() == class_239.class_240.field_1332) {
                    if (!AvisUtil.editorMode.equals(SpawnPoint.SpawnType.LOOT)) {
                        previewPos = blockHit.method_17777().method_10093(blockHit.method_17780());
                    } else {
                        previewPos = blockHit.method_17777();
                    }
                }

                // Each spawn point's box is tested against the 25-block look segment with
                // method_992, and the hit nearest the eye by squared distance becomes
                // targetedSpawn.
                class_243 start = client.field_1724.method_5836(context.tickDelta());
                class_243 lookVec = client.field_1724.method_5828(context.tickDelta());
                class_243 end = start.method_1031(lookVec.field_1352 * raycastDistance, lookVec.field_1351 * raycastDistance, lookVec.field_1350 * raycastDistance);
                double closestDistance = Double.MAX_VALUE;
                AvisUtil.targetedSpawn = null;
                AvisUtil.targetingSpawn = false;
                for (SpawnPoint point : AvisUtil.clientSpawnPoints) {

                    Optional<class_243> hit = point.getBox().method_992(start, end);
                    if (hit.isPresent()) {
                        double distance = start.method_1025(hit.get());
                        if (distance < closestDistance) {
                            closestDistance = distance;
                            AvisUtil.targetedSpawn = point;
                            AvisUtil.targetingSpawn = true;
                        }
                    }
                }
            }

            class_289 tessellator = class_289.method_1348();
            class_287 buffer = tessellator.method_1349();

            // ===================================================================================
            //          model & outline draw calls
            // ===================================================================================

            RenderSystem.setShader(class_757::method_34540);

            // First batch: outlines and fills, flushed by the method_1350 call after the loop.
            buffer.method_1328(class_293.class_5596.field_27382, class_290.field_1576);

            for (SpawnPoint point : AvisUtil.clientSpawnPoints) {
                double dist = Math.sqrt(cameraPos.method_1028(point.x, point.y, point.z));

                matrices.method_22903();
                matrices.method_22904(point.getX() - cameraPos.field_1352, point.getY() - cameraPos.field_1351, point.getZ() - cameraPos.field_1350);
                Matrix4f matrix = matrices.method_23760().method_23761();
                // A point beyond maxDist draws nothing. The targeted point is highlighted: a white
                // outline, the 0.25-alpha white fill for ITEM and LOOT, and the white color for a
                // PLAYER overlay.
                if (dist < maxDist) {
                    matrices.method_22903();
                    matrices.method_22905(1.1f, 1.1f, 1.1f);
                    final float[] baseC = point.type == SpawnPoint.SpawnType.PLAYER ? playerSpawnColor : outlineColor;
                    float[] c = (point == AvisUtil.targetedSpawn) ? outlineColor : baseC;
                    AvisUtil.outlineOverlay(buffer, matrix, c, new Vector3f(0, 0, 0), new Vector3f(1, 1, 1), 0.01f);
                    matrices.method_22909();

                    matrices.method_22903();
                    switch (point.type) {
                        case ITEM -> AvisUtil.cubeOverlay(buffer, matrix, point == AvisUtil.targetedSpawn ? transOutlineColor : itemSpawnColor, new Vector3f(0, 0, 0), new Vector3f(1, 1, 1));
                        case LOOT -> AvisUtil.cubeOverlay(buffer, matrix, point == AvisUtil.targetedSpawn ? transOutlineColor : lootSpawnColor, new Vector3f(0, 0, 0), new Vector3f(1, 1, 1));
                        case PLAYER -> {
                            AvisUtil.playerSpawnOverlay(buffer, matrix, point == AvisUtil.targetedSpawn ? outlineColor : playerSpawnColor);
                        }
                    }
                    matrices.method_22909();
                }
                matrices.method_22909();
            }

            tessellator.method_1350();

            // ===================================================================================
            //          loot refill draw calls
            // ===================================================================================

            RenderSystem.setShader(class_757::method_34542);
            // The second batch uses a textured shader with REFILL_OVERLAY, so it needs its own
            // begin and flush.
            RenderSystem.setShaderTexture(0, AvisUtil.REFILL_OVERLAY);

            buffer.method_1328(class_293.class_5596.field_27382, class_290.field_1585);

            for (SpawnPoint point : AvisUtil.clientSpawnPoints) {
                double dist = Math.sqrt(cameraPos.method_1028(point.x, point.y, point.z));

                // Only LOOT points with refill set and within maxDist get an icon, at 0.6 scale,
                // i.e. 1.2 blocks across.
                if (point.type != SpawnPoint.SpawnType.LOOT || !point.refill || dist >= maxDist) continue;

                matrices.method_22903();
                matrices.method_22904(point.getX() - cameraPos.field_1352 + 0.5, point.getY() - cameraPos.field_1351 + 0.5, point.getZ() - cameraPos.field_1350 + 0.5);
                matrices.method_22907(context.camera().method_23767());

                matrices.method_22907(class_7833.field_40718.rotationDegrees(AvisUtil.refillSpin));

                matrices.method_22905(0.6f, 0.6f, 0.6f);

                Matrix4f matrix = matrices.method_23760().method_23761();

                buffer.method_22918(matrix, -1f, -1f, 0.0f).method_22913(0.0f, 1.0f).method_1344();
                buffer.method_22918(matrix, -1f, 1f, 0.0f).method_22913(0.0f, 0.0f).method_1344();
                buffer.method_22918(matrix, 1f, 1f, 0.0f).method_22913(1.0f, 0.0f).method_1344();
                buffer.method_22918(matrix, 1f, -1f, 0.0f).method_22913(1.0f, 1.0f).method_1344();

                matrices.method_22909();
            }

            tessellator.method_1350();

            // ===================================================================================
            //          preview draw call
            // ===================================================================================

            if (previewPos != null && !AvisUtil.targetingSpawn) {
                // The preview outline is skipped while a spawn is targeted, so the targeted
                // point's highlight shows alone; its color follows editorMode, white when no mode
                // matches.
                matrices.method_22903();
                matrices.method_22904(previewPos.method_10263() - cameraPos.field_1352, previewPos.method_10264() - cameraPos.field_1351, previewPos.method_10260() - cameraPos.field_1350);

                Matrix4f matrix = matrices.method_23760().method_23761();

                RenderSystem.setShader(class_757::method_34540);
                buffer.method_1328(class_293.class_5596.field_27382, class_290.field_1576);

                float[] color = (AvisUtil.editorMode.equals(SpawnPoint.SpawnType.PLAYER)) ? playerPreviewColor
                        : (AvisUtil.editorMode.equals(SpawnPoint.SpawnType.LOOT)) ? lootPreviewColor
                        : (AvisUtil.editorMode.equals(SpawnPoint.SpawnType.ITEM)) ? itemPreviewColor
                        : outlineColor;

                AvisUtil.outlineOverlay(buffer, matrix, color, new Vector3f(0, 0, 0), new Vector3f(1, 1, 1), 0.025f);

                tessellator.method_1350();

                matrices.method_22909();
            }

            // Depth test, blending and culling are restored after all three batches.
            RenderSystem.enableDepthTest();
            RenderSystem.disableBlend();
            RenderSystem.enableCull();
        });

        // Scope overlay, drawn only while AvisUtil.scoped is true.
        HudRenderCallback.EVENT.register((context, tickDelta) -> {
            if (!AvisUtil.scoped) return;

            AvisUtil.drawScope(context.method_51448());
        });

        // Editor mode label 28 pixels below screen center, centered on the width of the combined
        // label; " (Copied)" is appended when copiedSpawn is set and the mode is not PLAYER.
        HudRenderCallback.EVENT.register((context, tickDelta) -> {
            class_310 client = class_310.method_1551();

            if (client.field_1724 == null || !client.field_1724.method_7337()) return;

            if (client.field_1724.method_6047().method_7909() instanceof AvisEditorItem) {
                class_2561 copiedText = class_2561.method_43470("");
                if (AvisUtil.copiedSpawn != null && !AvisUtil.editorMode.equals(SpawnPoint.SpawnType.PLAYER)) {
                    copiedText = class_2561.method_43470(" (Copied)").method_27692(class_124.field_1068);
                }

                class_124 color;

                if (AvisUtil.editorMode.equals(SpawnPoint.SpawnType.PLAYER)) {
                    color = class_124.field_1060;
                } else if (AvisUtil.editorMode.equals(SpawnPoint.SpawnType.ITEM)) {
                    color = class_124.field_1075;
                } else if (AvisUtil.editorMode.equals(SpawnPoint.SpawnType.LOOT)) {
                    color = class_124.field_1076;
                } else {
                    color = class_124.field_1068;
                }

                context.method_51439(client.field_1772, class_2561.method_43470(AvisUtil.editorMode.fancyName()).method_27692(color).method_10852(copiedText), client.method_22683().method_4486() / 2 - client.field_1772.method_27525(class_2561.method_43470(AvisUtil.editorMode.fancyName()).method_10852(copiedText)) / 2, client.method_22683().method_4502() / 2 + 28, 0xFFFFFF, true);
            }
        });

        // Divisor that controls how high ping labels float as distance grows.
        float pingDistFactor = 7.0f;

        // World-space labels: floating texts, objective markers, then a distance label above each
        // ping location.
        WorldRenderEvents.LAST.register(ctx -> {
            class_310 client = class_310.method_1551();
            if (client.field_1690.field_1842) return;

            FloatingText.render(ctx, client);
            ObjectiveMarker.render(ctx, client);

            class_4587 matrices = ctx.matrixStack();
            float yOffset = 1.75f;

            if (AvisUtil.pingLocations != null) AvisUtil.pingLocations.forEach((pos, dist) -> {
                            // Pings 10 m or closer get no label.
                            if (dist <= 10) return;

                            matrices.method_22903();

                            class_243 camPos = ctx.camera().method_19326();
                            class_243 difference = camPos.method_1020(pos);
                            // This distance is the mean of the absolute axis differences and only
                            // sets the lift: max(1.75 * distance / 7, 2), e.g. 14 gives 3.5 and 7
                            // gives 2.
                            float distance = (float) ((Math.abs(difference.field_1352) + Math.abs(difference.field_1351) + Math.abs(difference.field_1350)) / 3);

                            // move to the ping position

                            class_243 rel = new class_243(
                                    pos.method_10216() - camPos.field_1352,
                                    pos.method_10214() + Math.max(yOffset * (distance / pingDistFactor), 2) - camPos.field_1351,
                                    pos.method_10215() - camPos.field_1350
                            );
                            matrices.method_22904(rel.field_1352, rel.field_1351, rel.field_1350);

                            matrices.method_22907(ctx.camera().method_23767());

                            // scale so it looks the same at any distance

                            distance = (float) rel.method_1033();
                            // Scale grows with the true distance so the label keeps its on-screen
                            // size: 0.005 * d / 0.9, e.g. 90 blocks gives 0.5.
                            float scale = 0.005f * distance / 0.9f;
                            matrices.method_22905(-scale, -scale, scale);

                            Matrix4f matrix4f = matrices.method_23760().method_23761();

                            // draw the text with no shadow

                            class_2561 distText = class_2561.method_43470(dist + "m");
                            // Centered by shifting left by half the text width.
                            float width = -client.field_1772.method_27525(distText) / 2.0f;
                            client.field_1772.method_30882(distText, width, 0.0f, 0xFFFFFF, false, matrix4f, ctx.consumers(),
                                    class_327.class_6415.field_33994, 0, 0xF000F0);

                            matrices.method_22909();
                        }
                );

        });

        // Spawn overlay: fades from full alpha to 0 over spawnAnimTime ms after doSpawnAnim is
        // raised, stepping through five textures.
        HudRenderCallback.EVENT.register(((drawContext, tickCounter) -> {
            class_310 client = class_310.method_1551();

            if (client.field_1724 == null) return;
            if (!AvisUtil.doSpawnAnim) return;

            long timeElapsed = System.currentTimeMillis() - AvisUtil.spawnAnimStart;
            // progress is elapsed ms over spawnAnimTime; at 1 or more the animation ends and the
            // flag is cleared.
            float progress = (float)timeElapsed / AvisUtil.spawnAnimTime;

            if (progress >= 1f) {
                AvisUtil.doSpawnAnim = false;
                return;
            }

            RenderSystem.enableBlend();
            RenderSystem.depthMask(false);
            // This blend mode is used only for the overlay; the default blend, depth writes and
            // white shader color are restored after drawing.
            RenderSystem.blendFunc(GlStateManager.class_4535.DST_ALPHA, GlStateManager.class_4534.ONE_MINUS_SRC_ALPHA);

            float red = 0.33f;
            float green = 0.87f;
            float blue = 0.65f;

            float alpha = 1f - progress;

            RenderSystem.setShaderColor(red, green, blue, alpha);

            class_2960 texture;

            // The texture changes every fifth of progress, e.g. 0.5 selects SPAWN_OVERLAY_3 at
            // alpha 0.5.
            if (progress < 0.2f) texture = AvisUtil.SPAWN_OVERLAY_1;
            else if (progress >= 0.2f && progress <= 0.4f) texture = AvisUtil.SPAWN_OVERLAY_2;
            else if (progress > 0.4f && progress <= 0.6f) texture = AvisUtil.SPAWN_OVERLAY_3;
            else if (progress > 0.6f && progress <= 0.8f) texture = AvisUtil.SPAWN_OVERLAY_4;
            else texture = AvisUtil.SPAWN_OVERLAY_5;

            drawContext.method_25293(texture, 0, 0, client.method_22683().method_4486(), client.method_22683().method_4502(), 256.0f, 256.0f, 256, 256, 256, 256);

            RenderSystem.depthMask(true);
            RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
            RenderSystem.defaultBlendFunc();
        }));

        // Loaded once at startup for the nightmare render callback below.
        AvisUtil.loadObj("/assets/avis/models/obj/dead_robot.obj");

        WorldRenderEvents.LAST.register((ctx) -> {
            if (AvisUtil.nightmare) {
                AvisUtil.renderGuy(ctx);
            }
        });

        // Sound id, volume and pitch are read first; the sound plays only if the id resolves and
        // field_1724 exists when the packet arrives.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.SHOOT_FP_SOUND_ID, (client, handler, buf, responseSender) -> {
            class_2960 soundId = buf.method_10810();
            float volume = buf.readFloat();
            float pitch = buf.readFloat();

            class_3414 sound = class_7923.field_41172.method_10223(soundId);

            if (sound != null && client.field_1724 != null) {
                client.execute(() -> {
                    client.field_1724.method_17356(sound, class_3419.field_15248, volume, pitch);
                });
            }
        });

        // Feeds GunThread the state of field_1886 on every HUD frame while a gun or flare gun is
        // in the main hand, so firing is sampled at frame rate; setFiring is not called while
        // anything else is held.
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            class_310 client = class_310.method_1551();

            if (client.field_1724 == null) return;

            if (client.field_1724.method_6047().method_7909() instanceof AvisGunItem
                    || client.field_1724.method_6047().method_7909() instanceof AvisFlareGun) {
                GunThread.getInstance().setFiring(client.field_1690.field_1886.method_1434());
                return;
            }
        });

        // Impact debris: eight block particles of the hit block's default state with random
        // velocities within plus or minus 0.25 per axis, unless that state is
        // class_2246.field_10382.
        ClientPlayNetworking.registerGlobalReceiver(AvisPackets.SHOOT_BLOCK_ID, (client, handler, buf, responseSender) -> {
            double x = buf.readDouble();
            double y = buf.readDouble();
            double z = buf.readDouble();

            class_2960 blockId = buf.method_10810();
            class_2680 blockState = class_7923.field_41175.method_10223(blockId).method_9564();

            client.execute(() -> {
                if (client.field_1687 == null) return;

                boolean water = blockState.method_27852(class_2246.field_10382);

                for (int i = 0; i < 8; i++) {
                    double offsetX = (client.field_1687.field_9229.method_43058() - 0.5) * 0.5;
                    double offsetY = (client.field_1687.field_9229.method_43058() - 0.5) * 0.5;
                    double offsetZ = (client.field_1687.field_9229.method_43058() - 0.5) * 0.5;

                    if (!water) {
                        client.field_1687.method_8406(new class_2388(class_2398.field_11217, blockState), x, y, z, offsetX, offsetY, offsetZ);
                    }
                }
                double offsetX = (client.field_1687.field_9229.method_43058() - 0.5) * 0.5;
                double offsetY = (client.field_1687.field_9229.method_43058() - 0.5) * 0.5;
                double offsetZ = (client.field_1687.field_9229.method_43058() - 0.5) * 0.5;
            });
        });

        // rebuildCount is zeroed at the end of every world render.
        WorldRenderEvents.LAST.register((context) -> AvisUtil.rebuildCount = 0);

        if (logging) LOGGER.info("registering model predicates");
        // Model predicates are registered last, after every other client setup step.
        AvisModelPredicates.registerModels();
    }
}
