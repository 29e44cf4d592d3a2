/*
 * Bootstraps the mod on the server side. It registers content (sounds, particles, blocks, items,
 * screens, entity attributes, world generation and a creative tab), then wires gameplay through
 * Fabric lifecycle, tick, connection and networking callbacks plus an /avis command tree. Shared
 * state lives mostly in static fields of AvisServerUtil, SpawnPoint, AvisTutorialHandler and the
 * saver classes. Commands and packet receivers write that state, and several END_SERVER_TICK
 * handlers consume it, chiefly the round handler, which counts freeze, round, grace and
 * intermission timers down one tick at a time and runs the hunger-games sudden-death flow. Most
 * packet receivers read their buffer at once, queue world changes with server.execute and reply
 * with further AvisPackets messages; lookup tables and drag bookkeeping maps are method locals
 * captured by the lambdas, so they live as long as the registered handlers.
 */
package falcon.avis;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import falcon.avis.block.AvisAmmo;
import falcon.avis.block.AvisBig;
import falcon.avis.block.AvisClassicBlock;
import falcon.avis.block.AvisGenerator;
import falcon.avis.block.AvisGeneric;
import falcon.avis.block.AvisGenericContainer;
import falcon.avis.block.AvisHorizontalNonFull;
import falcon.avis.block.AvisLaptop;
import falcon.avis.block.AvisLeaves;
import falcon.avis.block.AvisLight;
import falcon.avis.block.AvisLog;
import falcon.avis.block.AvisMonitor;
import falcon.avis.block.AvisNonFull;
import falcon.avis.block.AvisPlant;
import falcon.avis.block.AvisSolarPanel;
import falcon.avis.block.AvisTV;
import falcon.avis.block.GemChest;
import falcon.avis.block.OakChest;
import falcon.avis.block.RareGemChest;
import falcon.avis.block.StoneChest;
import falcon.avis.block.entity.AvisBlockEntities;
import falcon.avis.entity.AvisEntities;
import falcon.avis.entity.AvisSpawnHelper;
import falcon.avis.entity.ai.LocalSoundTracker;
import falcon.avis.entity.city.CassowaryEntity;
import falcon.avis.entity.city.CrocodileEntity;
import falcon.avis.entity.city.DownyWoodpeckerEntity;
import falcon.avis.entity.city.FalconEntity;
import falcon.avis.entity.city.HippoEntity;
import falcon.avis.entity.city.LionEntity;
import falcon.avis.entity.city.MourningDoveEntity;
import falcon.avis.entity.city.ShoebillEntity;
import falcon.avis.entity.nature.BlackBearEntity;
import falcon.avis.entity.nature.BoarEntity;
import falcon.avis.entity.nature.ButterflyEntity;
import falcon.avis.entity.nature.CardinalEntity;
import falcon.avis.entity.nature.CoyoteEntity;
import falcon.avis.entity.nature.DeerEntity;
import falcon.avis.entity.nature.DragonflyEntity;
import falcon.avis.entity.nature.RattlesnakeEntity;
import falcon.avis.entity.nature.TitmouseEntity;
import falcon.avis.entity.nature.YakEntity;
import falcon.avis.entity.other.CarEntity;
import falcon.avis.entity.other.GreenFruitEntity;
import falcon.avis.entity.other.ThrowableEntity;
import falcon.avis.item.AvisC4;
import falcon.avis.item.AvisCosmetics;
import falcon.avis.item.AvisDetonator;
import falcon.avis.item.AvisEditorItem;
import falcon.avis.item.AvisFlareGun;
import falcon.avis.item.AvisFoodItem;
import falcon.avis.item.AvisGloveItem;
import falcon.avis.item.AvisGrenade;
import falcon.avis.item.AvisGunItem;
import falcon.avis.item.AvisItem;
import falcon.avis.item.AvisLighter;
import falcon.avis.item.AvisMelee;
import falcon.avis.item.AvisScrap;
import falcon.avis.item.AvisUpgradeItem;
import falcon.avis.modes.ItemListPresets;
import falcon.avis.modes.SpawnPoint;
import falcon.avis.particle.AvisParticleTypes;
import falcon.avis.screens.screenhandler.AvisContainerScreenHandler;
import falcon.avis.screens.screenhandler.FuelGeneratorScreenHandler;
import falcon.avis.ui.FuelSlotHolder;
import falcon.avis.worldgen.AvisChunkGenerator;
import falcon.avis.worldgen.AvisPlacementModifiers;
import falcon.avis.worldgen.AvisWorldPresets;
import falcon.avis.worldgen.DynamicBiomeSource;
import falcon.avis.worldgen.StructureCache;
import falcon.avis.worldgen.StructureMarker;
import falcon.avis.worldgen.trees.AvisFoliageTypes;
import falcon.avis.worldgen.trees.AvisTrunkTypes;

import io.netty.buffer.Unpooled;

import it.unimi.dsi.fastutil.longs.LongArrayList;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.registry.FlammableBlockRegistry;
import net.minecraft.class_124;
import net.minecraft.class_1263;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1317;
import net.minecraft.class_1542;
import net.minecraft.class_156;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1928;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2382;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.joml.Random;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fabric calls onInitialize once when the mod loads. The fields are static, so a value such as
 * eatingDisabled carries over from one server to the next in the same process unless a handler
 * resets it.
 */
public class Avis implements ModInitializer {

	/**
	 * Round types chosen with /avis mode. The saved server state keeps the chosen mode as a
	 * string, while AvisServerUtil.cachedMode keeps the parsed value for cheap per-tick
	 * comparisons.
	 */
	public enum Mode {
		HUNGERGAMES,
		DEATHMATCH,
		GUNGAME,
		NORMAL;

		/**
		 * Compares case-insensitively, so "GunGame" yields GUNGAME. Any other text falls back to
		 * NORMAL, so a misspelled saved mode behaves as normal play. A null argument throws
		 * NullPointerException on the first comparison.
		 */
		public static Mode fromString(String mode) {
			if (mode.equalsIgnoreCase("normal")) {
				return NORMAL;
			} else if (mode.equalsIgnoreCase("hungergames")) {
				return HUNGERGAMES;
			} else if (mode.equalsIgnoreCase("deathmatch")) {
				return DEATHMATCH;
			} else if (mode.equalsIgnoreCase("gungame")) {
				return GUNGAME;
			}
			return NORMAL;
		}
	}

	/**
	 * Read by the JOIN handler, which sends DISABLE_EATING to new clients while this is true. The
	 * START_SERVER_TICK handler also reads it and calls AvisServerUtil.enableEating whenever it is
	 * true outside HUNGERGAMES.
	 */
	public static boolean eatingDisabled = false;
	/**
	 * Set to eatingDisabled once per tick by the cooldown END_SERVER_TICK handler. Code that runs
	 * before that handler in a tick therefore sees the previous tick's value and can spot a
	 * change.
	 */
	public static boolean wasEatingDisabled = false;
	/**
	 * Registry key for the creative tab. The tab registration near the end of onInitialize and
	 * ItemGroupEvents.modifyEntriesEvent both use this one key, which is what links the entries to
	 * the tab.
	 */
	public static final class_5321<class_1761> AVIS_ITEMS = class_5321.method_29179(class_7924.field_44688, new class_2960("avis", "default"));
	public static final Logger LOGGER = LoggerFactory.getLogger("avis");
	public static float darknessMult = 1.0f;

	/**
	 * Order below matters in places: config is loaded before its values are copied into
	 * AvisServerUtil, and each local map or table is declared before the lambdas that capture it.
	 * Fabric invokes the callbacks of one event in registration order, so the several
	 * END_SERVER_TICK, SERVER_STARTED and JOIN handlers run in the order they appear here.
	 */
	@Override
	public void onInitialize() {
		// A local set to false, so none of the progress messages guarded by it are printed.
		// Setting it to true shows which registration step a startup failure happens in.
		boolean logging = false;
		if (logging) LOGGER.info("register sounds");

		//sounds
		AvisSounds.register();

		if (logging) LOGGER.info("load config");

		//config
		AvisGameRules.register();
		// loadConfig has to run before the next two lines, which copy the autoFixGenerators value
		// and the webhook target from the loaded config into AvisServerUtil. The reloadcfg command
		// later repeats only the webhook copy.
		ServerConfigManager.loadConfig();
		AvisServerUtil.autoFixGenerators = ServerConfigManager.getAutoFixGenerators();
		AvisServerUtil.setWebhookUrl(ServerConfigManager.getWebhookUrl());

		// Eight particle types are registered under the avis namespace, each id being its
		// AvisParticleTypes field name in lower case.
		if (logging) LOGGER.info("register particles");

		//particles
		class_2378.method_10230(class_7923.field_41180, new class_2960("avis", "flash"), AvisParticleTypes.FLASH);
		class_2378.method_10230(class_7923.field_41180, new class_2960("avis", "flare"), AvisParticleTypes.FLARE);
		class_2378.method_10230(class_7923.field_41180, new class_2960("avis", "flare_trail"), AvisParticleTypes.FLARE_TRAIL);
		class_2378.method_10230(class_7923.field_41180, new class_2960("avis", "ping"), AvisParticleTypes.PING);
		class_2378.method_10230(class_7923.field_41180, new class_2960("avis", "bullet_hit"), AvisParticleTypes.BULLET_HIT);
		class_2378.method_10230(class_7923.field_41180, new class_2960("avis", "danger"), AvisParticleTypes.DANGER);
		class_2378.method_10230(class_7923.field_41180, new class_2960("avis", "melee_hit"), AvisParticleTypes.MELEE_HIT);
		class_2378.method_10230(class_7923.field_41180, new class_2960("avis", "metal_hit"), AvisParticleTypes.METAL_HIT);

		if (logging) LOGGER.info("register world preset");

		//world preset
		AvisWorldPresets.init();

		if (logging) LOGGER.info("register blocks");

		//blocks
		AvisAmmo.registerBlocks();
		AvisGeneric.registerBlocks();
		AvisLog.registerBlocks();
		AvisNonFull.registerBlocks();
		AvisGenerator.registerBlocks();
		AvisLaptop.registerBlocks();
		AvisHorizontalNonFull.registerBlocks();
		AvisMonitor.registerBlocks();
		AvisTV.registerBlocks();
		AvisPlant.registerBlocks();
		AvisBig.registerBlocks();
		AvisLight.registerBlocks();
		GemChest.registerBlocks();
		RareGemChest.registerBlocks();
		OakChest.registerBlocks();
		AvisSolarPanel.registerBlocks();
		AvisClassicBlock.registerBlocks();
		AvisGenericContainer.registerBlocks();

		//block stuff
		AvisNonFull.initShapes();
		AvisHorizontalNonFull.initShapes();

		if (logging) LOGGER.info("register items");

		//items
		AvisItem.registerItems();
		AvisFlareGun.registerItems();
		AvisLighter.registerItems();
		AvisScrap.registerItems();
		AvisGunItem.registerItems();
		AvisCosmetics.registerItems();
		AvisFoodItem.registerItems();
		AvisEditorItem.registerItems();
		AvisGloveItem.registerItems();
		AvisUpgradeItem.registerItems();
		AvisMelee.registerItems();
		AvisC4.registerItems();
		AvisDetonator.registerItems();
		AvisGrenade.registerItems();

		if (logging) LOGGER.info("register screens");

		//screens
		FuelGeneratorScreenHandler.registerScreen();
		AvisContainerScreenHandler.registerScreen();

		if (logging) LOGGER.info("register flammables");

		//flammables
		FlammableBlockRegistry flammables = FlammableBlockRegistry.getDefaultInstance();
		// Fabric's add takes the burn chance and then the spread chance. Pine leaves (30, 60)
		// therefore catch fire and spread it far more readily than the pine log (5, 5) or the
		// planks (5, 20).
		flammables.add(AvisLeaves.PINE_LEAVES, 30, 60);
		flammables.add(AvisLog.PINE_LOG, 5, 5);
		flammables.add(AvisGeneric.PINE_PLANKS, 5, 20);

		if (logging) LOGGER.info("register others");

		//other
		AvisPlacementModifiers.register();
		AvisFoliageTypes.register();
		AvisTrunkTypes.register();
		AvisBlockEntities.initialize();

		if (logging) LOGGER.info("register entities");

		//entities
		class_1317.method_20637(AvisEntities.DEER, class_1317.class_1319.field_6317, class_2902.class_2903.field_13203, AvisSpawnHelper::isValidSpawnGround);
		// Spawn placement for the deer and titmouse uses the same class_1317.class_1319 value but
		// different heightmap types: deer are checked with AvisSpawnHelper.isValidSpawnGround and
		// titmice with isValidSpawn.
		class_1317.method_20637(AvisEntities.TITMOUSE, class_1317.class_1319.field_6317, class_2902.class_2903.field_13197, AvisSpawnHelper::isValidSpawn);

		// Each entity type below gets its default attribute set here. The four songbird types use
		// defaultBirdAttributes from their own classes, and every other type uses a dedicated
		// builder.
		FabricDefaultAttributeRegistry.register(AvisEntities.CROCODILE, CrocodileEntity.crocAttributes());
		FabricDefaultAttributeRegistry.register(AvisEntities.CASSOWARY, CassowaryEntity.cassAttributes());
		FabricDefaultAttributeRegistry.register(AvisEntities.BUTTERFLY, ButterflyEntity.butterflyAttributes());
		FabricDefaultAttributeRegistry.register(AvisEntities.DRAGONFLY, DragonflyEntity.dragonflyAttributes());
		FabricDefaultAttributeRegistry.register(AvisEntities.FALCON, FalconEntity.falconAttributes());
		FabricDefaultAttributeRegistry.register(AvisEntities.DEER, DeerEntity.deerAttributes());
		FabricDefaultAttributeRegistry.register(AvisEntities.COYOTE, CoyoteEntity.coyoteAttributes());
		FabricDefaultAttributeRegistry.register(AvisEntities.BOAR, BoarEntity.boarAttributes());
		FabricDefaultAttributeRegistry.register(AvisEntities.SHOEBILL, ShoebillEntity.shoebillAttributes());
		FabricDefaultAttributeRegistry.register(AvisEntities.MOUNTAINLION, LionEntity.lionAttributes());
		FabricDefaultAttributeRegistry.register(AvisEntities.BLACKBEAR, BlackBearEntity.bearAttributes());
		FabricDefaultAttributeRegistry.register(AvisEntities.YAK, YakEntity.yakAttributes());
		FabricDefaultAttributeRegistry.register(AvisEntities.HIPPO, HippoEntity.hippoAttributes());
		FabricDefaultAttributeRegistry.register(AvisEntities.TITMOUSE, TitmouseEntity.defaultBirdAttributes());
		FabricDefaultAttributeRegistry.register(AvisEntities.CARDINAL, CardinalEntity.defaultBirdAttributes());
		FabricDefaultAttributeRegistry.register(AvisEntities.MOURNING_DOVE, MourningDoveEntity.defaultBirdAttributes());
		FabricDefaultAttributeRegistry.register(AvisEntities.DOWNY_WOODPECKER, DownyWoodpeckerEntity.defaultBirdAttributes());
		FabricDefaultAttributeRegistry.register(AvisEntities.RATTLESNAKE, RattlesnakeEntity.snakeAttributes());

		if (logging) LOGGER.info("worldgen stuff");

		// Runs before worlds load. When server.method_3816() is true, the defaultPresets list is
		// appended to ItemListPresets.presets. The server and the fallback biome entry are stored
		// statically for code with no server reference. orElseThrow aborts startup if the biome
		// key is missing from the registry.
		ServerLifecycleEvents.SERVER_STARTING.register(server -> {
			if (server.method_3816()) {
				ItemListPresets.presets.addAll(ItemListPresets.defaultPresets);
			}
			ServerReference.instance = server;
			class_2378<class_1959> biomeRegistry = server.method_30611().method_30530(class_7924.field_41236);
			AvisServerUtil.fallbackBiome = (class_6880<class_1959>) biomeRegistry.method_40264(class_1972.field_9451).orElseThrow();
		});

		// cachedMode is parsed from the saved mode string once the server is up, so tick handlers
		// compare enum values instead of reading saved state every tick. The webhook post runs on
		// the class_156.method_27958() executor so its I/O does not block this callback. An
		// IOException or URISyntaxException is rethrown as RuntimeException on that executor's
		// thread, not here.
		ServerLifecycleEvents.SERVER_STARTED.register(server -> {
			AvisServerUtil.cachedMode = Mode.fromString(AvisServerSaver.peekServerState(server).server.mode);
			class_156.method_27958().execute(() -> {
				try {
					AvisServerUtil.sendToWebhook(UUID.randomUUID(), "Server started", AvisServerUtil.WebhookMessageType.STATUS);
				} catch (IOException | URISyntaxException e) {
					throw new RuntimeException(e);
				}
			});
			// When the name from method_27728().method_150() equals "tutorialtest", ignoring case,
			// tutorial mode turns on. The JOIN handler then makes the first joining player
			// tutorialGuy, and the tutorial tick handler starts calling tickTutorial.
			if (server.method_27728().method_150().equalsIgnoreCase("tutorialtest")) {
				AvisTutorialHandler.inTutorial = true;
			}
		});

		// The shutdown notice uses the same executor and exception wrapping as the start notice. A
		// second SERVER_STOPPING handler further down clears the static caches.
		ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
			class_156.method_27958().execute(() -> {
				try {
					AvisServerUtil.sendToWebhook(UUID.randomUUID(), "Shutting down server...", AvisServerUtil.WebhookMessageType.STATUS);
				} catch (IOException | URISyntaxException e) {
					throw new RuntimeException(e);
				}
			});
		});

		// While freezeTimer is positive, sends a countdown every 20 ticks carrying whole seconds:
		// 100 sends 5, then 80 sends 4, down to 20 sending 1, and 0 sends nothing. This handler is
		// registered before the round handler that decrements freezeTimer, so it sees the value
		// left by the previous tick.
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			if (AvisServerUtil.freezeTimer % 20 == 0 && AvisServerUtil.freezeTimer > 0) {
				for (var player : server.method_3760().method_14571()) {
					class_2540 buf = PacketByteBufs.create();
					buf.writeInt(AvisServerUtil.freezeTimer / 20);
					ServerPlayNetworking.send(player, AvisPackets.COUNTDOWN, buf);
				}
			}

			// Each cached structure ages by one per tick and is dropped once its age reaches 1200,
			// which is 60 seconds at 20 ticks per second, unless other code resets its age.
			// Entries are removed through the iterator so they can be dropped mid-iteration.
			Iterator<Map.Entry<class_2960, StructureCache.CachedStructure>> iterator = StructureCache.STRUCTURES_CACHE.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<class_2960, StructureCache.CachedStructure> entry = iterator.next();
				StructureCache.CachedStructure cached = entry.getValue();
				cached.age++;

				if (cached.age >= 20*60) {
					iterator.remove();
				}
			}
		});

		var gunList = List.of(
				AvisGunItem.REVOLVER,
				AvisGunItem.SHOTGUN,
				AvisGunItem.SNIPER_RIFLE,
				AvisGunItem.SILENCED_SMG,
				AvisGunItem.SILENCED_PISTOL,
				AvisGunItem.AUTO_SHOTGUN,
				AvisGunItem.AK,
				AvisGunItem.AR15,
				AvisGunItem.M1911
		);

		if (logging) LOGGER.info("register commands");

		// Two dispatcher.register calls each build an "avis" literal with the same requirement.
		// Brigadier merges the children of same-named literals, so /avis offers the union of both
		// subcommand sets.
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			// The requires predicate on the root, method_9259(2), gates every subcommand under it.
			// A source that fails it can neither see nor run any /avis command.
			dispatcher.register(
					(class_2170.method_9247("avis").requires(source -> source.method_9259(2))
							.then(
									class_2170.method_9247("mode")
											.then(
													class_2170.method_9244("mode", StringArgumentType.string()
													).suggests((context, builder) -> {
														// Suggestions come from the configured mode names.
														// They only aid tab completion, so the executes
														// block checks the typed value against the same list
														// again.
														for (String mode : ServerConfigManager.modes) {
															builder.suggest(mode);
														}
														return builder.buildFuture();
													}).executes(context -> {
														// state.server.mode is read before the new mode is
														// written. Typing the current mode in any letter
														// case returns 0 without reloading spawns, resetting
														// timers or ending the round.
														AvisServerSaver state = AvisServerSaver.getServerState(context.getSource().method_9211());
														String mode = StringArgumentType.getString(context, "mode");
														List<String> modes = ServerConfigManager.modes;
														if (mode.equalsIgnoreCase(state.server.mode)) {
															context.getSource().method_9226(
																	() -> class_2561.method_43470("mode is already " + mode).method_27694(
																			(style) -> style.method_10977(class_124.field_1054)), false);
															return 0;
														}
														// The membership test ignores case, but the string
														// is saved and broadcast exactly as typed.
														// fromString and the other string mode checks
														// compare case-insensitively, so either casing works
														// downstream. On success, spawn points are reloaded
														// from storage first, then every client gets
														// MODE_CHANGED with the new name.
														if (modes.stream().anyMatch(value -> value.equalsIgnoreCase(mode))) {
															SpawnPoint.loadFromStorage(context.getSource().method_9211());
															AvisServerSaver serverData = AvisServerSaver.getServerState(context.getSource().method_9211());

															class_2540 buf = PacketByteBufs.create();
															buf.method_10814(mode);
															for (var serverPlayer : context.getSource().method_9211().method_3760().method_14571()) {
																ServerPlayNetworking.send(serverPlayer, AvisPackets.MODE_CHANGED, buf);
															}

															//set timer on or off
															AvisServerUtil.cachedMode = Mode.fromString(mode);
															// Every mode except normal runs a timed round:
															// roundTimer restarts from the saved maxRoundTime in
															// ticks and refillTimer from 0. The refill
															// announcement relies on the two timers moving
															// together. Normal clears hasTimer, so the round
															// handler returns right after its intermission edge
															// checks.
															if (!mode.equalsIgnoreCase("normal")) {
																AvisServerUtil.hasTimer = true;
																AvisServerUtil.roundTimer = serverData.server.maxRoundTime;
																AvisServerUtil.refillTimer = 0;
															} else {
																AvisServerUtil.hasTimer = false;
															}

															// Zeroing freezeTimer cancels a pre-round freeze in
															// progress. While hasTimer stays true, the round
															// handler then sees freezeTimer 0 with
															// lastFreezeTimer still positive, removes the freeze
															// effect and sends FREEZE_END.
															AvisServerUtil.freezeTimer = 0;

															//sync and save
															serverData.server.mode = mode;
															// The saved state is written with method_80 before
															// endRound runs, and endRound receives the
															// intermissionTime stored in state.
															serverData.method_80();
															AvisServerUtil.endRound(context.getSource().method_9211(), state.server.intermissionTime);

															context.getSource().method_9211().method_3760().method_43514(class_2561.method_43470("mode changed to " + mode).method_27694(
																	(style) -> style.method_10977(class_124.field_1075)), false);
															return 1;
														} else {
															context.getSource().method_9226(
																	() -> class_2561.method_43470("valid modes are " + String.join(", ", modes)).method_27694(
																			(style) -> style.method_10977(class_124.field_1061)), false);
														}
														return 0;
													})
											)
											.executes((context) -> {
												// Without an argument, /avis mode only reports the
												// stored mode string and changes nothing.
												AvisServerSaver state = AvisServerSaver.getServerState(context.getSource().method_9211());
												context.getSource().method_9226(
														() -> class_2561.method_43470("mode is currently set to " + state.server.mode), false);
												return 1;
											})
							)
							.then(
									class_2170.method_9247("useWebhookLog")
											.then(
													class_2170.method_9244("bool", BoolArgumentType.bool()
													).executes(context -> {
														// setUseWebhook runs before the URL check, so
														// enabling with a blank URL still turns the flag on.
														// Only the feedback message differs, and the command
														// still returns 1.
														boolean useWebhook = BoolArgumentType.getBool(context, "bool");
														ServerConfigManager.setUseWebhook(useWebhook);
														String webhookUrl = ServerConfigManager.getWebhookUrl();
														// The reported channel id is element 5 of the URL
														// split on "/". The double slash after the scheme
														// yields an empty element, so index 2 is the host
														// and index 5 is the third path segment. With fewer
														// than six elements an empty id is shown.
														String[] webhookUrlParts = webhookUrl.split("/");
														class_2561 noUrlText = class_2561.method_43470("webhook is enabled but not set, set url in config/avis_server_config.json, then do /avis reloadcfg").method_27692(class_124.field_1061);
														class_2561 enabledText = class_2561.method_43470("webhook logging enabled, outputting to channel id " + (webhookUrlParts.length > 5 ? webhookUrlParts[5] : "")).method_27692(class_124.field_1075);
														class_2561 disabledText = class_2561.method_43470("webhook logging disabled").method_27692(class_124.field_1061);

														if (webhookUrl.isBlank() && useWebhook) {
															context.getSource().method_9226(
																	() -> noUrlText, true);
															LOGGER.info(noUrlText.getString());
															return 1;
														}

														if (useWebhook) {
															context.getSource().method_9226(
																	() -> enabledText, true);
															LOGGER.info(enabledText.getString());
														} else {
															context.getSource().method_9226(
																	() -> disabledText, true);
															LOGGER.info(disabledText.getString());
														}
														return 1;
													})
											)
							)
							.then(
									class_2170.method_9247("reloadcfg").executes(context -> {
												// Reloads the config file and reapplies only the
												// webhook URL; AvisServerUtil.autoFixGenerators
												// keeps the value copied at startup.
												ServerConfigManager.loadConfig();
												AvisServerUtil.setWebhookUrl(ServerConfigManager.getWebhookUrl());

												context.getSource().method_9226(
														() -> class_2561.method_43470("server cfg reloaded").method_27692(class_124.field_1075), true);
														return 1;
													})
							)
							.then(
									class_2170.method_9247("bigtest").executes(context -> {
														// Places five office pieces relative to the position
														// of the source's player (from method_44023). With
														// the player at (0, 64, 0), office_0 goes at (0, 64,
														// 0) and office_1 at (0, 64, -48). Office_2,
														// office_3 and office_4 follow at y 112, 160 and
														// 208, all above z -48.
														class_2338 pos0 = context.getSource().method_44023().method_24515();
														class_2338 pos1 = pos0.method_10081(new class_2382(0, 0, -48));
														class_2338 pos2 = pos0.method_10081(new class_2382(0, 48, -48));
														class_2338 pos3 = pos2.method_10081(new class_2382(0, 48, 0));
														class_2338 pos4 = pos3.method_10081(new class_2382(0, 48, 0));
														AvisServerUtil.placeStructure(context.getSource().method_9225(), pos0, new class_2960("avis", "office_0"));
														AvisServerUtil.placeStructure(context.getSource().method_9225(), pos1, new class_2960("avis", "office_1"));
														AvisServerUtil.placeStructure(context.getSource().method_9225(), pos2, new class_2960("avis", "office_2"));
														AvisServerUtil.placeStructure(context.getSource().method_9225(), pos3, new class_2960("avis", "office_3"));
														AvisServerUtil.placeStructure(context.getSource().method_9225(), pos4, new class_2960("avis", "office_4"));
														return 1;
													}
									)
							)
							.then(
									class_2170.method_9247("sleeptest").executes(context -> {
												class_3222 player = context.getSource().method_44023();
												player.method_7269(player.method_24515());
												return 1;
											}
									)
							)
							.then(
									class_2170.method_9247("placetest")
											.then(
													class_2170.method_9244("structure", StringArgumentType.string()
													).executes(context -> {
														// The name is lowercased because identifier paths
														// accept only lowercase characters, so a mixed-case
														// name would fail when the identifier is built.
														String structure = StringArgumentType.getString(context, "structure").toLowerCase();
														class_2338 pos0 = context.getSource().method_44023().method_24515();
														AvisServerUtil.placeStructure(context.getSource().method_9225(), pos0, new class_2960("avis", structure));
														return 1;
													})
											)
							)
							.then(
									class_2170.method_9247("fixgenerators")
											.executes(context -> {
														// Elapsed time is nanoseconds divided by 1E06,
														// printed with one decimal: 12,345,678 ns shows as
														// "12.3ms". The bare command and nearbyMe both pass
														// true as the third argument to fixGenerators;
														// nearbyAll passes false.
														class_2168 source = context.getSource();
														long start = System.nanoTime();
														source.method_9226(() -> class_2561.method_43470("generator auto fix started, this may take a while"), true);
														class_3218 world = source.method_9225();
														// fixGenerators runs only when the source's world
														// key is class_1937.field_25179. In any other world
														// the report still prints, showing whatever count
														// AvisServerUtil.generatorsFixed already holds.
														if (world.method_27983() == class_1937.field_25179) {
															AvisServerUtil.fixGenerators(world, source.method_44023(), true); // overworld only
														}
														source.method_9226(() -> class_2561.method_43470("generator auto fix took " + String.format("%.1f", (System.nanoTime() - start) / 1E06) + "ms, " + AvisServerUtil.generatorsFixed + " broken generators fixed").method_27694(
																(style) -> style.method_10977(class_124.field_1060)), true);
														return 1;
													})
											.then(
													class_2170.method_9247("nearbyMe")
															.executes(context -> {
																		// Same steps as the bare fixgenerators command,
																		// including true as the third argument.
																		class_2168 source = context.getSource();
																		long start = System.nanoTime();
																		source.method_9226(() -> class_2561.method_43470("generator auto fix started, this may take a while"), true);
																		class_3218 world = source.method_9225();
																		if (world.method_27983() == class_1937.field_25179) {
																			AvisServerUtil.fixGenerators(world, source.method_44023(), true); // overworld only
																		}
																		source.method_9226(() -> class_2561.method_43470("generator auto fix took " + String.format("%.1f", (System.nanoTime() - start) / 1E06) + "ms, " + AvisServerUtil.generatorsFixed + " broken generators fixed").method_27694(
																				(style) -> style.method_10977(class_124.field_1060)), true);
																		return 1;
																	})
											)
											.then(
													class_2170.method_9247("nearbyAll")
															.executes(context -> {
																		// Identical to nearbyMe except that fixGenerators
																		// gets false as its third argument.
																		class_2168 source = context.getSource();
																		long start = System.nanoTime();
																		source.method_9226(() -> class_2561.method_43470("generator auto fix started, this may take a while"), true);
																		class_3218 world = source.method_9225();
																		if (world.method_27983() == class_1937.field_25179) {
																			AvisServerUtil.fixGenerators(world, source.method_44023(), false); // overworld only
																		}
																		source.method_9226(() -> class_2561.method_43470("generator auto fix took " + String.format("%.1f", (System.nanoTime() - start) / 1E06) + "ms, " + AvisServerUtil.generatorsFixed + " broken generators fixed").method_27694(
																				(style) -> style.method_10977(class_124.field_1060)), true);
																		return 1;
																	})
											)
							)
							.then(
									class_2170.method_9247("resetFlag")
											.then(
													class_2170.method_9244("flag", IntegerArgumentType.integer()
													).executes(context -> {
														// A source with no player returns 0, because the
														// flags live in per-player saved state.
														if (context.getSource().method_44023() == null) {
															return 0;
														}
														int flag = IntegerArgumentType.getInteger(context, "flag");
														// The flags array is cloned, edited and stored back,
														// so the player state gets a new array object. That
														// same array is then written with method_10806 and
														// sent as PROGRESS_FLAGS_UPDATE. A flag index
														// outside the array throws
														// ArrayIndexOutOfBoundsException before anything is
														// stored.
														int[] progressFlags = AvisPlayerSaver.getPlayerState(context.getSource().method_44023()).progressFlags.clone();
														progressFlags[flag] = 0;
														AvisPlayerSaver.getPlayerState(context.getSource().method_44023()).progressFlags = progressFlags;

														class_2540 buf2 = PacketByteBufs.create();
														buf2.method_10806(progressFlags);
														ServerPlayNetworking.send(context.getSource().method_44023(), AvisPackets.PROGRESS_FLAGS_UPDATE, buf2);

														context.getSource().method_9226(
																() -> class_2561.method_43470("flag " + flag + " has been reset"), false);
														return 1;
													})
											)
							)
							.then(
									class_2170.method_9247("resetAllFlags")
											.executes(context -> {
														if (context.getSource().method_44023() == null) {
															return 0;
														}
														// Replaces the flags with a new seven-element array
														// of zeros and sends an identical array. The length
														// comes from this literal, not from the array being
														// replaced.
														AvisPlayerSaver.getPlayerState(context.getSource().method_44023()).progressFlags = new int[] {0, 0, 0, 0, 0, 0, 0};

														class_2540 buf2 = PacketByteBufs.create();
														buf2.method_10806(new int[] {0, 0, 0, 0, 0, 0, 0});
														ServerPlayNetworking.send(context.getSource().method_44023(), AvisPackets.PROGRESS_FLAGS_UPDATE, buf2);

														context.getSource().method_9226(
																() -> class_2561.method_43470("flags have been reset"), false);
														return 1;
													})
							)
							.then(
									class_2170.method_9247("giveAllUpgrades")
											.executes(context -> {
														if (context.getSource().method_44023() == null) {
															return 0;
														}
														// Sets indices 0 through 3 to 1 and leaves any
														// higher index unchanged. The CLIENT_DOUBLEJUMP
														// receiver reads indices 0, 1 and 3 of this array.
														int[] prograssFlags = AvisPlayerSaver.getPlayerState(context.getSource().method_44023()).progressFlags.clone();
														for (int i = 0; i < 4; i++) {
															prograssFlags[i] = 1;
														}
														AvisPlayerSaver.getPlayerState(context.getSource().method_44023()).progressFlags = prograssFlags;
														class_2540 buf2 = PacketByteBufs.create();
														buf2.method_10806(prograssFlags);
														ServerPlayNetworking.send(context.getSource().method_44023(), AvisPackets.PROGRESS_FLAGS_UPDATE, buf2);
														context.getSource().method_9226(
																() -> class_2561.method_43470("all upgrades applied"), false);
														return 1;
													}
									))
							.then(
								class_2170.method_9247("setFlag")
									.then(
											class_2170.method_9244("flag", IntegerArgumentType.integer()
													).then(
															class_2170.method_9244("value", IntegerArgumentType.integer()
													).executes(context -> {
												// Storing and syncing are delegated to
												// AvisServerUtil.setProgressFlag; this block only
												// checks the source and reports the result.
												if (context.getSource().method_44023() == null) {
													return 0;
												}
												int flag = IntegerArgumentType.getInteger(context, "flag");
												int value = IntegerArgumentType.getInteger(context, "value");
												AvisServerUtil.setProgressFlag(context.getSource().method_44023(), flag, value);
												context.getSource().method_9226(
														() -> class_2561.method_43470("flag " + flag + " has been set to " + value), false);
												return 1;
											})
									)
								)
							)
			));

			dispatcher.register(
					(class_2170.method_9247("avis").requires(source -> source.method_9259(2))
							.then(
									class_2170.method_9247("maxRoundTime")
											.then(
													class_2170.method_9244("minutes", IntegerArgumentType.integer()
													).executes(context -> {
														// Minutes become ticks at 20 per second, so 15
														// minutes becomes 15 * 20 * 60 = 18000. Values below
														// 1 return 0 and leave saved state untouched. The
														// running roundTimer does not change; the new length
														// applies wherever maxRoundTime is next read.
														int time = IntegerArgumentType.getInteger(context, "minutes");
														if (time < 1) {
															return 0;
														}
														AvisServerSaver state = AvisServerSaver.getServerState(context.getSource().method_9211());
														state.server.maxRoundTime = time * 20 * 60;
														state.method_80();
														return 1;
													})
											)
							)
							.then(
									class_2170.method_9247("gracePeriod")
											.then(
													class_2170.method_9244("seconds", IntegerArgumentType.integer()
													).executes(context -> {
														// Seconds become ticks, so 30 becomes 600. There is
														// no lower bound, so 0 or a negative value is saved
														// as given.
														int time = IntegerArgumentType.getInteger(context, "seconds");
														AvisServerSaver state = AvisServerSaver.getServerState(context.getSource().method_9211());
														state.server.gracePeriod = time * 20;
														state.method_80();
														return 1;
													})
											)
							)
							.then(
									class_2170.method_9247("freezeTime")
											.then(
													class_2170.method_9244("seconds", IntegerArgumentType.integer()
													).executes(context -> {
														// Uses the same seconds-to-ticks conversion as
														// gracePeriod, stored as freezeTime, with no range
														// check.
														int time = IntegerArgumentType.getInteger(context, "seconds");
														AvisServerSaver state = AvisServerSaver.getServerState(context.getSource().method_9211());
														state.server.freezeTime = time * 20;
														state.method_80();
														return 1;
													})
											)
							)
							.then(
									class_2170.method_9247("itemSpawnInterval")
											.then(
													class_2170.method_9244("seconds", IntegerArgumentType.integer()
													).executes(context -> {
														// Sets the per-point respawn delay read by the item
														// spawn tick handler; 30 seconds becomes 600 ticks.
														// Values below 1 return 0 without saving. Points
														// keep their current cooldown until their next spawn
														// or the next server start.
														int time = IntegerArgumentType.getInteger(context, "seconds");
														if (time < 1) {
															return 0;
														}
														AvisServerSaver state = AvisServerSaver.getServerState(context.getSource().method_9211());
														state.server.itemCooldown = time * 20;
														state.method_80();
														return 1;
													})
											)
							)
							.then(
									class_2170.method_9247("pauseRound").executes(context -> {
										// While roundPaused is true, the round handler skips every
										// countdown and resends pauseTimerText to each player
										// every tick. resumeRound clears the flag.
										AvisServerUtil.roundPaused = true;
										return 1;
									})
							)
							.then(
									class_2170.method_9247("resumeRound").executes(context -> {
										AvisServerUtil.roundPaused = false;
										return 1;
									})
							)
							.then(
									class_2170.method_9247("restartRound").executes(context -> {
										// Calls startRound directly, even during an intermission
										// or a freeze countdown.
										AvisServerUtil.startRound(context.getSource().method_9211());
										return 1;
									})
							)
							.then(
									class_2170.method_9247("endRound").executes(context -> {
										// Only zeroes roundTimer. The round handler then calls
										// endRound on its next tick if hasTimer is true, the round
										// is not paused, a player is online, no intermission is
										// running and no freeze is counting down.
										AvisServerUtil.roundTimer = 0;
										return 1;
									})
							)
							.then(
									class_2170.method_9247("resetPlayerSpawns").executes(context -> {
										// Clears only PLAYER spawn points. The item and loot
										// variants below differ only in SpawnType, and
										// resetAllSpawns clears every type.
										SpawnPoint.resetSpawns(context.getSource().method_9211(), SpawnPoint.SpawnType.PLAYER);
										context.getSource().method_9226(
												() -> class_2561.method_43470("player spawns reset").method_27694(
														(style) -> style.method_10977(class_124.field_1078)), true);
										return 1;
									})
							)
							.then(
									class_2170.method_9247("resetItemSpawns").executes(context -> {
										SpawnPoint.resetSpawns(context.getSource().method_9211(), SpawnPoint.SpawnType.ITEM);
										context.getSource().method_9226(
												() -> class_2561.method_43470("item spawns reset").method_27694(
														(style) -> style.method_10977(class_124.field_1078)), true);
										return 1;
									})
							)
							.then(
									class_2170.method_9247("resetLootSpawns").executes(context -> {
										SpawnPoint.resetSpawns(context.getSource().method_9211(), SpawnPoint.SpawnType.LOOT);
										context.getSource().method_9226(
												() -> class_2561.method_43470("loot spawns reset").method_27694(
														(style) -> style.method_10977(class_124.field_1078)), true);
										return 1;
									})
							)
							.then(
									class_2170.method_9247("resetAllSpawns").executes(context -> {
														SpawnPoint.resetAllSpawns(context.getSource().method_9211());
														context.getSource().method_9226(
																() -> class_2561.method_43470("all spawns reset").method_27694(
																		(style) -> style.method_10977(class_124.field_1078)), true);
														return 1;
													})
									)
					));
		});

		if (logging) LOGGER.info("register chunkgenerator");

		// The chunk generator codec is registered under avis:world. A JOIN handler checks whether
		// method_30002()'s chunk generator is an AvisChunkGenerator before sending IS_AVIS_WORLD.
		class_2378.method_10230(class_7923.field_41157, new class_2960("avis", "world"), AvisChunkGenerator.CODEC);

		if (logging) LOGGER.info("register events");

		// Answers a VERSION request with a hard-coded version string, the same literal the final
		// log line prints, so the two need updating together.
		ServerPlayNetworking.registerGlobalReceiver(AvisPackets.VERSION, (server, player, handler, buf, responseSender) -> {
			class_2540 buf2 = PacketByteBufs.create();
			buf2.method_10814("2.0.5");
			ServerPlayNetworking.send(player, AvisPackets.VERSION, buf2);
		});

		// Every 6 server ticks (0, 6, 12, ...) each online player gets the packed positions of
		// generators near them; other ticks send nothing. The handler does nothing while the
		// class_1937.field_25179 world is absent.
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			if (server.method_3847(class_1937.field_25179) == null) {
				return;
			}

			int currentTick = server.method_3780();

			// tick forward every this many ticks
			if (currentTick % 6 != 0) {
				return;
			}

			for (class_3222 player : server.method_3760().method_14571()) {
				class_2338 currentPos = player.method_24515();
				Set<Long> nearbyGenerators = new HashSet<>();
				// A right shift by 4 gives the chunk coordinate and floors negative values: x 35
				// gives chunk 2, and x -1 gives chunk -1.
				int chunkX = currentPos.method_10263() >> 4;
				int chunkZ = currentPos.method_10260() >> 4;

				// generatorChunkMap maps a packed chunk key to the packed positions of generators
				// in that chunk. The saver is fetched again for each player, always for the same
				// world.
				AvisChunkDataSaver saver = AvisChunkDataSaver.get(server.method_3847(class_1937.field_25179));

				// get the generator blockpos
				for (int dx = -1; dx <= 1; dx++) {
					for (int dz = -1; dz <= 1; dz++) {
						// Chunk X goes in the high 32 bits and chunk Z in the low 32 bits. Z is
						// masked so a negative value does not sign-extend over X: chunk (3, -2)
						// packs to 0x00000003FFFFFFFE. Lookups only hit when the map was keyed
						// with the same packing.
						long chunkKey = (long) (chunkX + dx) << 32 | (chunkZ + dz) & 0xFFFFFFFFL;
						LongOpenHashSet chunkSet = saver.generatorChunkMap.get(chunkKey);
						if (chunkSet != null) {
							for (long genPosLong : chunkSet) {
								class_2338 genPos = class_2338.method_10092(genPosLong);
								// A position is kept when method_19771 places it within 16 of the
								// player's block position. Chunks with no generators have no map
								// entry and are skipped.
								if (genPos.method_19771(currentPos, 16)) {
									nearbyGenerators.add(genPosLong);
								}
							}
						}
					}
				}

				// send it
				class_2540 buf = PacketByteBufs.create();
				// The set becomes an unordered long array written with method_10789. An empty
				// array is still sent when no generator is near.
				long[] genArray = nearbyGenerators.stream().mapToLong(Long::longValue).toArray();
				buf.method_10789(genArray);
				ServerPlayNetworking.send(player, AvisPackets.GENERATOR_LIST, buf);
			}
		});

		// While tutorial mode is on, every joiner gets IN_TUTORIAL, but only the first joiner
		// becomes tutorialGuy; later joins leave it unchanged.
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			if (AvisTutorialHandler.inTutorial) {
				ServerPlayNetworking.send(handler.field_14140, AvisPackets.IN_TUTORIAL, PacketByteBufs.empty());
				if (AvisTutorialHandler.tutorialGuy == null) {
					AvisTutorialHandler.tutorialGuy = handler.field_14140;
				}
			}

			// IS_AVIS_WORLD is sent only when the chunk generator of server.method_30002() is an
			// AvisChunkGenerator.
			if (server.method_30002().method_14178().method_12129() instanceof AvisChunkGenerator) {
				ServerPlayNetworking.send(handler.field_14140, AvisPackets.IS_AVIS_WORLD, PacketByteBufs.empty());
			}
		});

		// Sends DISABLE_EATING only while eatingDisabled is true; nothing is sent otherwise.
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			if (eatingDisabled) {
				ServerPlayNetworking.send(handler.field_14140, AvisPackets.DISABLE_EATING, PacketByteBufs.empty());
			}
		});

		// Join notices pass the player's UUID to sendToWebhook, while the leave notice below
		// passes the name string, so the two calls use different overloads. Both run on the worker
		// executor and rethrow I/O failures there.
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
				class_156.method_27958().execute(() -> {
					try {
									AvisServerUtil.sendToWebhook(
											handler.field_14140.method_5667(),
											handler.field_14140.method_5477().getString() + " joined",
											AvisServerUtil.WebhookMessageType.JOIN
									);
								} catch (IOException | URISyntaxException e) {
									throw new RuntimeException(e);
								}
						}
				));

		ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
				class_156.method_27958().execute(() -> {
					try {
									AvisServerUtil.sendToWebhook(
											handler.field_14140.method_5477().getString(),
											handler.field_14140.method_5477().getString() + " left",
											AvisServerUtil.WebhookMessageType.LEAVE
									);
								} catch (IOException | URISyntaxException e) {
									throw new RuntimeException(e);
								}
						}
				));

		// send progress flags
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
					// Every joiner receives the progress flag array from their saved state. This
					// is the same message the flag commands send after an edit.
					class_2540 buf = PacketByteBufs.create();
					int[] progressFlags = AvisPlayerSaver.getPlayerState(handler.field_14140).progressFlags;
					buf.method_10806(progressFlags);
					ServerPlayNetworking.send(handler.field_14140, AvisPackets.PROGRESS_FLAGS_UPDATE, buf);
				}
		);

		// spawnpoints and nearby generators
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			// Skipped while the class_1937.field_25179 world is absent, matching the every-6-ticks
			// generator handler. This handler uses the same 3x3 chunk window and 16-block test, so
			// a joiner gets nearby generators without waiting for that handler's next run.
			if (server.method_3847(class_1937.field_25179) == null) {
				return;
			}
			class_3222 player = handler.field_14140;

			// Only joiners passing method_7337 receive the spawn point list.
			if (player.method_7337()) {
				//send spawns to client
				SpawnPoint.sendSpawnpointsToPlayer(player);
			}

			class_2338 playerPos = player.method_24515();

			// radius of 16 blocks
			int radius = 16;
			Set<Long> filteredGenerators = new HashSet<>();
			int chunkX = playerPos.method_10263() >> 4;
			int chunkZ = playerPos.method_10260() >> 4;

			for (int dx = -1; dx <= 1; dx++) {
				for (int dz = -1; dz <= 1; dz++) {
					long chunkKey = (long) (chunkX + dx) << 32 | (chunkZ + dz) & 0xFFFFFFFFL;
					LongOpenHashSet chunkSet = AvisChunkDataSaver.get(server.method_30002()).generatorChunkMap.get(chunkKey);
					if (chunkSet != null) {
						for (long genPosLong : chunkSet) {
							class_2338 genPos = class_2338.method_10092(genPosLong);
							if (genPos.method_19771(playerPos, radius)) {
								filteredGenerators.add(genPosLong);
							}
						}
					}
				}
			}

			class_2540 buf = PacketByteBufs.create();
			long[] genArray = filteredGenerators.stream().mapToLong(Long::longValue).toArray();
			buf.method_10789(genArray);
			ServerPlayNetworking.send(player, AvisPackets.GENERATOR_LIST, buf);

		});

		// Only the class_1937.field_25179 world resets loadedTime and rebuilds the generator chunk
		// index. AvisChunkDataSaver.get is called once before the rebuild, and its result is
		// discarded.
		ServerWorldEvents.LOAD.register((server, world) -> {
			if (world.method_27983() != class_1937.field_25179) return;

			AvisServerUtil.loadedTime = 0L;
			AvisChunkDataSaver.get(world);
			AvisServerUtil.rebuildGeneratorChunkMap(world);
		});

		// Bixbite drag bookkeeping, keyed by target UUID. posBeforeDrag holds where a target was
		// when dragging began, and lastSimulatedPosList holds the server's running estimate of
		// where the drag has moved it. Entries appear on the first drag packet and are dropped on
		// a fling, at the distance cutoff or when the glove is not held.
		Map<UUID, class_243> posBeforeDrag = new HashMap<>();
		Map<UUID, class_243> lastSimulatedPosList = new HashMap<>();

		// Static caches outlive a server in the same JVM. Clearing them here stops a later world
		// in that JVM from seeing spawn points, structures, biome data, the seed, the ID counter
		// or face textures from this one.
		ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
			// clear caches
			StructureMarker.structureStarts.clear();
			StructureCache.STRUCTURES_CACHE.clear();
			AvisChunkGenerator.doneRegions.clear();
			AvisServerUtil.currentSeed = 0L;
			DynamicBiomeSource.cachedBiomes.clear();
			DynamicBiomeSource.cachedWeights.clear();
			SpawnPoint.spawnPoints.clear();
			posBeforeDrag.clear();
			AvisServerUtil.nextID = 0;
			AvisServerUtil.SERVER_FACE_TEXTURE_CACHE.clear();
			AvisServerUtil.frozenPositions.clear();
			AvisServerUtil.generatorsByChunk.clear();
		});

		ServerChunkEvents.CHUNK_LOAD.register((world, chunk) -> {
		});

		// Runs after the first SERVER_STARTED handler, which has already set cachedMode. hasTimer
		// follows the saved mode, and roundTimer and refillTimer are reset. Then spawn points are
		// loaded, and each point's box is emptied of item entities with its cooldown set to the
		// saved interval. Finally endRound is called with the saved intermissionTime.
		ServerLifecycleEvents.SERVER_STARTED.register(server -> {
			AvisServerSaver state = AvisServerSaver.peekServerState(server);
			if (!state.server.mode.equalsIgnoreCase("normal")) {
				AvisServerUtil.hasTimer = true;
			} else {
				AvisServerUtil.hasTimer = false;
			}

			AvisServerUtil.roundTimer = state.server.maxRoundTime;
			AvisServerUtil.refillTimer = 0;
			SpawnPoint.loadFromStorage(server);
			for (SpawnPoint point : SpawnPoint.spawnPoints) {
				class_3218 world = server.method_30002();
				// The query uses class_1299.field_6052 with an accept-all predicate, so every such
				// entity in the box is discarded, not only ones a spawn point produced.
				List<class_1542> itemsInBox = world.method_18023(class_1299.field_6052, point.getBox(), entity -> true);

				for (class_1542 item : itemsInBox) {
					item.method_31472();
				}

				point.cooldown = AvisServerSaver.peekServerState(server).server.itemCooldown;
			}
			AvisServerUtil.endRound(server, state.server.intermissionTime);
		});

		// loadedTime counts server ticks since the class_1937.field_25179 world last loaded,
		// because the LOAD handler zeroes it. The tutorial only ticks once a join has set
		// tutorialGuy.
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			AvisServerUtil.loadedTime++;
			if (AvisTutorialHandler.inTutorial && AvisTutorialHandler.tutorialGuy != null) {
				AvisTutorialHandler.tickTutorial(server);
			}
		});

		// worldReady turns true on any world load and false on any world unload, whatever the
		// dimension. The item spawn handler waits on it.
		ServerWorldEvents.LOAD.register((server, world) -> {
			AvisServerUtil.worldReady = true;
		});

		ServerWorldEvents.UNLOAD.register((server, world) -> {
			AvisServerUtil.worldReady = false;
		});

		// Respawns items at ITEM spawn points. A point's cooldown only counts down while its box
		// holds no item entity, so an unclaimed item pauses it. Once the cooldown is 0, the
		// point's block passes method_26215 and the block under it passes method_26216, an item
		// drops and the cooldown restarts. With itemCooldown 600, a taken item is replaced after
		// about 600 empty-box ticks.
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			AvisServerSaver state = AvisServerSaver.getServerState(server);
			class_3218 world = server.method_30002();

			// Nothing runs until at least one spawn point exists and worldReady is set.
			if (SpawnPoint.spawnPoints.isEmpty() || !AvisServerUtil.worldReady) {
				return;
			}
			server.method_30002().method_8409();

			for (SpawnPoint point : SpawnPoint.spawnPoints) {
				// Points failing method_22340 are skipped entirely, so their cooldown stays as it
				// is.
				if (world.method_22340(point.toBlockPos())) {
					if (point.type == SpawnPoint.SpawnType.ITEM) {
						if (world.method_8333(null, point.getBox(), (entity) -> entity instanceof class_1542).isEmpty()) {
							if (point.cooldown == 0 && world.method_8320(point.toBlockPos()).method_26215() && world.method_8320(point.toBlockPos().method_10074()).method_26216(world, point.toBlockPos().method_10074())) {
								// randomAnyItem is called twice. The first result is only tested
								// for null, and the second supplies the stack, so the dropped item
								// comes from a fresh draw. If the first call returns null, nothing
								// spawns but the cooldown still restarts.
								if (point.randomAnyItem(world.method_8409()) != null) {
									// spawn entity
									class_1542 itemEntity = new class_1542(world, point.x, point.y, point.z, point.randomAnyItem(world.method_8409()), 0.0D, 0.0D, 0.0D);
									// The constructor position is replaced by the block centre (x
									// and z plus 0.5), and the constructor's velocity arguments
									// are all zero.
									itemEntity.method_5814(point.x + 0.5D, point.y, point.z + 0.5D);
									itemEntity.method_5834(true);
									world.method_8649(itemEntity);
								}

								point.cooldown = state.server.itemCooldown;
							} else {
								point.cooldown = Math.max(0, point.cooldown - 1);
							}
						}
					}
				}
			}
		});

		// Runs at the start of every tick. Outside HUNGERGAMES any active eating lock is lifted
		// through enableEating, so a lock cannot outlast a mode change.
		ServerTickEvents.START_SERVER_TICK.register(server -> {
			// every tick instantly do this just to be sure
			if (!AvisServerUtil.cachedMode.equals(Mode.HUNGERGAMES)) {
				if (eatingDisabled) {
					AvisServerUtil.enableEating(server);
				}
			}
		});

		// The round state machine. It first detects intermission start and end edges. Then, if
		// hasTimer is set, a player is online and the round is not paused, it cleans up a freeze
		// that just ended. It then either counts the intermission down (calling startRound at 0)
		// or, outside intermission, counts a freeze down or counts the round down and runs the
		// mode logic.
		ServerTickEvents.END_SERVER_TICK.register((server) -> {
			// INTERMISSION_START and INTERMISSION_END fire only on the tick inIntermission
			// changes, because wasInIntermission is updated right afterwards. These checks run
			// even when hasTimer is false.
			if (AvisServerUtil.inIntermission && !AvisServerUtil.wasInIntermission) {
				for (class_3222 player : server.method_3760().method_14571()) {
					ServerPlayNetworking.send(player, AvisPackets.INTERMISSION_START, PacketByteBufs.empty());
				}
			}
			if (!AvisServerUtil.inIntermission && AvisServerUtil.wasInIntermission) {
				for (class_3222 player : server.method_3760().method_14571()) {
					ServerPlayNetworking.send(player, AvisPackets.INTERMISSION_END, PacketByteBufs.empty());
				}
			}
			AvisServerUtil.wasInIntermission = AvisServerUtil.inIntermission;

			if (!AvisServerUtil.hasTimer) return;

			List<class_3222> playerList = server.method_3760().method_14571();

			// With no player online the countdowns halt and nothing is sent. While paused, each
			// player gets the last round time text again every tick.
			if (!AvisServerUtil.roundPaused && !playerList.isEmpty()) {
				AvisServerSaver state = AvisServerSaver.peekServerState(server);
				boolean hungergames = AvisServerUtil.cachedMode.equals(Mode.HUNGERGAMES);

				//freeze time affects every mode
				if (AvisServerUtil.freezeTimer == 0 && AvisServerUtil.lastFreezeTimer > 0) {
					for (class_3222 player : playerList) {
						player.method_6016(class_1294.field_5909);
						ServerPlayNetworking.send(player, AvisPackets.FREEZE_END, PacketByteBufs.empty());
						AvisServerUtil.lastFreezeTimer = 0;
						AvisServerUtil.movementFrozen = false;
						AvisServerUtil.frozenPositions.clear();
					}
				}

				if (!AvisServerUtil.inIntermission) {
					// freeze time
					if (AvisServerUtil.freezeTimer > 0) {
						// During a freeze every player's horizontal velocity is zeroed each tick.
						// Only on the first frozen tick (lastFreezeTimer 0) do players failing
						// method_7337 get a class_1294.field_5909 effect with duration 9999999 and
						// amplifier 255, plus FREEZE_START. On that tick the block position of
						// every online player is also stored in frozenPositions for the
						// hunger-games pinning handler.
						for (class_3222 player : playerList) {
							player.method_18800(0, player.method_18798().field_1351, 0);
							if (!player.method_7337() && AvisServerUtil.lastFreezeTimer == 0) {
								player.method_6092(new class_1293(class_1294.field_5909, 9999999, 255, true, false));
								ServerPlayNetworking.send(player, AvisPackets.FREEZE_START, PacketByteBufs.empty());
								AvisServerUtil.movementFrozen = true;
								for (class_3222 serverPlayer : server.method_3760().method_14571()) {
									AvisServerUtil.frozenPositions.put(serverPlayer.method_5628(), serverPlayer.method_24515());
								}
							}
						}
						// Countdown sounds play from the spawns midpoint when freezeTimer reaches
						// 60, 40 and 20, with pitch 0.9, 0.7 and 0.5, and a different sound plays
						// at 1. Each lastFreezeTimer guard keeps a value from playing twice. The
						// volume of 10000 makes the sound carry far past normal hearing range.
						if (AvisServerUtil.freezeTimer == 60 && AvisServerUtil.lastFreezeTimer != 60) {
							class_2338 midpoint = AvisServerUtil.getSpawnsMidpoint(server);
							server.method_30002().method_43128(null, midpoint.method_10263(), midpoint.method_10264(), midpoint.method_10260(),
									class_3417.field_15015.comp_349(), class_3419.field_15248, 10000, 0.9f);
						}
						if (AvisServerUtil.freezeTimer == 40 && AvisServerUtil.lastFreezeTimer != 40) {
							class_2338 midpoint = AvisServerUtil.getSpawnsMidpoint(server);
							server.method_30002().method_43128(null, midpoint.method_10263(), midpoint.method_10264(), midpoint.method_10260(),
									class_3417.field_15015.comp_349(), class_3419.field_15248, 10000, 0.7f);
						}
						if (AvisServerUtil.freezeTimer == 20 && AvisServerUtil.lastFreezeTimer != 20) {
							class_2338 midpoint = AvisServerUtil.getSpawnsMidpoint(server);
							server.method_30002().method_43128(null, midpoint.method_10263(), midpoint.method_10264(), midpoint.method_10260(),
									class_3417.field_15015.comp_349(), class_3419.field_15248, 10000, 0.5f);
						}
						if (AvisServerUtil.freezeTimer == 1 && AvisServerUtil.lastFreezeTimer != 1) {
							class_2338 midpoint = AvisServerUtil.getSpawnsMidpoint(server);
							server.method_30002().method_43128(null, midpoint.method_10263(), midpoint.method_10264(), midpoint.method_10260(),
									class_3417.field_14865, class_3419.field_15248, 10000, 2);
						}
						// The return skips the round countdown, the grace timer and the mode
						// checks, so frozen ticks do not use up round time.
						AvisServerUtil.lastFreezeTimer = AvisServerUtil.freezeTimer;
						AvisServerUtil.freezeTimer--;
						return;
					}

					//individual mode thingies
					if (AvisServerUtil.roundTimer > 0) {
						AvisServerUtil.roundTimer--;
						AvisServerUtil.refillTimer++;
						int totalSeconds = (AvisServerUtil.roundTimer + 1) / 20;
						int hours = totalSeconds / 3600;
						int minutes = (totalSeconds % 3600) / 60;
						int seconds = totalSeconds % 60;

						class_124 color;
						// Colour in the last minute: field_1054 from 30 down to 11 seconds,
						// field_1061 from 10 down to 0, and field_1068 otherwise. In hunger games,
						// field_1060 replaces it while graceTimer is positive.
						if (minutes == 0) {
							if (seconds <= 30 && seconds > 10) {
								color = class_124.field_1054;
							} else if (seconds <= 10) {
								color = class_124.field_1061;
							} else {
								color = class_124.field_1068;
							}
						} else {
							color = class_124.field_1068;
						}

						class_2561 timeText;
						//display minutes and seconds
						if (hours == 0) {
							timeText = class_2561.method_43470(String.format("%02d:%02d", minutes, seconds))
									.method_27694(style -> style.method_10977(hungergames && AvisServerUtil.graceTimer > 0 ? class_124.field_1060 : color));
						} else {
							// With an hour or more left, the text switches to HH:MM:SS and carries
							// no colour style.
							timeText = class_2561.method_43470(String.format("%02d:%02d:%02d", hours, minutes, seconds));
						}

						for (class_3222 player : playerList) {
							class_2540 buf = PacketByteBufs.create();
							buf.method_10805(timeText);
							ServerPlayNetworking.send(player, AvisPackets.TIME_OVERLAY, buf);
						}

						// Kept so paused ticks can resend the last time shown.
						AvisServerUtil.pauseTimerText = timeText;
					} else {
						// Once roundTimer is 0 the round ends, and endRound receives the saved
						// intermission time.
						AvisServerUtil.endRound(server, state.server.intermissionTime);
					}
					// graceTimer is only decremented while positive, so the "grace period over"
					// status fires on the single tick it reaches 0.
					if (AvisServerUtil.graceTimer > 0 && --AvisServerUtil.graceTimer == 0) {
						for (class_3222 serverPlayer : playerList) {
							AvisServerUtil.sendStatus(serverPlayer, class_2561.method_43470("grace period over").method_27692(class_124.field_1054).method_27692(class_124.field_1056), 10, 60, 20, false);
						}
					}

					// Alive means failing both method_7337 and method_7325. The winner, beacon and
					// teleport logic uses only these players, while messages go to every online
					// player.
					if (hungergames) {
						List<class_3222> alivePlayers = playerList.stream().filter(
								serverPlayer -> !serverPlayer.method_7337() && !serverPlayer.method_7325()).toList();

						// Hunger-games beacon: once roundTimer falls to a third of maxRoundTime,
						// every whole minute of remaining time above one minute sends each alive
						// player's position, with y raised by 2.5. With maxRoundTime 36000 this
						// fires at 12000, 10800 and so on down to 2400 ticks.
						if (AvisServerUtil.roundTimer > 20 * 60 && AvisServerUtil.roundTimer <= state.server.maxRoundTime/3) {
							if (AvisServerUtil.roundTimer % (20 * 60) == 0) {
								class_2540 buf = PacketByteBufs.create();
								int size = alivePlayers.size();
								buf.writeInt(size);
								for (class_3222 serverPlayer : alivePlayers) {
									buf.writeFloat((float) serverPlayer.method_23317());
									buf.writeFloat((float) serverPlayer.method_23318() + 2.5f);
									buf.writeFloat((float) serverPlayer.method_23321());
								}
								for (class_3222 serverPlayer : playerList) {
									ServerPlayNetworking.send(serverPlayer, AvisPackets.HUNGERGAMES_BEACON, buf);
								}
							}
						}

						// At exactly 1200 ticks left, every player gets the sudden-death warning.
						if (AvisServerUtil.roundTimer == 20*60) {
							for (class_3222 serverPlayer : playerList) {
								AvisServerUtil.sendStatus(serverPlayer, class_2561.method_43470("Sudden death begins in 30 seconds. Prepare to collect the glowing green fruit.").method_27692(class_124.field_1061), 20, 60, 40, false);
							}
						}
						//basic winner check
						if (alivePlayers.size() == 1) {
							class_3222 winner = alivePlayers.get(0);
							AvisServerUtil.endRound(server, state.server.intermissionTime, winner.method_5667());

							String winnerName = winner.method_5477().getString();
							int kills = AvisServerUtil.kdMap.getOrDefault(winner.method_5667(), new AvisServerUtil.KD(0, 0)).kills();
							AvisServerUtil.sendWinMessage(winnerName, kills, playerList);

							AvisPlayerData playerState = AvisPlayerSaver.getPlayerState(winner);
							playerState.hgWins += 1;
							return;
						} else if (AvisServerUtil.roundTimer == 1) {
							class_3222 winner = null;
							float bestHealth = -1;
							int bestAge = -1;
							List<class_3222> tiedPlayers = new ArrayList<>();

							// could potentially be one player, each alive player checks health
							for (class_3222 player : alivePlayers) {
								float health = player.method_6032();
								int age = player.field_6012;

								if (health > bestHealth) {
									// Found a new best health
									bestHealth = health;
									bestAge = age;
									tiedPlayers.clear();
									tiedPlayers.add(player);
								} else if (health == bestHealth && age > bestAge) {
									// Same health but older player
									bestAge = age;
									tiedPlayers.clear();
									tiedPlayers.add(player);
								} else if (health == bestHealth && age == bestAge) {
									// Same health and same age - add to tied list
									tiedPlayers.add(player);
								}
							}

							// pick winner randomly if its a tie
							if (!tiedPlayers.isEmpty()) {
								Collections.shuffle(tiedPlayers); // welp now it's random
								winner = tiedPlayers.get(0);
							}

							if (winner != null) {
								AvisServerUtil.endRound(server, state.server.intermissionTime, winner.method_5667());

								String winnerName = winner.method_5477().getString();
								int kills = AvisServerUtil.kdMap.getOrDefault(winner.method_5667(), new AvisServerUtil.KD(0, 0)).kills();
								AvisServerUtil.sendWinMessage(winnerName, kills, playerList);

								AvisPlayerData playerState = AvisPlayerSaver.getPlayerState(winner);
								playerState.hgWins += 1;
								return;
							}
						}
						// In the last 600 ticks, the owner of a green fruit entity who stands in
						// the objective column wins. The scan stops at the first fruit with no
						// owner. An owner counts when inside a box reaching 5.6 either side of the
						// objective block centre on x and z and spanning the full world height.
						if (AvisServerUtil.roundTimer <= 20 * 30) {
							List<? extends GreenFruitEntity> greenFruitList = server.method_30002().method_18198(AvisEntities.GLOWING_GREEN_FRUIT, fruit -> true);
							boolean fruitExists = !greenFruitList.isEmpty();

							if (fruitExists) {
								class_3222 winner = null;
								for (var entity : greenFruitList) {
									var guyWithGreenFruit = (class_3222)entity.getOwner();
									if (guyWithGreenFruit == null) {
										break;
									}

									float r = 5.6f;
									class_238 winBox = new class_238(AvisServerUtil.greenFruitObjectivePos.method_10263() + 0.5 - r, server.method_30002().method_31607(),
											AvisServerUtil.greenFruitObjectivePos.method_10260() + 0.5 - r, AvisServerUtil.greenFruitObjectivePos.method_10263() + 0.5 + r,
											server.method_30002().method_31600(), AvisServerUtil.greenFruitObjectivePos.method_10260() + 0.5 + r);
									if (winBox.method_1006(guyWithGreenFruit.method_19538())) {
										winner = guyWithGreenFruit;
										break;
									}
								}

								if (winner != null) {
									AvisServerUtil.endRound(server, state.server.intermissionTime, winner.method_5667());

									String winnerName = winner.method_5477().getString();
									int kills = AvisServerUtil.kdMap.getOrDefault(winner.method_5667(), new AvisServerUtil.KD(0, 0)).kills();
									AvisServerUtil.sendWinMessage(winnerName, kills, playerList);

									AvisPlayerData playerState = AvisPlayerSaver.getPlayerState(winner);
									playerState.hgWins += 1;

									// Both objective variants (flag true and flag false) are
									// deleted, and the id is reset to -1.
									AvisServerUtil.deleteObjective(server, AvisServerUtil.greenFruitObjectiveID, true);
									AvisServerUtil.deleteObjective(server, AvisServerUtil.greenFruitObjectiveID, false);
									AvisServerUtil.greenFruitObjectiveID = -1;
									return;
								}
							}
						}
						// At exactly 600 ticks left, alive players are teleported to shuffled
						// PLAYER spawn points, one each in list order. If there are more players
						// than spawns, the rest stay where they are. With no spawns, an error is
						// broadcast and no one moves.
						if (AvisServerUtil.roundTimer == 20*30) {
							List<class_2338> spawnPoints = new ArrayList<>(SpawnPoint.spawnPoints.stream().filter(
									spawnPoint -> spawnPoint.type.equals(SpawnPoint.SpawnType.PLAYER)).map(SpawnPoint::toBlockPos).toList());
							if (spawnPoints.isEmpty()) {
								server.method_3760()
										.method_43514(class_2561.method_43470("no player spawns found, switch to creative mode to add them").method_27694(
												(style) -> style.method_10977(class_124.field_1061)), false);
							}
							Collections.shuffle(spawnPoints);
							var iterator = spawnPoints.iterator();

							// teleport players to random spawns
							for (class_3222 player : alivePlayers) {
								if (iterator.hasNext()) {
									class_2338 spawn = iterator.next();
									if (!player.method_7337()) {
										player.method_5859(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5);
									}
								}
							}
						}

						// At 601 ticks, one tick before the teleport, sudden death begins: eating
						// is disabled, a status and a sound go out, and a green fruit spawns at
						// the spawns midpoint. The objective goes on the heightmap surface at a
						// random angle, 70 to 120 blocks from the midpoint; an angle of π/2 with
						// distance 100 puts it 100 blocks along +z.
						if (AvisServerUtil.roundTimer == 20*30+1) {
							AvisServerUtil.disableEating(server);
							// run once at beginning of sudden death
							for (class_3222 serverPlayer : playerList) {
								AvisServerUtil.sendStatus(serverPlayer, class_2561.method_43470("SUDDEN DEATH!!!!!!!!!").method_27692(class_124.field_1061).method_27692(class_124.field_1056), 20, 60, 40, false);
							}
							class_2338 midpoint = AvisServerUtil.getSpawnsMidpoint(server);
							server.method_30002().method_43128(null, midpoint.method_10263(), midpoint.method_10264(), midpoint.method_10260(),
									class_3417.field_38830, class_3419.field_15248, 10000, 0.8f);

							//create green fruit
							var greenFruit = new GreenFruitEntity(AvisEntities.GLOWING_GREEN_FRUIT, server.method_30002());
							greenFruit.method_33574(midpoint.method_46558());
							server.method_30002().method_8649(greenFruit);

							server.method_30002().method_14199(class_2398.field_11204, midpoint.method_10263() + 0.5, midpoint.method_10264() + 0.5, midpoint.method_10260() + 0.5, 16, 0.25, 0.25, 0.25, 0.25);

							class_5819 random = server.method_30002().method_8409();
							double angle = (random.method_43058() * Math.PI) * 2;
							double distance = 70 + random.method_43058() * 50;

							int objX = midpoint.method_10263() + (int) Math.round(Math.cos(angle) * distance);
							int objZ = midpoint.method_10260() + (int) Math.round(Math.sin(angle) * distance);
							int objY = server.method_30002().method_8624(class_2902.class_2903.field_13203, objX, objZ);
							class_2338 objPoint = new class_2338(objX, objY, objZ);

							AvisServerUtil.greenFruitObjectivePos = objPoint;
							// The objective id comes from the shared nextID counter. One radius
							// objective and two icons are sent, and the second icon is tied to the
							// fruit's entity id.
							AvisServerUtil.greenFruitObjectiveID = ++AvisServerUtil.nextID;

							AvisServerUtil.sendRadiusObjective(server, objPoint.method_10263(), objPoint.method_10264(), objPoint.method_10260(), AvisServerUtil.greenFruitObjectiveID, -1, 5);
							AvisServerUtil.sendIconObjective(server, objPoint.method_10263() + 0.5f, objPoint.method_10264() + 4, objPoint.method_10260() + 0.5f, AvisServerUtil.greenFruitObjectiveID, -1, "null", new float[]{0.0f, 1.0f, 0.7f, 1.0f}, true, false, -1);
							AvisServerUtil.sendIconObjective(server, (float)greenFruit.method_23317(), (float)greenFruit.method_23318(), (float)greenFruit.method_23321(), AvisServerUtil.greenFruitObjectiveID, -1, "null", new float[]{0.0f, 1.0f, 0.0f, 1.0f}, true, true, greenFruit.method_5628());
						}

						// Announces the refill a quarter of the way into the round; the refill
						// itself fires when roundTimer reaches maxRoundTime / 2. With maxRoundTime
						// 36000, the announcement comes at refillTimer 9000 with a wait of (18000
						// - 9000) / 20 = 450 seconds, shown as "7 minutes and 30 seconds".
						if (AvisServerUtil.refillTimer == state.server.maxRoundTime/4) {
							for (class_3222 serverPlayer : playerList) {
								String timeString;
								int totalSeconds = (state.server.maxRoundTime/2 - AvisServerUtil.refillTimer)/20;
								if (totalSeconds >= 60) {
									int minutes = totalSeconds / 60;
									int seconds = totalSeconds % 60;
									String minutePlural = minutes == 1 ? "" : "s";
									String secPlural = seconds == 1 ? "" : "s";
									if (seconds == 0) {
										timeString = minutes + " minute" + minutePlural;
									} else {
										timeString = minutes + " minute" + minutePlural + " and " + seconds + " second" + secPlural;
									}
								} else {
									String secPlural = (totalSeconds == 1) ? "" : "s";
									timeString = totalSeconds + " second" + secPlural;
								}
								AvisServerUtil.sendStatus(serverPlayer, class_2561.method_43470("refillable chests will refill in "+timeString).method_27692(class_124.field_1075), 20, 60, 40, false);
							}
						}
						// Halfway through the round, spawnLoot restocks every LOOT point marked
						// refill. Each player then gets a status plus SHOW_REFILLS listing the
						// count, followed by the x, y and z of each refilled point.
						if (AvisServerUtil.roundTimer == state.server.maxRoundTime/2) {
							for (SpawnPoint point : SpawnPoint.spawnPoints) {
								if (point.type == SpawnPoint.SpawnType.LOOT && point.refill) {
									AvisServerUtil.spawnLoot(point, server, state,true);
								}
							}
							for (class_3222 serverPlayer : playerList) {
								AvisServerUtil.sendStatus(serverPlayer, class_2561.method_43470("all refillable containers have been refilled").method_27692(class_124.field_1060), 20, 60, 40, false);
								class_2540 buf = PacketByteBufs.create();
								List<SpawnPoint> refillPoints = SpawnPoint.spawnPoints.stream().filter(
										point -> point.type == SpawnPoint.SpawnType.LOOT && point.refill
								).toList();
								buf.writeInt(refillPoints.size());
								for (SpawnPoint point : refillPoints) {
									buf.writeInt(point.x);
									buf.writeInt(point.y);
									buf.writeInt(point.z);
								}
								ServerPlayNetworking.send(serverPlayer, AvisPackets.SHOW_REFILLS, buf);
							}
						}
					}
				} else {
					// During an intermission, intermissionTimer counts down to 0, and startRound
					// is called on the following tick.
					if (AvisServerUtil.intermissionTimer > 0) {
						AvisServerUtil.intermissionTimer--;
					} else {
						AvisServerUtil.startRound(server);
					}
				}
			} else {
				for (class_3222 player : playerList) {
					class_2540 buf = PacketByteBufs.create();
					buf.method_10805(AvisServerUtil.pauseTimerText);
					ServerPlayNetworking.send(player, AvisPackets.TIME_OVERLAY, buf);
				}
			}
		});

		AvisServerUtil.init();

		HashMap<UUID, LongArrayList> timestamps = new HashMap<>();

		// Volume and pitch for one shot sound; the shot handlers add up to 0.1 of random pitch on
		// top.
		record SoundData(class_3414 sound, float volume, float pitch) {}

		// First-person shot sounds, sent only to the shooter as a sound id with volume and pitch.
		// Before sending, the handlers subtract 0.3 from this volume, or 0.125 for the crossbow.
		Map<class_1792, SoundData> GUN_SOUNDS_FP = Map.ofEntries(
				Map.entry(AvisGunItem.AK, new SoundData(AvisSounds.AK_SHOT_FP_EVENT, 0.4835f, 1.0F)),
				Map.entry(AvisGunItem.SNIPER_RIFLE, new SoundData(AvisSounds.SNIPER_SHOT_FP_EVENT, 0.7F, 0.95F)),
				Map.entry(AvisGunItem.REVOLVER, new SoundData(AvisSounds.REVOLVER_SHOT_FP_EVENT, 0.475F, 0.7F)),
				Map.entry(AvisGunItem.SHOTGUN, new SoundData(AvisSounds.SHOTGUN_SHOT_FP_EVENT, 0.755F, 1.0F)),
				Map.entry(AvisGunItem.AUTO_SHOTGUN, new SoundData(AvisSounds.BENELLI_SHOT_FP_EVENT, 0.755F, 1.0F)),
				Map.entry(AvisGunItem.AR15, new SoundData(AvisSounds.AR15_SHOT_FP_EVENT, 0.475F, 1.0F)),
				Map.entry(AvisGunItem.GLOCK, new SoundData(AvisSounds.GLOCK_SHOT_FP_EVENT, 0.715F, 1.0F)),
				Map.entry(AvisGunItem.SILENCED_SMG, new SoundData(AvisSounds.GLOCK_PDW_SHOT_FP_EVENT, 0.7F, 0.9F)),
				Map.entry(AvisGunItem.M1911, new SoundData(AvisSounds.M1911_SHOT_FP_EVENT, 0.525F, 1.0F)),
				Map.entry(AvisGunItem.SILENCED_PISTOL, new SoundData(AvisSounds.RUGER_SHOT_FP_EVENT, 0.825F, 1.3F)),
				Map.entry(AvisGunItem.AIR_RIFLE, new SoundData(AvisSounds.AIR_RIFLE_SHOT_FP_EVENT, 0.725F, 1.0F)),
				Map.entry(AvisGunItem.CROSSBOW, new SoundData(AvisSounds.CROSSBOW_SHOT_FP_EVENT, 0.8F, 2.0F))
		);

		// Shot sounds played in the world at the shooter's position; volumes above 1 widen how far
		// they carry.
		Map<class_1792, SoundData> GUN_SOUNDS = Map.ofEntries(
				Map.entry(AvisGunItem.AK, new SoundData(AvisSounds.AK_SHOT_EVENT, 7.0F, 1.0F)),
				Map.entry(AvisGunItem.SNIPER_RIFLE, new SoundData(AvisSounds.SNIPER_SHOT_EVENT, 11.5F, 0.95F)),
				Map.entry(AvisGunItem.REVOLVER, new SoundData(AvisSounds.REVOLVER_SHOT_EVENT, 6.5F, 0.7F)),
				Map.entry(AvisGunItem.SHOTGUN, new SoundData(AvisSounds.SHOTGUN_SHOT_EVENT, 6.5F, 1.0F)),
				Map.entry(AvisGunItem.AUTO_SHOTGUN, new SoundData(AvisSounds.BENELLI_SHOT_EVENT, 6.5F, 1.0F)),
				Map.entry(AvisGunItem.AR15, new SoundData(AvisSounds.AR15_SHOT_EVENT, 7.0F, 1.0F)),
				Map.entry(AvisGunItem.GLOCK, new SoundData(AvisSounds.GLOCK_SHOT_EVENT, 5.0F, 1.0F)),
				Map.entry(AvisGunItem.SILENCED_SMG, new SoundData(AvisSounds.GLOCK_PDW_SHOT_EVENT, 2.25F, 0.9F)),
				Map.entry(AvisGunItem.M1911, new SoundData(AvisSounds.M1911_SHOT_EVENT, 5.5F, 1.0F)),
				Map.entry(AvisGunItem.SILENCED_PISTOL, new SoundData(AvisSounds.RUGER_SHOT_EVENT, 1.45F, 1.3F)),
				Map.entry(AvisGunItem.AIR_RIFLE, new SoundData(AvisSounds.AIR_RIFLE_SHOT_EVENT, 3.85F, 1.0F)),
				Map.entry(AvisGunItem.CROSSBOW, new SoundData(AvisSounds.CROSSBOW_SHOT_EVENT, 1.45F, 1.0F))
		);

		// Table damage counts as headshot damage, and a body shot divides it by this multiplier
		// and rounds. An AK body shot deals Math.round(5 / 2.0f) = 3, and a sniper body shot deals
		// round(20 / 1.5) = 13. Items not listed, such as the crossbow, use 2.0.
		Map<class_1792, Float> HEADSHOT_MULTIPLIERS = Map.ofEntries(
				Map.entry(AvisGunItem.SNIPER_RIFLE, 1.5F),
				Map.entry(AvisGunItem.M1911, 2.0F),
				Map.entry(AvisGunItem.AK, 2.0F),
				Map.entry(AvisGunItem.REVOLVER, 2.0F),
				Map.entry(AvisGunItem.AR15, 2.0F),
				Map.entry(AvisGunItem.GLOCK, 2.0F),
				Map.entry(AvisGunItem.SILENCED_PISTOL, 2.0F),
				Map.entry(AvisGunItem.SILENCED_SMG, 2.0F),
				Map.entry(AvisGunItem.AUTO_SHOTGUN, 2.0F),
				Map.entry(AvisGunItem.SHOTGUN, 2.0F),
				Map.entry(AvisGunItem.AIR_RIFLE, 2.0F)
		);

		// Base headshot damage per gun; an item not listed gets 2.
		Map<class_1792, Integer> DAMAGE = Map.ofEntries(
				Map.entry(AvisGunItem.SNIPER_RIFLE, 20),
				Map.entry(AvisGunItem.M1911, 8),
				Map.entry(AvisGunItem.SILENCED_PISTOL, 7),
				Map.entry(AvisGunItem.AK, 5),
				Map.entry(AvisGunItem.SHOTGUN, 4),
				Map.entry(AvisGunItem.REVOLVER, 12),
				Map.entry(AvisGunItem.AUTO_SHOTGUN, 4),
				Map.entry(AvisGunItem.AR15, 3),
				Map.entry(AvisGunItem.SILENCED_SMG, 4),
				Map.entry(AvisGunItem.GLOCK, 4),
				Map.entry(AvisGunItem.AIR_RIFLE, 6),
				Map.entry(AvisGunItem.CROSSBOW, 15)
		);

		// Whole-block distance up to which a hit deals full damage; beyond it, damage falls off
		// linearly until RANGE_END.
		Map<class_1792, Integer> RANGE_START = Map.ofEntries(
				Map.entry(AvisGunItem.SNIPER_RIFLE, 70),
				Map.entry(AvisGunItem.M1911, 25),
				Map.entry(AvisGunItem.SILENCED_PISTOL, 20),
				Map.entry(AvisGunItem.AK, 40),
				Map.entry(AvisGunItem.SHOTGUN, 10),
				Map.entry(AvisGunItem.REVOLVER, 30),
				Map.entry(AvisGunItem.AUTO_SHOTGUN, 10),
				Map.entry(AvisGunItem.AR15, 40),
				Map.entry(AvisGunItem.SILENCED_SMG, 15),
				Map.entry(AvisGunItem.GLOCK, 20),
				Map.entry(AvisGunItem.AIR_RIFLE, 35)
		);

		// Distance where falloff ends; past it a hit deals 1, or 0 for the silenced pistol and
		// silenced SMG. Items absent from both tables get 0 for both, so their hits always land in
		// the past-the-end branch.
		Map<class_1792, Integer> RANGE_END = Map.ofEntries(
				Map.entry(AvisGunItem.SNIPER_RIFLE, 256),
				Map.entry(AvisGunItem.M1911, 45),
				Map.entry(AvisGunItem.SILENCED_PISTOL, 55),
				Map.entry(AvisGunItem.AK, 85),
				Map.entry(AvisGunItem.SHOTGUN, 20),
				Map.entry(AvisGunItem.REVOLVER, 65),
				Map.entry(AvisGunItem.AUTO_SHOTGUN, 20),
				Map.entry(AvisGunItem.AR15, 85),
				Map.entry(AvisGunItem.SILENCED_SMG, 30),
				Map.entry(AvisGunItem.GLOCK, 30),
				Map.entry(AvisGunItem.AIR_RIFLE, 65)
		);

		// Every world load overwrites currentSeed, so the last world loaded sets it; the stop
		// handler zeroes it.
		ServerWorldEvents.LOAD.register(((server, world) -> {
			AvisServerUtil.currentSeed = world.method_8412();
		}));

		// Spawn editing packets are dropped only when the player's profile fails method_14569 and
		// server.method_3816() is true; in every other case they go through.
		ServerPlayNetworking.registerGlobalReceiver(AvisPackets.ADD_SPAWN_DEFAULT,
				(server, player, handler, buf, responseSender) -> {
					if (!server.method_3760().method_14569(player.method_7334())) {
						if (server.method_3816()) {
							return;
						}
					}

					int x = buf.readInt();
					int y = buf.readInt();
					int z = buf.readInt();
					// The fourth int is a SpawnType ordinal. A value outside the enum throws
					// ArrayIndexOutOfBoundsException on the receiving thread before any task is
					// queued.
					SpawnPoint.SpawnType type = SpawnPoint.SpawnType.values()[buf.readInt()];
					class_2338 blockPos = new class_2338(x, y, z);
					// Coordinates and type are read on the receiving thread, and only plain values
					// are captured; the world and the spawn list are touched inside
					// server.execute. LOOT points are accepted only where the block entity is a
					// class_1263, and every new point takes the "Guns" preset list.
					server.execute(() -> {
						if (type == SpawnPoint.SpawnType.LOOT) {
							if (player.method_37908().method_8321(blockPos) instanceof class_1263) {
								SpawnPoint.addSpawn(blockPos, type, ItemListPresets.getPreset("Guns").list, server);
							}
						} else {
							SpawnPoint.addSpawn(blockPos, type, ItemListPresets.getPreset("Guns").list, server);
						}
					});
				}
		);

		ServerPlayNetworking.registerGlobalReceiver(AvisPackets.ADD_SPAWN,
				(server, player, handler, buf, responseSender) -> {
					if (!server.method_3760().method_14569(player.method_7334())) {
						if (server.method_3816()) {
							return;
						}
					}

					// The whole point is parsed before queuing. A point already at that position
					// is ignored, so this path never replaces an existing point.
					SpawnPoint point = SpawnPoint.parseSpawnpointPacket(buf);
					server.execute(() -> {
						if (!SpawnPoint.isPresent(point.toBlockPos())) {
							if (point.type.equals(SpawnPoint.SpawnType.LOOT)) {
								if (player.method_37908().method_8321(point.toBlockPos()) instanceof class_1263) {
									SpawnPoint.addSpawn(point, server);
								}
							} else {
								SpawnPoint.addSpawn(point, server);
							}
						}
					});
				}
		);

		ServerPlayNetworking.registerGlobalReceiver(AvisPackets.UPDATE_SPAWN,
				(server, player, handler, buf, responseSender) -> {
					if (!server.method_3760().method_14569(player.method_7334())) {
						if (server.method_3816()) {
							return;
						}
					}

					SpawnPoint newPoint = SpawnPoint.parseSpawnpointPacket(buf);
					server.execute(() -> {
						// Only an existing point at the same position is updated; for an unknown
						// position the packet has no effect.
						if (SpawnPoint.isPresent(newPoint.toBlockPos())) {
							SpawnPoint.getPointAtPos(newPoint.toBlockPos()).update(newPoint, server);
						}
					});
				});

		ServerPlayNetworking.registerGlobalReceiver(AvisPackets.REMOVE_SPAWN,
				(server, player, handler, buf, responseSender) -> {
					if (!server.method_3760().method_14569(player.method_7334())) {
						if (server.method_3816()) {
							return;
						}
					}

					int x = buf.readInt();
					int y = buf.readInt();
					int z = buf.readInt();

					class_2338 blockPos = new class_2338(x, y, z);
					server.execute(() -> {
						// Removal likewise does nothing when no point sits at the position.
						if (SpawnPoint.isPresent(blockPos)) {
							SpawnPoint.removeSpawn(blockPos, server);
						}
					});
				});

		ServerPlayNetworking.registerGlobalReceiver(AvisPackets.SET_REFILLABLE,
				(server, player, handler, buf, responseSender) -> {
					if (!server.method_3760().method_14569(player.method_7334())) {
						if (server.method_3816()) {
							return;
						}
					}

					int x = buf.readInt();
					int y = buf.readInt();
					int z = buf.readInt();
					boolean refill = buf.readBoolean();

					// setRefillable is called directly inside the receiver callback, not through
					// server.execute as in the other spawn receivers.
					SpawnPoint.setRefillable(x, y, z, refill, server);
				});

		ServerPlayNetworking.registerGlobalReceiver(AvisPackets.HONK,
				(server, player, handler, buf, responseSender) -> {
					// A honk needs a per-player cooldown of 0 and a method_5854 entity that is a
					// CarEntity. The sound plays from the car, and the cooldown is set to 20
					// ticks, which the cooldown tick handler counts down.
					if (AvisServerUtil.honkCooldowns.getOrDefault(player.method_5667(), 0) == 0) {
						if (player.method_5765()) {
							if (player.method_5854() instanceof CarEntity) {
								((CarEntity) player.method_5854()).method_5783(AvisSounds.HONK, 1, 1);
								AvisServerUtil.honkCooldowns.put(player.method_5667(), 20);
							}
						}
					}
				});

		ServerPlayNetworking.registerGlobalReceiver(AvisPackets.CAR_FLASHLIGHT_UPDATE,
				(server, player, handler, buf, responseSender) -> {
					// Headlights change only when the sender's method_5854 entity is a CarEntity;
					// otherwise the flag is read and ignored.
					boolean flashOn = buf.readBoolean();
					if (player.method_5765()) {
						if (player.method_5854() instanceof CarEntity) {
							((CarEntity)player.method_5854()).setHeadlights(flashOn);
						}
					}
				});

		ServerPlayNetworking.registerGlobalReceiver(AvisPackets.GLOVE_UPDATE,
				(server, player, handler, buf, responseSender) -> {
					boolean active = buf.readBoolean();
					// Toggles the glove in the main hand; any other held item ignores the flag.
					// The offhand receiver below does the same for the offhand stack.
					class_1792 heldItem = player.method_6047().method_7909();
					if (heldItem instanceof AvisGloveItem gloveItem) {
						gloveItem.setActive(player.method_6047(), active);
					}
				});

		ServerPlayNetworking.registerGlobalReceiver(AvisPackets.OFFHAND_GLOVE_UPDATE,
				(server, player, handler, buf, responseSender) -> {
					boolean active = buf.readBoolean();
					class_1792 offhandItem = player.method_6079().method_7909();
					if (offhandItem instanceof AvisGloveItem gloveItem) {
						gloveItem.setActive(player.method_6079(), active);
					}
				});

		// Field radius in blocks, used for the query box, the squared-distance test (64) and the
		// block scan.
		int amethystRadius = 8;
		// Per-tick velocity multiplier inside a field. Victims passing method_31747 keep half
		// their horizontal speed and 0.9 of their vertical speed; others get half of this vector,
		// (0.25, 0.45, 0.25).
		class_243 slowVec = new class_243(0.5, 0.9, 0.5);

		// Ticks each active amethyst field, keyed by its owner's UUID. While the cooldown is
		// positive it drops by one, victims take 1.5 damage every 10 server ticks and are slowed
		// every tick. A field whose cooldown is already 0 is announced to every player with
		// AMETHYST_REMOVE and dropped from both maps.
		ServerTickEvents.START_SERVER_TICK.register(server -> {
			for (var cooldown : AvisServerUtil.amethystCooldowns.entrySet()) {
				if (cooldown.getValue() > 0) {
					cooldown.setValue(cooldown.getValue() - 1);

					if (server.method_3780() % 10 == 0) {
						var owner = server.method_3760().method_14602(cooldown.getKey());
						var centerPoint = AvisServerUtil.amethystFields.get(cooldown.getKey());
						// The query box spans 8 either side on x and z, and from 4 below to 2
						// above the centre. The squared-distance test then trims it to a sphere of
						// radius 8 (squared distance under 64).
						var box = new class_238(centerPoint.method_10263() - amethystRadius, centerPoint.method_10264() - amethystRadius/2.0, centerPoint.method_10260() - amethystRadius,
								centerPoint.method_10263() + amethystRadius, centerPoint.method_10264() + 2, centerPoint.method_10260() + amethystRadius);
						// An offline owner, or one with no world, skips the damage pass, but the
						// cooldown above has already been decremented.
						if (owner == null) {
							continue;
						}
						if (owner.method_37908() == null) {
							continue;
						}
						for (var victim : owner.method_37908().method_8335(owner, box)) {
							if (victim.method_5709() && centerPoint.method_10262(victim.method_24515()) < amethystRadius*amethystRadius) {
								if (victim.method_31747()) {
									var player = (class_1309)victim;
									// A victim passing method_31747 is spared when its saved
									// friends list contains the owner; other victims are hit
									// without that check.
									if (!AvisPlayerSaver.peekPlayerState(player).friends.contains(owner.method_5667())) {
										victim.method_5643(AvisDamageTypes.of(victim.method_37908(), AvisDamageTypes.THORN_BUSH, owner), 1.5f);
									}
								} else {
									victim.method_5643(AvisDamageTypes.of(victim.method_37908(), AvisDamageTypes.THORN_BUSH, owner), 1.5f);
								}
							}
						}
					}

					var owner = server.method_3760().method_14602(cooldown.getKey());
					var centerPoint = AvisServerUtil.amethystFields.get(cooldown.getKey());
					if (owner != null && owner.method_37908() != null) {
						var box = new class_238(centerPoint.method_10263() - amethystRadius, centerPoint.method_10264() - amethystRadius/2.0, centerPoint.method_10260() - amethystRadius,
								centerPoint.method_10263() + amethystRadius, centerPoint.method_10264() + 2, centerPoint.method_10260() + amethystRadius);
						for (var victim : owner.method_37908().method_8335(owner, box)) {
							if (victim.method_5709() && centerPoint.method_10262(victim.method_24515()) < amethystRadius*amethystRadius) {
								if (victim.method_31747()) {
									var player = (class_1309)victim;
									if (!AvisPlayerSaver.peekPlayerState(player).friends.contains(owner.method_5667())) {
										// Victims passing method_31747 are slowed on the server
										// and also sent SLOW_REPLICATE carrying the three
										// multiplier components.
										victim.method_18799(victim.method_18798().method_18806(slowVec));
										class_2540 buf = PacketByteBufs.create();
										buf.writeDouble(slowVec.field_1352);
										buf.writeDouble(slowVec.field_1351);
										buf.writeDouble(slowVec.field_1350);
										class_3222 serverPlayer = (class_3222) victim;
										ServerPlayNetworking.send(serverPlayer, AvisPackets.SLOW_REPLICATE, buf);
									}
								} else {
									victim.method_18799(victim.method_18798().method_18806(slowVec.method_1021(0.5)));
								}
							}
						}
					} else {
						continue;
					}
				} else {
					var buf = PacketByteBufs.create();
					buf.method_10797(cooldown.getKey());
					for (var serverPlayer : server.method_3760().method_14571()) {
						ServerPlayNetworking.send(serverPlayer, AvisPackets.AMETHYST_REMOVE, buf);
					}
					AvisServerUtil.amethystFields.remove(cooldown.getKey());
					AvisServerUtil.amethystCooldowns.remove(cooldown.getKey());
				}
			}
		});

		// Compared with method_5649 results, which the ping receiver compares with radius *
		// radius, so this acts as a 64-block range (64 * 64 = 4096).
		int amethystRenderRadius = 4096;

		ServerPlayNetworking.registerGlobalReceiver(AvisPackets.AMETHYST_GLOVE_ACTIVATE,
				(server, player, handler, buf, responseSender) -> {
					// The centre arrives as an int array whose first three elements are x, y and
					// z. The range check, the cooldown check and the scan all run on the server
					// thread.
					int[] centerPos = buf.method_10787();
					class_2338 centerBlockPos = new class_2338(centerPos[0], centerPos[1], centerPos[2]);

					server.execute(() -> {
					// Activations centred beyond the range from the activating player are ignored,
					// as are activations while that player's cooldown is positive.
					if (player.method_5649(centerBlockPos.method_10263(), centerBlockPos.method_10264(), centerBlockPos.method_10260()) > amethystRenderRadius) {
						return;
					}

					if (AvisServerUtil.amethystCooldowns.getOrDefault(player.method_5667(), 0) > 0) {
						// still on cooldown
						return;
					}

					// Starting a field sets the cooldown to amethystMaxCooldown, which the field
					// tick handler counts down. It also records the centre, replacing any earlier
					// field of the same owner.
					AvisServerUtil.amethystCooldowns.put(player.method_5667(), AvisServerUtil.amethystMaxCooldown);
					AvisServerUtil.amethystFields.put(player.method_5667(), centerBlockPos);

					class_2338.class_2339 mutablePos = new class_2338.class_2339();
					List<Long> blockList = new ArrayList<>();
					// Scans x and z from centre - 8 to centre + 7, and y from centre - 4 to the
					// centre. It keeps positions whose block passes method_51367, whose block
					// above passes method_26215, and that lie within squared distance 64, storing
					// each as a packed long.
					for (int x = centerPos[0] - amethystRadius; x < centerPos[0] + amethystRadius; x++) {
						for (int y = centerPos[1] - amethystRadius/2; y < centerPos[1] + 1; y++) {
							for (int z = centerPos[2] - amethystRadius; z < centerPos[2] + amethystRadius; z++) {
								mutablePos.method_10103(x, y, z);
								if (player.method_37908().method_8320(mutablePos).method_51367()) {
									if (player.method_37908().method_8320(mutablePos.method_10084()).method_26215()) {
										if (centerBlockPos.method_10262(mutablePos) <= amethystRadius*amethystRadius) {
											blockList.add(mutablePos.method_10063());
										}
									}
								}
							}
						}
					}
					long[] finalBlockList = blockList.stream().mapToLong(l -> l).toArray();

					// The block list goes to each online player within range, and once more
					// directly to the activator.
					for (class_3222 serverPlayerEntity : server.method_3760().method_14571()) {
						if (serverPlayerEntity.method_5649(centerBlockPos.method_10263(), centerBlockPos.method_10264(), centerBlockPos.method_10260()) <= amethystRenderRadius) {
							class_2540 buf2 = PacketByteBufs.create();
							buf2.method_10797(player.method_5667());
							buf2.method_10789(finalBlockList);
							ServerPlayNetworking.send(serverPlayerEntity, AvisPackets.AMETHYST_BLOCKLIST, buf2);
						}
					}

					class_2540 buf3 = PacketByteBufs.create();
					buf3.method_10797(player.method_5667());
					buf3.method_10789(finalBlockList);
					ServerPlayNetworking.send(player, AvisPackets.AMETHYST_BLOCKLIST, buf3);
					});
				});


		// Bixbite glove packet carrying a requested position, a target entity id and a fling flag.
		// The target is skipped when absent, or when it passes method_31747 and its friends list
		// holds the sender. When method_1025 between sender and target exceeds 1100, the drag is
		// cancelled: the resist loop stops for trackers and the target, and the drag bookkeeping
		// is dropped.
		ServerPlayNetworking.registerGlobalReceiver(AvisPackets.BIXBITE_MOTION,
				(server, player, handler, buf, responseSender) -> {
					double x = buf.readDouble();
					double y = buf.readDouble();
					double z = buf.readDouble();
					int id = buf.readInt();
					boolean fling = buf.readBoolean();
					server.execute(() -> {
					class_1297 targetEntity = player.method_37908().method_8469(id);

					if (targetEntity == null) {
						return;
					}

					if (targetEntity.method_31747()) {
						if (AvisPlayerSaver.peekPlayerState((class_1309) targetEntity).friends.contains(player.method_5667())) {
							return;
						}
					}

					if (player.method_19538().method_1025(targetEntity.method_19538()) > 1100.0) {
						class_2540 buf2 = PacketByteBufs.create();
						buf2.writeInt(targetEntity.method_5628());
						Collection<class_3222> nearbyPlayers = PlayerLookup.tracking(targetEntity);
						for (class_3222 serverPlayer : nearbyPlayers) {
							ServerPlayNetworking.send(serverPlayer, AvisPackets.RESIST_LOOP_STOP, buf2);
						}
						if (targetEntity instanceof class_3222 serverPlayer) {
							serverPlayer.method_5875(false);
							serverPlayer.method_35054(false);
							ServerPlayNetworking.send(serverPlayer, AvisPackets.RESIST_LOOP_STOP, buf2);
						}
						lastSimulatedPosList.remove(targetEntity.method_5667());
						posBeforeDrag.remove(targetEntity.method_5667());
						return;
					}

					{
						// Only a held bixbite glove acting on a class_1309 target does anything;
						// holding anything else cancels the drag the same way as the range cutoff.
						class_1792 heldItem = player.method_6047().method_7909();
						if (heldItem instanceof AvisGloveItem gloveItem && gloveItem.getType().equals(AvisGloveItem.GloveType.BIXBITE)) {
							if (targetEntity instanceof class_1309) {
								// A fling ends the drag, zeroes the target's velocity and adds the
								// requested velocity clamped to ±1.75 per axis. A downward fling
								// sets field_6017 from y: for a class_3222 target, y is clamped to
								// ±2.625 and multiplied by 4; otherwise it is clamped to ±5.25 and
								// multiplied by 12. So y = -1.2 gives 4.8 or 14.4, and any value
								// above 3 triggers a 0.01 damage hit from the sender.
								if (fling) {
									if (targetEntity instanceof class_3222 serverPlayer) {
										((ServerPlayerInfo)serverPlayer).setBeingDragged(false);
									}
									class_2540 buf2 = PacketByteBufs.create();
									buf2.writeInt(targetEntity.method_5628());
									Collection<class_3222> nearbyPlayers = PlayerLookup.tracking(targetEntity);
									for (class_3222 serverPlayer : nearbyPlayers) {
										ServerPlayNetworking.send(serverPlayer, AvisPackets.RESIST_LOOP_STOP, buf2);
									}
									if (targetEntity instanceof class_3222 serverPlayer) {
										serverPlayer.method_5875(false);
										serverPlayer.method_35054(false);
										ServerPlayNetworking.send(serverPlayer, AvisPackets.RESIST_LOOP_STOP, buf2);
									}
									double limit = 1.75;
									targetEntity.method_18800(0, 0, 0);
									targetEntity.method_5762(class_3532.method_15350(x, -limit, limit), class_3532.method_15350(y, -limit, limit), class_3532.method_15350(z, -limit, limit));
									float yVel = (float) class_3532.method_15350(y, -limit, limit);
									if (yVel < 0) {
										if (targetEntity instanceof class_3222) {
											targetEntity.field_6017 = Math.abs((float) class_3532.method_15350(y, -limit * 1.5, limit * 1.5) * 4);
										} else {
											targetEntity.field_6017 = Math.abs((float) class_3532.method_15350(y, -limit * 3.0, limit * 3.0) * 12);
										}
										if (targetEntity.field_6017 > 3) {
											targetEntity.method_5643(player.method_37908().method_48963().method_48802(player), 0.01F);
										}
									}
									lastSimulatedPosList.remove(targetEntity.method_5667());
									posBeforeDrag.remove(targetEntity.method_5667());
								} else {
									// On the first drag packet, the simulated position starts at
									// the target's position raised by half of method_17940 of its
									// box. posBeforeDrag is recorded, and the resist loop starts
									// for trackers and for the target.
									UUID uuid = targetEntity.method_5667();
									if (!lastSimulatedPosList.containsKey(uuid)) {
										lastSimulatedPosList.put(uuid, targetEntity.method_19538().method_1031(0, targetEntity.method_5829().method_17940()/2.0, 0));
									}
									if (targetEntity instanceof class_3222 serverPlayer) {
										((ServerPlayerInfo)serverPlayer).setBeingDragged(true);
									}
									class_2540 buf2 = PacketByteBufs.create();
									buf2.writeInt(targetEntity.method_5628());
									buf2.writeBoolean(false);
									if (!posBeforeDrag.containsKey(uuid)) {
										posBeforeDrag.put(uuid, targetEntity.method_19538());
										Collection<class_3222> nearbyPlayers = PlayerLookup.tracking(targetEntity);
										for (class_3222 serverPlayer : nearbyPlayers) {
											ServerPlayNetworking.send(serverPlayer, AvisPackets.RESIST_LOOP_PLAY, buf2);
										}
										if (targetEntity instanceof class_3222 serverPlayer) {
											serverPlayer.method_5875(true);
											serverPlayer.method_35054(true);
											class_2540 buf3 = PacketByteBufs.create();
											buf3.writeInt(targetEntity.method_5628());
											buf3.writeBoolean(true);
											ServerPlayNetworking.send(serverPlayer, AvisPackets.RESIST_LOOP_PLAY, buf3);
										}
									}

									class_243 originalPos = posBeforeDrag.get(uuid);
									class_243 lastSimulatedPos = lastSimulatedPosList.get(uuid);

									// moveVec runs from the last simulated position to the
									// requested point, so targetPos equals the requested point.
									// Its distance from posBeforeDrag sets the tension.
									class_243 moveVec = new class_243(x - lastSimulatedPos.field_1352, y - lastSimulatedPos.field_1351, z - lastSimulatedPos.field_1350);
									class_243 targetPos = lastSimulatedPos.method_1019(moveVec);

									class_243 offsetFromOriginal = targetPos.method_1020(originalPos);
									double distance = offsetFromOriginal.method_1033();

									// Maximum allowed distance from starting position (radius of sphere in blocks)
									double rangeStart = 4.5;

									// Start with default tension factor of 1.0 (full strength near start position)
									double tensionFactor = 1.0;

									// stop pathfinding while dragged
									if (targetEntity instanceof class_1296 passiveEntity && passiveEntity.method_5942() != null) {
										passiveEntity.method_5942().method_6340();
									}
									if (targetEntity instanceof class_1588 hostileEntity && hostileEntity.method_5942() != null) {
										hostileEntity.method_5942().method_6340();
									}

									// Beyond the range, apply only part of the movement
									if (distance > rangeStart) {
										// Calculate what portion of the movement we should apply
										tensionFactor = rangeStart / distance;
									}

									// Beyond 4.5 blocks the tension is rangeStart / distance, and
									// it is then squared. A requested point 9 blocks from the
									// start gives 0.5, squared to 0.25, so only a quarter of the
									// move applies; within 4.5 blocks the full move applies.
									tensionFactor = Math.pow(tensionFactor, 2);

									class_243 finalMove = moveVec.method_1021(tensionFactor);
									class_243 finalPos = lastSimulatedPos.method_1019(finalMove);
									// The scaled move becomes the new simulated position and the
									// target's velocity. A class_3222 target also gets
									// VELOCITY_REPLICATE with the same vector, and field_6017 is
									// reset to 0.
									lastSimulatedPosList.put(targetEntity.method_5667(), finalPos);

									if (targetEntity instanceof class_3222 serverPlayer) {
										class_2540 buf3 = PacketByteBufs.create();
										buf3.writeDouble(finalMove.field_1352);
										buf3.writeDouble(finalMove.field_1351);
										buf3.writeDouble(finalMove.field_1350);
										ServerPlayNetworking.send(serverPlayer, AvisPackets.VELOCITY_REPLICATE, buf3);
									}
									targetEntity.method_18799(finalMove);
									targetEntity.field_6017 = 0;
								}
								targetEntity.field_6037 = true;
							}
						} else {
							class_2540 buf2 = PacketByteBufs.create();
							buf2.writeInt(targetEntity.method_5628());
							Collection<class_3222> nearbyPlayers = PlayerLookup.tracking(targetEntity);
							for (class_3222 serverPlayer : nearbyPlayers) {
								ServerPlayNetworking.send(serverPlayer, AvisPackets.RESIST_LOOP_STOP, buf2);
							}
							if (targetEntity instanceof class_3222 serverPlayer) {
								serverPlayer.method_5875(false);
								serverPlayer.method_35054(false);
								ServerPlayNetworking.send(serverPlayer, AvisPackets.RESIST_LOOP_STOP, buf2);
							}
							lastSimulatedPosList.remove(targetEntity.method_5667());
							posBeforeDrag.remove(targetEntity.method_5667());
						}
					}
					});
				});

		ServerPlayNetworking.registerGlobalReceiver(AvisPackets.VELOCITY_REPLICATE,
				(server, player, handler, buf, responseSender) -> {
				});

		// Echoes the client's timestamp unchanged and adds no server time, so only the client's
		// clock enters the measurement.
		ServerPlayNetworking.registerGlobalReceiver(AvisPackets.REAL_PING, (server, player, handler, buf, responseSender) -> {
			long clientSendTime = buf.readLong();  // Get the client's send time

						class_2540 buf2 = PacketByteBufs.create();
						buf2.writeLong(clientSendTime);  // Send the same timestamp back
						ServerPlayNetworking.send(player, AvisPackets.REAL_PING_TO_CLIENT, buf2);
					}
		);

		ServerPlayNetworking.registerGlobalReceiver(AvisPackets.REAL_PING_TO_SERVER, (server, player, handler, buf, responseSender) -> {
					long clientPing = buf.readLong();
					// Stores the ping value the client reports, keyed by the player's UUID.
					AvisServerUtil.pingMap.put(player.method_5667(), clientPing);
				}
		);

		ServerPlayNetworking.registerGlobalReceiver(AvisPackets.REQUEST_PING_LIST, (server, player, handler, buf, responseSender) -> {
			// Reply format: entry count, then a UUID and ping for each pingMap entry.
			class_2540 buf2 = PacketByteBufs.create();
			buf2.writeInt(AvisServerUtil.pingMap.size());
			for (Map.Entry<UUID, Long> entry : AvisServerUtil.pingMap.entrySet()) {
				buf2.method_10797(entry.getKey());
				buf2.writeLong(entry.getValue());
			}
			ServerPlayNetworking.send(player, AvisPackets.PING_LIST, buf2);
		});

		ServerPlayNetworking.registerGlobalReceiver(AvisPackets.REQUEST_FACE_LIST, (server, player, handler, buf, responseSender) -> {
			// Reply format: player count, then for each online player the UUID, face colour, the
			// customFace flag and, only when that flag is true, the face drawing bytes.
			class_2540 buf2 = PacketByteBufs.create();
			buf2.writeInt(server.method_3760().method_14571().size());
			for (var serverPlayer : server.method_3760().method_14571()) {
				var playerData = AvisPlayerSaver.peekPlayerState(serverPlayer);
				buf2.method_10797(serverPlayer.method_5667());
				buf2.writeInt(playerData.faceColor);
				buf2.writeBoolean(playerData.customFace);
				if (playerData.customFace) {
					buf2.method_10813(AvisServerUtil.parseBoolArray(playerData.faceDrawing));
				}
			}
			ServerPlayNetworking.send(player, AvisPackets.FACE_LIST, buf2);
		});

		if (logging) LOGGER.info("register friend events");

		ServerPlayNetworking.registerGlobalReceiver(AvisPackets.FRIEND_REQUEST,
				(server, player, handler, buf, responseSender) -> {
					UUID uuid = buf.method_10790();
					// Ignored when the target is offline. The sender always gets
					// ADD_FRIEND_FEEDBACK with the target's name, the result code from
					// requestFriend and false. Result 1 also pushes fresh friend lists to both
					// players, and result 0 sends the target feedback with the sender's name and
					// true.
					class_3222 targetPlayer = server.method_3760().method_14602(uuid);
					if (targetPlayer == null) {
						return;
					}

					if (AvisPlayerSaver.hasPendingFriendRequest(player.method_5667(), uuid)) {
					}

					class_2540 senderBuf = PacketByteBufs.create();
					senderBuf.method_10814(targetPlayer.method_5477().getString());
					int result = AvisPlayerSaver.requestFriend(player, uuid);
					senderBuf.writeInt(result);
					senderBuf.writeBoolean(false);
					if (result == 1) {
						AvisServerUtil.sendFriendUpdate(player);
						AvisServerUtil.sendFriendUpdate(targetPlayer);
					}
					if (result == 0) {
						class_2540 targetBuf = PacketByteBufs.create();
						targetBuf.method_10814(player.method_5477().getString());
						targetBuf.writeInt(result);
						targetBuf.writeBoolean(true);
						ServerPlayNetworking.send(targetPlayer, AvisPackets.ADD_FRIEND_FEEDBACK, targetBuf);
					}
					ServerPlayNetworking.send(player, AvisPackets.ADD_FRIEND_FEEDBACK, senderBuf);
				}
		);

		ServerPlayNetworking.registerGlobalReceiver(AvisPackets.REMOVE_FRIEND,
				(server, player, handler, buf, responseSender) -> {
					UUID uuid = buf.method_10790();
					// Removes the friend in saved state, then tells the remover, giving the other
					// player's name or, if they are offline, the UUID string. The other player is
					// told only when online.
					AvisPlayerSaver.removeFriend(player, uuid);
					class_2540 buf1 = PacketByteBufs.create();
					buf1.method_10797(uuid);
					class_3222 other = server.method_3760().method_14602(uuid);
					buf1.method_10814(other != null ? other.method_5477().getString() : uuid.toString()); //TODO: the name is only known when the other player is online
					ServerPlayNetworking.send(player, AvisPackets.REMOVE_CLIENT_FRIEND, buf1);

					class_2540 buf2 = PacketByteBufs.create();
					buf2.method_10797(player.method_5667());
					buf2.method_10814(player.method_5477().getString());
					if (other != null) {
						ServerPlayNetworking.send(other, AvisPackets.REMOVE_CLIENT_FRIEND, buf2);
					}
				}
		);

		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			// Each joiner gets their friend list through sendFriendUpdate.
			AvisServerUtil.sendFriendUpdate(handler.method_32311());
		});

		if (logging) LOGGER.info("register ping and flare events");

		ServerPlayNetworking.registerGlobalReceiver(AvisPackets.PING_FROMCLIENT,
				(server, player, handler, buf, responseSender) -> {
					// Pings are only relayed in NORMAL mode. The 5-tick cooldown is set before the
					// coordinates are read. The ping, with the sender's face colour, goes to every
					// player in the sender's world whose squared distance to the sender is under
					// 512 * 512.
					if (!AvisServerUtil.cachedMode.equals(Mode.NORMAL)) {
						return;
					}

					if (AvisServerUtil.pingCooldowns.getOrDefault(player.method_5667(), 0) > 0) {
						return;
					} else {
						AvisServerUtil.pingCooldowns.put(player.method_5667(), 5);
					}

					double x = buf.readDouble();
					double y = buf.readDouble();
					double z = buf.readDouble();
					AvisPlayerData playerState = AvisPlayerSaver.getPlayerState(player);
					int color = playerState.faceColor;

					//put stuff in packet
					class_2540 buf2 = PacketByteBufs.create();
					buf2.writeDouble(x);
					buf2.writeDouble(y);
					buf2.writeDouble(z);
					buf2.writeInt(color);

					// Define distance limit
					double radius = 512;

					player.method_51469().method_18456().forEach(targetPlayer -> {
						if (targetPlayer.method_5649(player.method_23317(), player.method_23318(), player.method_23321()) < radius * radius) {
							ServerPlayNetworking.send(targetPlayer, AvisPackets.PING_TOCLIENTS, buf2);
						}
					});
				}
		);

		ServerPlayNetworking.registerGlobalReceiver(AvisPackets.SHOOT_FLARE_ID,
				(server, player, handler, buf, responseSender) -> {
					// Flare shots have a 50-tick cooldown. Players within 512 blocks in the
					// sender's world get the sender's position and look vector in
					// CLIENT_SPAWN_FLARE. The revolver shot sound plays at the sender with pitch
					// 0.7 to 0.8 and is recorded in LocalSoundTracker, and only the shooter gets
					// the first-person sound, at volume 0.165.
					if (AvisServerUtil.flareCooldowns.getOrDefault(player.method_5667(), 0) > 0) {
						return;
					} else {
						AvisServerUtil.flareCooldowns.put(player.method_5667(), 50);
					}

					class_3218 serverWorld = player.method_51469();

					class_2540 buf3 = PacketByteBufs.create();
					buf3.writeDouble(player.method_23317());
					buf3.writeDouble(player.method_23320());
					buf3.writeDouble(player.method_23321());
					class_243 lookVec = class_243.method_1030(player.method_36455(), player.method_36454());
					buf3.writeDouble(lookVec.method_10216());
					buf3.writeDouble(lookVec.method_10214());
					buf3.writeDouble(lookVec.method_10215());

					// Define the distance limit
					double radius = 512;

					serverWorld.method_18456().forEach(targetPlayer -> {
						if (targetPlayer.method_5649(player.method_23317(), player.method_23318(), player.method_23321()) < radius * radius) {
							ServerPlayNetworking.send(targetPlayer, AvisPackets.CLIENT_SPAWN_FLARE, buf3);
						}
					});

					// Play sound at the player's position
					float pitch = 0.7f + serverWorld.field_9229.method_43057() * 0.1f;
					player.method_37908().method_43128(player, player.method_23317(), player.method_23318(), player.method_23321(), AvisSounds.REVOLVER_SHOT_EVENT, class_3419.field_15248, 4, pitch);
					LocalSoundTracker.addSound(player.method_37908(), player.method_24515(), AvisSounds.REVOLVER_SHOT_EVENT.method_14833());

					// Send official "first person" shot sound
					class_2540 buf2 = PacketByteBufs.create();
					buf2.method_10812(class_7923.field_41172.method_10221(AvisSounds.REVOLVER_SHOT_FP_EVENT));
					buf2.writeFloat(0.165f);
					buf2.writeFloat(pitch);
					ServerPlayNetworking.send(player, AvisPackets.SHOOT_FP_SOUND_ID, buf2);
				});

		if (logging) LOGGER.info("register gun events");

		ServerPlayNetworking.registerGlobalReceiver(AvisPackets.SHOOT_ID,
				(server, player, handler, buf, responseSender) -> {
					// Gun shot report: target entity id, the hit block packed as a long, a packed
					// sub-block offset, and the playSound and headshot flags. Damage uses the item
					// held when the packet arrives, and anything other than an AvisGunItem ends
					// the handling.
					int targetEntityId = buf.readInt();
					long packedBlockPos = buf.readLong();
					class_2338 blockPos = class_2338.method_10092(packedBlockPos);

					// The offset packs three 10-bit fractions (x in bits 20 to 29, y in 10 to 19,
					// z in 0 to 9), each divided by 1000. (500 << 20) | (250 << 10) | 999 gives
					// 0.5, 0.25 and 0.999, added to the block corner.
					int packedOffset = buf.readInt();
					int fracX = (packedOffset >>> 20) & 0x3FF;
					int fracY = (packedOffset >>> 10) & 0x3FF;
					int fracZ = packedOffset & 0x3FF;
					double offsetX = fracX / 1000.0;
					double offsetY = fracY / 1000.0;
					double offsetZ = fracZ / 1000.0;
					class_243 targetPos = new class_243(blockPos.method_10263() + offsetX, blockPos.method_10264() + offsetY, blockPos.method_10260() + offsetZ);
					boolean playSound = buf.readBoolean();
					boolean headshot = buf.readBoolean();
					// The headshot flag goes into a static field that every shot packet
					// overwrites.
					AvisServerUtil.wasHeadshot = headshot;

					class_1792 item = player.method_6047().method_7909();
					int damage = DAMAGE.getOrDefault(item, 2);

					if (!(item instanceof AvisGunItem)) {
						return;
					}

					// Body shots divide by HEADSHOT_MULTIPLIERS and round. Headshots keep table
					// damage, doubled when the world properties' method_152 is true, so a sniper
					// headshot then deals 40.
					if (!headshot) { //normal shot
						float multiplier = HEADSHOT_MULTIPLIERS.getOrDefault(player.method_6047().method_7909(), 2.0f);
						damage = Math.round(damage / multiplier);
					} else { //headshots deal double damage in hardcore
						if (player.method_37908().method_8401().method_152()) {
							damage *= 2;
						}
					}

					// isSniper and finalDamage are fixed on the receiving thread. The queued task
					// reads the held item again for the crossbow check, the ranges and the sounds.
					boolean isSniper = player.method_6047().method_31574(AvisGunItem.SNIPER_RIFLE);
					float finalDamage = damage;

					server.execute(() -> {
						// Crossbow shots skip the hitscan path. They play the world and
						// first-person sounds, the latter with volume lowered by 0.125, and launch
						// an arrow just below the eye along the look vector at speed 8 with
						// divergence 0.1. When the abilities' field_7477 is set, the arrow's
						// pickup rule becomes field_7594.
						if (player.method_6047().method_31574(AvisGunItem.CROSSBOW)) { // crossbow
							Random random = new Random();
							SoundData soundData = GUN_SOUNDS.get(AvisGunItem.CROSSBOW);
							SoundData soundDataFirstPerson = GUN_SOUNDS_FP.get(AvisGunItem.CROSSBOW);
							float pitch = soundData.pitch() + random.nextFloat() * 0.1f;
							player.method_37908().method_43128(player, player.method_23317(), player.method_23318(), player.method_23321(),
									soundData.sound(), class_3419.field_15248, soundData.volume(), pitch);

							LocalSoundTracker.addSound(player.method_37908(), player.method_24515(), soundData.sound().method_14833());

							// Send official "first person" shot sound
							class_2540 buf2 = PacketByteBufs.create();
							buf2.method_10812(class_7923.field_41172.method_10221(soundDataFirstPerson.sound()));
							buf2.writeFloat(soundDataFirstPerson.volume() - 0.125f);
							buf2.writeFloat(pitch);
							ServerPlayNetworking.send(player, AvisPackets.SHOOT_FP_SOUND_ID, buf2);
							class_1667 arrow = new class_1667(player.method_37908(), player);
							if (player.method_31549().field_7477) {
								arrow.field_7572 = class_1665.class_1666.field_7594;
							}
							arrow.method_23327(player.method_23317(), player.method_23320() - 0.1, player.method_23321());
							class_243 direction = player.method_5828(1.0F).method_1029();
							arrow.method_7485(direction.field_1352, direction.field_1351, direction.field_1350, 8.0F, 0.1F);
							player.method_37908().method_8649(arrow);
							return;
						}

						// Every other gun sends MUZZLE_FLASH, with position and entity id, to
						// players tracking the shooter and to the shooter. A ThrowableEntity that
						// is in the air also plays a metal hit sound.
						class_2540 buf3 = PacketByteBufs.create();
						buf3.writeDouble(player.method_23317());
						buf3.writeDouble(player.method_23320());
						buf3.writeDouble(player.method_23321());
						buf3.writeInt(player.method_5628());
						for (class_3222 particleTarget : PlayerLookup.tracking(player)) {
							ServerPlayNetworking.send(particleTarget, AvisPackets.MUZZLE_FLASH, buf3);
						}
						ServerPlayNetworking.send(player, AvisPackets.MUZZLE_FLASH, buf3);

						class_1297 targetEntity = player.method_37908().method_8469(targetEntityId);

						if (targetEntity instanceof ThrowableEntity throwable) {
							if (throwable.isInAir) {
								targetEntity.method_5783(AvisSounds.METAL_HIT, 4.5f, 0.5f + server.method_30002().method_8409().method_43057() * 0.5f);
							}
						}

						// Entity hits need a live target whose position passes method_22340, and
						// distance is measured between whole-block positions. Damage applies when
						// field_7476 is set or the target passes method_5709. Within RANGE_START
						// damage is full, except that a sniper hit on a target failing
						// method_31747 deals a flat 35.
						if (targetEntity != null && targetEntity.method_5805() && player.method_37908().method_22340(targetEntity.method_24515())) {
							// distance to target
							int startRange = RANGE_START.getOrDefault(player.method_6047().method_7909(), 0);
							int endRange = RANGE_END.getOrDefault(player.method_6047().method_7909(), 0);
							class_2382 serverPlayerBlockPos = new class_2382(player.method_31477(), player.method_31478(), player.method_31479());
							class_2382 targetEntityBlockPos = new class_2382(targetEntity.method_31477(), targetEntity.method_31478(), targetEntity.method_31479());
							double distance = Math.sqrt((float) serverPlayerBlockPos.method_10262(targetEntityBlockPos));
							AvisServerUtil.shotDistance = (int) distance;

							// Apply damage falloff based on distance
							if (player.method_31549().field_7476 || !player.method_31549().field_7476 && targetEntity.method_5709()) {
								if (distance <= startRange) {
									if (!targetEntity.method_31747()) { // dmg player
										if (isSniper) {
											targetEntity.method_5643(player.method_37908().method_48963().method_48802(player), (35.0f));
										} else {
											targetEntity.method_5643(player.method_37908().method_48963().method_48802(player), (finalDamage));
										}
									} else {
										targetEntity.method_5643(player.method_37908().method_48963().method_48802(player), (finalDamage));
									}
								} else if (distance <= endRange) {
									// Calculate remaining distance from start to end of falloff range
									int falloffRange = endRange - startRange;
									// Falloff is linear between start and end, floored at 1 and
									// then truncated to an int. An AK body shot of 3 at distance
									// 61 gives 3 * (1 - 21 / 45) = 1.6, applied as 1.
									double falloffDistance = distance - startRange;

									// Calculate damage multiplier (1.0 at start range, 0.0 at end range)
									double damageWithFalloff = (!targetEntity.method_31747() && isSniper) ?
											35.0 * (1.0 - (double) falloffDistance / falloffRange) :
											finalDamage * (1.0 - (double) falloffDistance / falloffRange);

									// Ensure minimum 1 damage at the edge of falloff range
									damageWithFalloff = Math.max(damageWithFalloff, 1.0);
									targetEntity.method_5643(player.method_37908().method_48963().method_48802(player), (int) damageWithFalloff);
								} else {
									// Beyond end range, deal minimum damage
									float completelyFinalUltimateDamage = 1.0f;
									if (item == AvisGunItem.SILENCED_PISTOL) {
										completelyFinalUltimateDamage = 0f;
									}
									if (item == AvisGunItem.SILENCED_SMG) {
										completelyFinalUltimateDamage = 0f;
									}
									targetEntity.method_5643(player.method_37908().method_48963().method_48802(player), (completelyFinalUltimateDamage));
								}
								// After any damage, the target keeps its vertical speed while its
								// horizontal speed is multiplied by 0.133.
								targetEntity.method_18800(targetEntity.method_18798().field_1352 * 0.133f, targetEntity.method_18798().field_1351, (targetEntity.method_18798().field_1350 * 0.133f));
							}
						} else {
							// Block hits send the hit point and block id to the shooter as
							// SHOOT_BLOCK_ID. With field_7476 set, non-air-rifle shots within
							// RANGE_END break any block whose state text contains "glass",
							// dropping 3 or 4 shard items with small random velocities.
							class_2680 blockState = player.method_37908().method_8320(blockPos);

							// PARTICLES WILL BE HANDLED CLIENT SIDE ON EACH SHOT NOW
							class_2540 particleBuf = PacketByteBufs.create();
							particleBuf.writeDouble(targetPos.field_1352);
							particleBuf.writeDouble(targetPos.field_1351);
							particleBuf.writeDouble(targetPos.field_1350);
							particleBuf.method_10812(class_7923.field_41175.method_10221(blockState.method_26204()));
							if (!player.method_6047().method_31574(AvisGunItem.AIR_RIFLE)) {
								if (player.method_31549().field_7476) {
									if (blockState.toString().toLowerCase().contains("glass")) {
										// hit block check
										int endRange = RANGE_END.getOrDefault(player.method_6047().method_7909(), 0);
										class_2382 serverPlayerBlockPos = new class_2382(player.method_31477(), player.method_31478(), player.method_31479());

										double distance = Math.sqrt((float) serverPlayerBlockPos.method_10262(blockPos));
										if (distance <= endRange) {
											player.method_37908().method_8651(blockPos, false, player);
											class_5819 random = player.method_6051();
											int shardsCount = (random.method_43056()) ? 3 : 4;

											for (int i = 0; i < shardsCount; i++) {
												class_1542 itemEntity = new class_1542(player.method_37908(), blockPos.method_10263() + 0.5, blockPos.method_10264() + 0.5, blockPos.method_10260() + 0.5,
														new class_1799(AvisItem.GLASS_SHARDS));

												// Random velocity for each individual item
												itemEntity.method_18800(random.method_43057() * 0.15f, random.method_43057() * 0.1f, random.method_43057() * 0.15f);

												player.method_37908().method_8649(itemEntity);
											}
										}
									}
								}
							}

							// With playSound set, water plays a fixed sound; other blocks play the
							// sound from their state's method_26231().method_10595() at volume
							// 1.2.
							if (playSound) {
								if (blockState.method_27852(class_2246.field_10382)) {
									player.method_37908().method_8396(null, blockPos, class_3417.field_28037, class_3419.field_15248, 1F, 1F);
								} else {
									player.method_37908().method_8396(null, blockPos, blockState.method_26231().method_10595(), class_3419.field_15248, 1.2f, 1F);
								}
							}
							if (!player.method_6047().method_31574(AvisGunItem.CROSSBOW)) {
								ServerPlayNetworking.send(player, AvisPackets.SHOOT_BLOCK_ID, particleBuf);
							}
						}

						// Shot sound: a world sound at the shooter with up to 0.1 added to the
						// pitch, recorded in LocalSoundTracker, and a first-person sound sent to
						// the shooter at table volume minus 0.3. Guns missing from GUN_SOUNDS play
						// nothing.
						if (playSound) {
							Random random = new Random();
							class_1792 heldItem = player.method_6047().method_7909();
							SoundData soundData = GUN_SOUNDS.get(heldItem);
							SoundData soundDataFirstPerson = GUN_SOUNDS_FP.get(heldItem);
							if (soundData != null) {
								float pitch = soundData.pitch() + random.nextFloat() * 0.1f;
								player.method_37908().method_43128(player, player.method_23317(), player.method_23318(), player.method_23321(),
										soundData.sound(), class_3419.field_15248, soundData.volume(), pitch);

								LocalSoundTracker.addSound(player.method_37908(), player.method_24515(), soundData.sound().method_14833());

								// Send official "first person" shot sound
								class_2540 buf2 = PacketByteBufs.create();
								buf2.method_10812(class_7923.field_41172.method_10221(soundDataFirstPerson.sound()));
								buf2.writeFloat(soundDataFirstPerson.volume() - 0.3f);
								buf2.writeFloat(pitch);
								ServerPlayNetworking.send(player, AvisPackets.SHOOT_FP_SOUND_ID, buf2);
							}

							// Play hit sound on headshot
							if (headshot && targetEntity != null) {
								if (!targetEntity.method_31747()) {
									player.method_37908().method_43128(player, targetEntity.method_23317(), targetEntity.method_23318(), targetEntity.method_23321(),
											class_3417.field_15115, class_3419.field_15248, 1.0f, 1.4f + random.nextFloat() * 0.1f);
									player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
											class_3417.field_15115, class_3419.field_15248, 1.0f, 1.4f + random.nextFloat() * 0.1f);
								} else {
									player.method_37908().method_43128(player, targetEntity.method_23317(), targetEntity.method_23318(), targetEntity.method_23321(),
											AvisSounds.HEADSHOT_EVENT, class_3419.field_15248, 1.0f, 1.0f + random.nextFloat() * 0.1f);
									player.method_37908().method_43128((class_1657) targetEntity, player.method_23317(), player.method_23318(), player.method_23321(),
											AvisSounds.HEADSHOT_EVENT, class_3419.field_15248, 1.0f, 1.0f + random.nextFloat() * 0.1f);
								}
							}
						}
					});
				});

		ServerPlayNetworking.registerGlobalReceiver(AvisPackets.RELOAD_ID,
				(server, player, handler, buf, responseSender) -> {
					// Reload plays a sound, calls reload on the stack in the given slot, and then
					// fills the held gun's ammo_to_load tag from ammo boxes. Ammo type 6 instead
					// takes one class_1802.field_8107 item from the first slot holding one, sets
					// ammo_to_load to 1 and stops; if none is found, it falls through to the box
					// search.
					boolean isReloading = buf.readBoolean();
					int slot = buf.readInt();
					if (isReloading) {
						server.execute(() -> {
							player.method_37908().method_8396(null, player.method_24515(), class_3417.field_14883, class_3419.field_15248, 2f, 0.75f);
							class_1799 heldItem = player.method_31548().method_5438(slot);
							class_1792 slotItem = heldItem.method_7909();
							if (slotItem instanceof AvisGunItem gunItem) {
								gunItem.reload(heldItem);
							}

							class_1799 heldStack = player.method_6047();
							class_1792 heldStackItem = heldStack.method_7909();

							if (heldStackItem instanceof AvisGunItem gun) {
								int gunAmmoType = gun.getAmmoType();
								// ammoNeeded is magazine capacity minus current rounds. The loop
								// below draws from the first box of the gun's ammo type, or any
								// INFINITE_BOX, until the need is met or no box is left.
								int ammoNeeded = gun.getMagazineCapacity() - gun.getCurrentMag(heldStack);
								int originalAmount = ammoNeeded;

								if (gunAmmoType == 6) {
									// crossbow ammohandling
									for (int i = 0; i < player.method_31548().method_5439(); i++) {
										class_1799 itemStack = player.method_31548().method_5438(i);
										if (itemStack.method_31574(class_1802.field_8107)) {
											itemStack.method_7934(1);
											player.method_6047().method_7948().method_10569("ammo_to_load", 1);
											return;
										}
									}
								}

								// First try AvisAmmo boxes
								class_1799 bestCandidate = class_1799.field_8037;

								// Find the best candidate stack
								for (int i = 0; i < player.method_31548().method_5439(); i++) {
									class_1799 stack = player.method_31548().method_5438(i);
									class_1792 stackItem = stack.method_7909();
									if (stackItem instanceof class_1747 blockItem) {
										class_2248 blockType = blockItem.method_7711();
										if (blockType instanceof AvisAmmo ammo) {
											ammo.ensureAmmoTag(stack);
											if (((class_1747) stack.method_7909()).method_7711() == AvisAmmo.INFINITE_BOX ||
													ammo.getAmmoType() == gunAmmoType) {
												bestCandidate = stack;
												break;
											}
										}
									}
								}

								// pick one to reload
								while (ammoNeeded > 0 && !bestCandidate.method_7960()) {
									class_1792 bestCandidateItem = bestCandidate.method_7909();
									if (bestCandidateItem instanceof class_1747 blockItem) {
										class_2248 bestCandidateBlock = blockItem.method_7711();
										if (bestCandidateBlock instanceof AvisAmmo ammo) {
											int availableAmmo = ammo.getAmmo(bestCandidate);
											if (((class_1747) bestCandidate.method_7909()).method_7711() == AvisAmmo.INFINITE_BOX) {
												availableAmmo = 999999999;
											}

											// Takes min(need, available) from the box. An emptied
											// box is removed from its slot, and the scan restarts
											// from slot 0. For example, a need of 18 with a box of
											// 10 and then a box of 50 removes the first, leaves 42
											// in the second and sets ammo_to_load to 18. An
											// INFINITE_BOX counts as 999999999.
											int subtractAmount = Math.min(ammoNeeded, availableAmmo);
											ammo.setAmmo(bestCandidate, availableAmmo - subtractAmount);
											ammoNeeded -= subtractAmount;

											if (ammo.getAmmo(bestCandidate) <= 0) {
												player.method_31548().method_5441(player.method_31548().method_7395(bestCandidate));
											}
										}
									}

									if (ammoNeeded > 0) {
										// check all again
										bestCandidate = class_1799.field_8037;
										for (int i = 0; i < player.method_31548().method_5439(); i++) {
											class_1799 stack = player.method_31548().method_5438(i);
											class_1792 stackItem = stack.method_7909();
											if (stackItem instanceof class_1747 blockItem) {
												class_2248 blockType = blockItem.method_7711();
												if (blockType instanceof AvisAmmo ammo) {
													ammo.ensureAmmoTag(stack);
													if (((class_1747) stack.method_7909()).method_7711() == AvisAmmo.INFINITE_BOX ||
															ammo.getAmmoType() == gunAmmoType) {
														bestCandidate = stack;
														break;
													}
												}
											}
										}
									}
								}

								// ammo_to_load records the amount taken, not the need still open,
								// so it is 0 when no box was found.
								heldStack.method_7948().method_10569("ammo_to_load", originalAmount - ammoNeeded);
							}
						});
					}
				});

		ServerPlayNetworking.registerGlobalReceiver(AvisPackets.AMMO_ID,
				(server, player, handler, buf, responseSender) -> {
					// The client's reported remaining ammo can only lower the held gun's magazine,
					// because the new value is min(reported, current).
					int ammoLeft = buf.readInt();
					int slot = buf.readInt();
					server.execute(() -> {
						class_1799 heldItem = player.method_6047();
						class_1792 heldItemType = heldItem.method_7909();
						if (heldItemType instanceof AvisGunItem gunItem) {
							// update ammo
							gunItem.setCurrentMag(heldItem, Math.min(ammoLeft, gunItem.getCurrentMag(heldItem)));
						}
					});
				});

		ServerPlayNetworking.registerGlobalReceiver(AvisPackets.REQUEST_SCOREBOARD,
				(server, player, handler, buf, responseSender) -> {
					// Reply: the hunger-games flag; then, only in hunger games, the online player
					// count with a UUID and hgWins for each; then the kdMap size with a UUID,
					// kills and deaths for each.
					class_2540 buf2 = PacketByteBufs.create();

					boolean hungergames = AvisServerUtil.cachedMode.equals(Mode.HUNGERGAMES);
					buf2.writeBoolean(hungergames);
					if (hungergames) {
						buf2.writeInt(server.method_3760().method_14571().size());
						for (class_3222 serverPlayer : server.method_3760().method_14571()) {
							buf2.method_10797(serverPlayer.method_5667());
							buf2.writeInt(AvisPlayerSaver.peekPlayerState(serverPlayer).hgWins);
						}
					}

					buf2.writeInt(AvisServerUtil.kdMap.size());
					for (var entry : AvisServerUtil.kdMap.entrySet()) {
						buf2.method_10797(entry.getKey());
						buf2.writeInt(entry.getValue().kills());
						buf2.writeInt(entry.getValue().deaths());
					}

					ServerPlayNetworking.send(player, AvisPackets.SEND_SCOREBOARD, buf2);
				}
		);

		ServerTickEvents.END_SERVER_TICK.register(server -> {
			// Per-tick bookkeeping: snapshot eatingDisabled, pin hunger-games players to their
			// frozenPositions while keeping their rotation, and count the flare, ping and honk
			// cooldowns down by one. Only online players are visited, so an offline player's
			// cooldown stays as it is.
			wasEatingDisabled = eatingDisabled;
			if (AvisServerUtil.cachedMode.equals(Mode.HUNGERGAMES)) {
				for (Map.Entry<Integer, class_2338> entry : AvisServerUtil.frozenPositions.entrySet()) {
					class_2338 blockPos = entry.getValue();
					class_3222 player = (class_3222) server.method_30002().method_8469(entry.getKey());
					if (player != null) {
						player.method_5725(blockPos, player.method_36454(), player.method_36455());
					}
				}
			}
			//every tick instantly do dis
			for (class_3222 player : server.method_3760().method_14571()) {
				int currentFlare = AvisServerUtil.flareCooldowns.getOrDefault(player.method_5667(), 0);
				if (currentFlare > 0) {
					AvisServerUtil.flareCooldowns.put(player.method_5667(), currentFlare - 1);
				}
				int currentPing = AvisServerUtil.pingCooldowns.getOrDefault(player.method_5667(), 0);
				if (currentPing > 0) {
					AvisServerUtil.pingCooldowns.put(player.method_5667(), currentPing - 1);
				}
				int currentHonk = AvisServerUtil.honkCooldowns.getOrDefault(player.method_5667(), 0);
				if (currentHonk > 0) {
					AvisServerUtil.honkCooldowns.put(player.method_5667(), currentHonk - 1);
				}
			}
		});

		// A held stack and the number of consecutive ticks it has been held, used to delay firing
		// after a switch.
		record TrackedHeldItem(class_1799 stack, int ticksHeld) {}

		// Keyed by UUID in a WeakHashMap; the disconnect handler below also removes the entry
		// explicitly.
		Map<UUID, TrackedHeldItem> heldItemTicks = new WeakHashMap<>();

		// For players in the class_1937.field_25179 world holding a gun or flare gun, the count
		// rises while method_7984 finds the stored stack equal to the held one; otherwise it
		// restarts at 0 with a method_7972 copy. CAN_SHOOT becomes true from the fifth tick after
		// a switch (ticksHeld above 4), and guns also need rounds in the magazine.
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			if (server.method_3847(class_1937.field_25179) == null) {
				return;
			}
			for (class_3222 player : server.method_3847(class_1937.field_25179).method_18456()) {
				UUID id = player.method_5667();
				class_1799 current = player.method_6047();
				class_1792 heldItem = current.method_7909();

				if (heldItem instanceof AvisGunItem gunItem) {
					TrackedHeldItem prev = heldItemTicks.get(id);
					if (prev != null && class_1799.method_7984(prev.stack(), current)) {
						heldItemTicks.put(id, new TrackedHeldItem(current, prev.ticksHeld() + 1));
					} else {
						heldItemTicks.put(id, new TrackedHeldItem(current.method_7972(), 0));
					}
					class_2540 data = PacketByteBufs.create();
					boolean canShoot = gunItem.getCurrentMag(current) > 0 && heldItemTicks.get(id).ticksHeld > 4;
					data.writeBoolean(canShoot);
					ServerPlayNetworking.send(player, AvisPackets.CAN_SHOOT, data);
				}

				if (current.method_7909() instanceof AvisFlareGun) {
					TrackedHeldItem prev = heldItemTicks.get(id);
					if (prev != null && class_1799.method_7984(prev.stack(), current)) {
						heldItemTicks.put(id, new TrackedHeldItem(current, prev.ticksHeld() + 1));
					} else {
						heldItemTicks.put(id, new TrackedHeldItem(current.method_7972(), 0));
					}
					class_2540 data = PacketByteBufs.create();
					boolean canShoot = heldItemTicks.get(id).ticksHeld > 4;
					data.writeBoolean(canShoot);
					ServerPlayNetworking.send(player, AvisPackets.CAN_SHOOT, data);
				}
			}
		});

		ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
			heldItemTicks.remove(handler.method_32311().method_5667());
		});

		if (logging) LOGGER.info("register jump events");

		ServerPlayNetworking.registerGlobalReceiver(AvisPackets.CLIENT_DOUBLEJUMP,
				(server, player, handler, buf, responseSender) -> {
					// Send effects to nearby players
					class_2540 buf2 = PacketByteBufs.create();
					// Progress flags 0, 1 and 3 are read as double jump, high jump and upgraded
					// double jump. On the server thread the jump is applied only when the player
					// fails method_24828 and has either double-jump flag. Trackers other than the
					// jumper then get DOUBLEJUMP_EFFECTS with the high-jump and upgraded flags,
					// whether or not the jump was applied.
					buf2.method_10797(player.method_5667());

					int[] flags = AvisPlayerSaver.peekPlayerState(player).progressFlags;
					boolean hasDoubleJump = flags[0] == 1;
					boolean hasHighJump = flags[1] == 1;
					boolean upgradedDoubleJump = flags[3] == 1;

					buf2.writeBoolean(hasHighJump);
					buf2.writeBoolean(upgradedDoubleJump);

					server.execute(() -> {
						if (!player.method_24828() && (hasDoubleJump || upgradedDoubleJump)) {
							player.method_6043();
						}

						PlayerLookup.tracking(player).forEach(sender -> {
							if (sender != player) {
								ServerPlayNetworking.send(sender, AvisPackets.DOUBLEJUMP_EFFECTS, buf2);
							}
						});
					});

				});

		ServerPlayNetworking.registerGlobalReceiver(AvisPackets.CLIENT_SINGLEJUMP,
				(server, player, handler, buf, responseSender) -> {
					// Send effects to nearby players
					class_2540 buf2 = PacketByteBufs.create();
					// Single jumps only relay SINGLEJUMP_EFFECTS to trackers other than the
					// jumper.
					buf2.method_10797(player.method_5667());
					server.execute(() -> {
						PlayerLookup.tracking(player).forEach(sender -> {
							if (sender != player) {
								ServerPlayNetworking.send(sender, AvisPackets.SINGLEJUMP_EFFECTS, buf2);
							}
						});
					});

				});

		boolean[][] testDrawing = {
				{false, false, false, false, false},
				{false, true, false, true, false},
				{false, false, false, false, false},
				{false, false, false, false, false},
				{false, true, true, true, false},
				{false, true, false, true, false},
				{false, false, false, false, false}
		};

		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			// The joiner gets the saved mode string. A joiner failing method_7337 while the saved
			// mode is hungergames and roundTimer is positive has both the main and fuel
			// inventories cleared, and their game mode set to class_1934.field_9219.
			server.execute(() -> {
				AvisServerSaver state = AvisServerSaver.peekServerState(server);
				String mode = state.server.mode;
				class_2540 buf = PacketByteBufs.create();
				buf.method_10814(mode);
				ServerPlayNetworking.send(handler.field_14140, AvisPackets.MODE_CHANGED, buf);

				//clear gear for late joiners on load
				if (!handler.field_14140.method_7337()) {
					if (state.server.mode.equalsIgnoreCase("hungergames") && AvisServerUtil.roundTimer > 0) {
						handler.field_14140.method_31548().method_5448();
						((FuelSlotHolder)handler.field_14140).getFuelInventory().method_5448();
						handler.field_14140.method_7336(class_1934.field_9219);
					}
				}
			});
		});

		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			// Sends each boolean rule in AvisGameRules.boolRules as its name and value. The outer
			// loop covers every world, so each rule is sent once per world.
			server.execute(() -> {
				for (class_3218 world : server.method_3738()) {
					for (class_1928.class_4313<class_1928.class_4310> boolRule : AvisGameRules.boolRules) {
						class_1928.class_4310 rule = world.method_8450().method_20746(boolRule);

						if (rule != null) {
							boolean value = rule.method_20753();

							class_2540 buf = new class_2540(Unpooled.buffer());
							buf.method_10814(boolRule.method_20771());
							buf.writeBoolean(value);

							ServerPlayNetworking.send(handler.field_14140, AvisPackets.CLIENT_GAMERULE_CHANGED, buf);
						}
					}
				}
			});
		});

		if (logging) LOGGER.info("register playerdata events");

		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			// The joiner first gets their own face colour, drawing and beak flag, then those of
			// every online player, which includes the joiner again.
			server.execute(() -> {
				//player joining stuff
				class_3222 joiningPlayer = handler.field_14140;
				AvisPlayerData joiningPlayerData = AvisPlayerSaver.getPlayerState(joiningPlayer);
				UUID joiningUUID = joiningPlayer.method_5667();

				//joining player's color info and face drawing info sent to the joining player
				class_2540 eyeColorBuf = PacketByteBufs.create();
				eyeColorBuf.method_10797(joiningUUID);
				eyeColorBuf.writeInt(joiningPlayerData.faceColor);
				ServerPlayNetworking.send(joiningPlayer, AvisPackets.EYE_COLOR, eyeColorBuf);

				class_2540 faceDrawingBuf = PacketByteBufs.create();
				faceDrawingBuf.method_10797(joiningUUID);
				faceDrawingBuf.method_10813(AvisServerUtil.parseBoolArray(joiningPlayerData.faceDrawing));
				ServerPlayNetworking.send(joiningPlayer, AvisPackets.SERVER_FACE_DRAWING_UPDATE, faceDrawingBuf);

				class_2540 beakBuf = PacketByteBufs.create();
				beakBuf.method_10797(joiningUUID);
				beakBuf.writeBoolean(joiningPlayerData.customFace);
				ServerPlayNetworking.send(joiningPlayer, AvisPackets.SERVER_BEAK_UPDATE, beakBuf);

				//then we send everyone else's color info and face drawing info to the joining player
				for (class_3222 otherPlayer : server.method_3760().method_14571()) {
					AvisPlayerData otherPlayerData = AvisPlayerSaver.getPlayerState(otherPlayer);
					UUID uuid = otherPlayer.method_5667();

					class_2540 eyeColorBuf2 = PacketByteBufs.create();
					eyeColorBuf2.method_10797(uuid);
					eyeColorBuf2.writeInt(otherPlayerData.faceColor);
					ServerPlayNetworking.send(joiningPlayer, AvisPackets.EYE_COLOR, eyeColorBuf2);

					class_2540 faceDrawingBuf2 = PacketByteBufs.create();
					faceDrawingBuf2.method_10797(uuid);
					faceDrawingBuf2.method_10813(AvisServerUtil.parseBoolArray(otherPlayerData.faceDrawing));
					ServerPlayNetworking.send(joiningPlayer, AvisPackets.SERVER_FACE_DRAWING_UPDATE, faceDrawingBuf2);

					class_2540 beakBuf2 = PacketByteBufs.create();
					beakBuf2.method_10797(uuid);
					beakBuf2.writeBoolean(otherPlayerData.customFace);
					ServerPlayNetworking.send(joiningPlayer, AvisPackets.SERVER_BEAK_UPDATE, beakBuf2);
				}
			});
		});

		ServerPlayNetworking.registerGlobalReceiver(AvisPackets.EYE_COLOR_UPDATE,
				(server, player, handler, buf, responseSender) -> {
					// The new face colour is saved on the server thread and broadcast to every
					// online player, the sender included.
					int newEyeColor = buf.readInt();

					server.execute(() -> {
						AvisPlayerData playerState = AvisPlayerSaver.getPlayerState(player);
						playerState.faceColor = newEyeColor;

						for (class_3222 otherPlayer : server.method_3760().method_14571()) {
							class_2540 eyeColorUpdate = PacketByteBufs.create();
							eyeColorUpdate.method_10797(player.method_5667());
							eyeColorUpdate.writeInt(newEyeColor);
							ServerPlayNetworking.send(otherPlayer, AvisPackets.EYE_COLOR, eyeColorUpdate);
						}
					});
				});

		ServerPlayNetworking.registerGlobalReceiver(AvisPackets.FACE_DRAWING_UPDATE,
				(server, player, handler, buf, responseSender) -> {
					// The drawing is read with a length argument of 5 and rejected, before any
					// task is queued, if it is longer or equals five zero bytes. On the server
					// thread it is converted with parseByteArray and saved, the cached face
					// texture is invalidated, and the drawing is re-encoded and broadcast to
					// everyone.
					byte[] faceDrawingData = buf.method_10803(5);

					if (faceDrawingData.length > 5) {
						LOGGER.error("got bad face data length {} from {}", faceDrawingData.length, player.method_5477().getString());
						return;
					}
					if (Arrays.equals(faceDrawingData, new byte[]{0,0,0,0,0})) {
						LOGGER.error("got empty face from {}", player.method_5477().getString());
						return;
					}

					server.execute(() -> {
						AvisPlayerData playerState = AvisPlayerSaver.getPlayerState(player);
						boolean[][] faceDrawing = AvisServerUtil.parseByteArray(faceDrawingData);
						playerState.faceDrawing = faceDrawing;
						AvisServerUtil.invalidateCachedFace(player.method_5667());

						for (class_3222 otherPlayer : server.method_3760().method_14571()) {
							class_2540 faceUpdate = PacketByteBufs.create();
							faceUpdate.method_10797(player.method_5667());
							faceUpdate.method_10813(AvisServerUtil.parseBoolArray(faceDrawing));
							ServerPlayNetworking.send(otherPlayer, AvisPackets.SERVER_FACE_DRAWING_UPDATE, faceUpdate);
						}
					});
				});

		ServerPlayNetworking.registerGlobalReceiver(AvisPackets.BEAK_UPDATE,
				(server, player, handler, buf, responseSender) -> {
					// The beak flag is saved as customFace and broadcast to every online player,
					// the sender included.
					boolean newBeakState = buf.readBoolean();

					server.execute(() -> {
						AvisPlayerData playerState = AvisPlayerSaver.getPlayerState(player);
						playerState.customFace = newBeakState;

						for (class_3222 otherPlayer : server.method_3760().method_14571()) {
							class_2540 beakUpdate = PacketByteBufs.create();
							beakUpdate.method_10797(player.method_5667());
							beakUpdate.writeBoolean(newBeakState);
							ServerPlayNetworking.send(otherPlayer, AvisPackets.SERVER_BEAK_UPDATE, beakUpdate);
						}
					});
				});

		// The creative tab uses the recurve bow as its icon and a translation key as its title.
		// The entries handler below fills it in display order.
		if (logging) LOGGER.info("register creative menu");

		//creative menu
		class_2378.method_39197(class_7923.field_44687, AVIS_ITEMS, FabricItemGroup.builder()
				.method_47320(() -> new class_1799(AvisItem.RECURVE_BOW))
				.method_47321(class_2561.method_43471("avis.group.default"))
				.method_47324());

		ItemGroupEvents.modifyEntriesEvent(AVIS_ITEMS).register(entries -> {

			//utility
			entries.method_45421(AvisEditorItem.SPAWN_EDITOR);
			entries.method_45421(AvisUpgradeItem.UPGRADE);
			entries.method_45421(AvisUpgradeItem.SIDE_UPGRADE_HIGHJUMP);
			entries.method_45421(AvisUpgradeItem.FINAL_UPGRADE);
			entries.method_45421(AvisGenerator.HAND_GEN);
			entries.method_45421(AvisGenerator.FUEL_GEN);
			entries.method_45421(AvisSolarPanel.SOLAR_PANEL);

			//containers
			entries.method_45421(AvisGenericContainer.WOODEN_CRATE);
			entries.method_45421(AvisGenericContainer.METAL_CRATE);
			entries.method_45421(AvisGenericContainer.CABINET);
			entries.method_45421(AvisGenericContainer.CARDBOARD_BOX);
			entries.method_45421(AvisGenericContainer.NIGHTSTAND);
			entries.method_45421(StoneChest.STONE_CHEST);
			entries.method_45421(OakChest.OAK_CHEST);

			//setup for chests to be acceptable inside the creative menu groupy
			class_1799 lockedGem = new class_1799(GemChest.GEM_CHEST);
			lockedGem.method_7948().method_10556("locked", true);
			class_1799 unlockedGem = new class_1799(GemChest.GEM_CHEST);
			unlockedGem.method_7948().method_10556("locked", false);
			entries.method_45420(lockedGem);
			entries.method_45420(unlockedGem);

			//rare gem chests are here toooo
			class_1799 lockedRareGem = new class_1799(RareGemChest.RARE_GEM_CHEST);
			lockedRareGem.method_7948().method_10556("locked", true);
			class_1799 unlockedRareGem = new class_1799(RareGemChest.RARE_GEM_CHEST);
			unlockedRareGem.method_7948().method_10556("locked", false);
			entries.method_45420(lockedRareGem);
			entries.method_45420(unlockedRareGem);

			//gear
			entries.method_45421(AvisItem.AMETHYST);
			entries.method_45421(AvisItem.TOPAZ);
			entries.method_45421(AvisItem.BIXBITE);
			entries.method_45421(AvisGloveItem.AMETHYST_GLOVE);
			entries.method_45421(AvisGloveItem.TOPAZ_GLOVE);
			entries.method_45421(AvisGloveItem.BIXBITE_GLOVE);
			entries.method_45421(AvisMelee.AMETHYST_CHAKRAM);
			entries.method_45421(AvisMelee.TOPAZ_CHAKRAM);
			entries.method_45421(AvisMelee.BIXBITE_CHAKRAM);
			entries.method_45421(AvisItem.RECURVE_BOW);
			entries.method_45421(AvisItem.COMPOUND_BOW);
			entries.method_45421(AvisGunItem.CROSSBOW);
			entries.method_45421(AvisMelee.STONE_SPEAR);
			entries.method_45421(AvisMelee.METAL_SPEAR);
			entries.method_45421(AvisMelee.THROWING_KNIFE);
			entries.method_45421(AvisMelee.TOMAHAWK);
			entries.method_45421(AvisMelee.CHAKRAM);
			entries.method_45421(AvisMelee.CROWBAR);
			entries.method_45421(AvisMelee.GOLDEN_CROWBAR);
			entries.method_45421(AvisMelee.STONE_KNIFE);
			entries.method_45421(AvisMelee.METAL_KNIFE);
			entries.method_45421(AvisMelee.BRANCH);
			entries.method_45421(AvisMelee.CANE);
			entries.method_45421(AvisMelee.SWITCHBLADE);
			entries.method_45421(AvisDetonator.DETONATOR);
			entries.method_45421(AvisC4.C4);
			entries.method_45421(AvisGrenade.GRENADE);
			entries.method_45421(AvisFlareGun.FLARE_GUN);
			entries.method_45421(AvisGunItem.SNIPER_RIFLE);
			entries.method_45421(AvisGunItem.SHOTGUN);
			entries.method_45421(AvisGunItem.AK);
			entries.method_45421(AvisGunItem.REVOLVER);
			entries.method_45421(AvisGunItem.AUTO_SHOTGUN);
			entries.method_45421(AvisGunItem.AR15);
			entries.method_45421(AvisGunItem.GLOCK);
			entries.method_45421(AvisGunItem.SILENCED_SMG);
			entries.method_45421(AvisGunItem.M1911);
			entries.method_45421(AvisGunItem.SILENCED_PISTOL);
			entries.method_45421(AvisGunItem.AIR_RIFLE);

			//ammo boxes
			entries.method_45421(AvisAmmo.INFINITE_BOX);
			entries.method_45421(AvisAmmo.PISTOL_BOX);
			entries.method_45421(AvisAmmo.RIFLE_BOX);
			entries.method_45421(AvisAmmo.SHOTGUN_BOX);
			entries.method_45421(AvisAmmo.SNIPER_BOX);
			entries.method_45421(AvisAmmo.BB_JAR);

			//food
			entries.method_45421(AvisFoodItem.FOOD_CAN1);
			entries.method_45421(AvisFoodItem.FOOD_CAN2);
			entries.method_45421(AvisFoodItem.ROTTEN_CAN);
			entries.method_45421(AvisFoodItem.TRUFFLE);
			entries.method_45421(AvisFoodItem.VENISON);
			entries.method_45421(AvisItem.WORM);
			entries.method_45421(AvisItem.BUGS);
			entries.method_45421(AvisFoodItem.WILD_BLUEBERRY);
			entries.method_45421(AvisFoodItem.WILD_STRAWBERRY);
			entries.method_45421(AvisFoodItem.ELDERBERRY);
			entries.method_45421(AvisFoodItem.CLOUDBERRY);

			//scrap
			entries.method_45421(AvisScrap.ELECTRONIC_SCRAP);
			entries.method_45421(AvisScrap.METAL_SCRAP);

			//computers
			entries.method_45421(AvisItem.ANTLER);
			entries.method_45421(AvisItem.CDS);
			entries.method_45421(AvisItem.USB1);
			entries.method_45421(AvisItem.USB2);
			entries.method_45421(AvisItem.USB3);
			entries.method_45421(AvisItem.OLD_PHONE);
			entries.method_45421(AvisItem.RADIO);
			entries.method_45421(AvisItem.UB_FUNKEY);
			entries.method_45421(AvisLaptop.OLD_LAPTOP);
			entries.method_45421(AvisHorizontalNonFull.OLD_DESKTOP);
			entries.method_45421(AvisHorizontalNonFull.OLD_CONSOLE);
			entries.method_45421(AvisMonitor.OLD_MONITOR);
			entries.method_45421(AvisTV.OLD_TV);
			entries.method_45421(AvisNonFull.DIGITAL_CLOCK);
			entries.method_45421(AvisNonFull.OFFICE_CHAIR);

			//blocks
			entries.method_45421(AvisGeneric.ASPHALT);
			entries.method_45421(AvisGeneric.WHITE_ASPHALT);
			entries.method_45421(AvisLog.PINE_LOG);
			entries.method_45421(AvisGeneric.PINE_PLANKS);
			entries.method_45421(AvisLeaves.PINE_LEAVES);
			entries.method_45421(AvisGeneric.SPANISH_MOSS_STEM);
			entries.method_45421(AvisLight.TUBELIGHT);
			entries.method_45421(AvisLight.CEILING_LIGHT);
			entries.method_45421(AvisLight.GLOWING_OAK);
			entries.method_45421(AvisLight.FOXFIRE);
			entries.method_45421(AvisPlant.BLUE_BELL);
			entries.method_45421(AvisPlant.ROSE);
			entries.method_45421(AvisPlant.CONEFLOWER);
			entries.method_45421(AvisPlant.BRIARS_BUSH);
			entries.method_45421(AvisPlant.BUTTERFLY_WEED);
			entries.method_45421(AvisPlant.CATTAILS);
			entries.method_45421(AvisPlant.SUICIDE);

			//cosmetics
			entries.method_45421(AvisCosmetics.ANTLER_HAT);
			entries.method_45421(AvisCosmetics.GLASSES);
			entries.method_45421(AvisCosmetics.BERRY_HAT);
			entries.method_45421(AvisCosmetics.JAVA_SPARROW_HAT);
			entries.method_45421(AvisCosmetics.AMETHYST_CROWN);
			entries.method_45421(AvisCosmetics.TOPAZ_CROWN);

			//misc
			entries.method_45421(AvisItem.SAP);
			entries.method_45421(AvisLighter.LIGHTER);
			entries.method_45421(AvisLighter.CANDLE_LIGHTER);
			entries.method_45421(AvisClassicBlock.CLASSIC_DIAMOND_BLOCK);
			entries.method_45421(AvisClassicBlock.CLASSIC_GOLD_BLOCK);
			entries.method_45421(AvisClassicBlock.CLASSIC_IRON_BLOCK);
			entries.method_45421(AvisClassicBlock.CLASSIC_BRICKS);
			entries.method_45421(AvisClassicBlock.CLASSIC_WOOD_PLANKS);
			entries.method_45421(AvisClassicBlock.CLASSIC_COBBLESTONE);
		});

		// The version literal printed here matches the one sent in the VERSION reply.
		LOGGER.info("avis {} loaded", "2.0.5");
	}
}
