/*
 * Checks what the mod registers at startup: the entrypoint classes named in fabric.mod.json, its
 * entries in several game registries, a global packet receiver, and the spawn rules for two of its
 * creatures. Registry contents are counted by the "avis" namespace, so adding or removing an entry
 * changes the expected counts.
 */
package falcon.avis.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import falcon.avis.AvisPackets;
import falcon.avis.entity.AvisEntities;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.stream.StreamSupport;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1309;
import net.minecraft.class_1317;
import net.minecraft.class_1299;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2397;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_4970;
import net.minecraft.class_5135;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class AvisStartupTest {
	@Test
	void theDescriptorNamesTheThreeEntrypoints() throws Exception {
		JsonObject entrypoints;
		// The descriptor is read from the test classpath. The first class name in each entrypoint
		// list must load and implement the matching Fabric interface.
		try (var reader = new InputStreamReader(getClass().getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
			entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
		}
		assertTrue(ModInitializer.class.isAssignableFrom(Class.forName(entrypoints.getAsJsonArray("main").get(0).getAsString())));
		assertTrue(ClientModInitializer.class.isAssignableFrom(Class.forName(entrypoints.getAsJsonArray("client").get(0).getAsString())));
		assertTrue(DataGeneratorEntrypoint.class.isAssignableFrom(Class.forName(entrypoints.getAsJsonArray("fabric-datagen").get(0).getAsString())));
	}

	@SuppressWarnings("unchecked")
	@Test
	void startupRegistersParticlesAttributesTheWorldGeneratorTheTabAndThePacketHandlers() throws Exception {
		// Starting the harness runs the mod initializer before the registries are inspected.
		ServerHarness.launcher();
		// Exactly 8 entries in class_7923.field_41180 use the avis namespace.
		assertEquals(8, avisEntries(class_7923.field_41180));
		// Of the avis entity types, 18 give a non-null result from class_5135.method_26873. The
		// cast of each type is unchecked, which is why the method carries the annotation.
		assertEquals(18, StreamSupport.stream(class_7923.field_41177.spliterator(), false)
				.filter(type -> class_7923.field_41177.method_10221(type).method_12836().equals("avis"))
				.filter(type -> class_5135.method_26873((class_1299<? extends class_1309>) type) != null).count());
		// Both identifier lookups must find an entry: avis:world and avis:default.
		assertNotNull(class_7923.field_41157.method_10223(new class_2960("avis", "world")));
		assertNotNull(class_7923.field_44687.method_10223(new class_2960("avis", "default")));
		assertNotNull(ServerPlayNetworking.getGlobalReceiver(AvisPackets.SHOOT_ID));
	}

	@Test
	void theRegisteredSpawnRestrictionsKeepDeerOnGrassAndTitmiceOnSomethingWithRoomAbove() throws Exception {
		class_3218 world = ServerHarness.launcher().server.method_30002();
		// Three blocks in a row at y 200, named grass, stone and leaves. The third is a new
		// class_2397 built from default settings and placed without being registered.
		class_2338 grass = new class_2338(100, 200, 100), stone = grass.method_10078(), leaves = stone.method_10078();
		world.method_8652(grass, class_2246.field_10219.method_9564(), 3);
		world.method_8652(stone, class_2246.field_10340.method_9564(), 3);
		world.method_8652(leaves, new class_2397(class_4970.class_2251.method_9637()).method_9564(), 3);

		// Each check asks about a position relative to a placed block. A deer may spawn on top of
		// grass but not on top of stone.
		assertTrue(class_1317.method_20638(AvisEntities.DEER, world, class_3730.field_16459, grass.method_10084(), world.method_8409()));
		assertFalse(class_1317.method_20638(AvisEntities.DEER, world, class_3730.field_16459, stone.method_10084(), world.method_8409()));
		// A titmouse may spawn directly above leaves, but not two blocks up and not inside the
		// leaves block itself.
		assertTrue(class_1317.method_20638(AvisEntities.TITMOUSE, world, class_3730.field_16459, leaves.method_10084(), world.method_8409()));
		assertFalse(class_1317.method_20638(AvisEntities.TITMOUSE, world, class_3730.field_16459, leaves.method_10084().method_10084(), world.method_8409()));
		assertFalse(class_1317.method_20638(AvisEntities.TITMOUSE, world, class_3730.field_16459, leaves, world.method_8409()));
	}

	/**
	 * Counts the registry entries whose identifier namespace is "avis".
	 */
	private static <T> long avisEntries(class_2378<T> registry) {
		return StreamSupport.stream(registry.spliterator(), false).filter(entry -> registry.method_10221(entry).method_12836().equals("avis")).count();
	}
}
