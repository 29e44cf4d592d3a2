/*
 * Calls the HUD and world render callbacks directly, with a player in a fresh client world, and
 * checks the state they change while drawing. The spawn overlay must turn itself off once
 * spawnAnimTime has passed, and the world pass must spin the refill icons and use up rebuildCount.
 * join runs before each test and leave after, putting back the client's player and world and the
 * shared static lists, since every test class shares one started client.
 */
package falcon.avis.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.AvisUtil;

import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The HUD and world render callbacks, drawn into the stand-in (which draws nothing) with a player in a world. */
class AvisClientRenderTest {
	private final class_310 client = class_310.method_1551();
	private class_638 world;

	@BeforeAll
	static void start() throws Exception {
		ClientHarness.start();
	}

	@BeforeEach
	void join() {
		// A new world each test, with the player added to it as well as set on the client.
		world = new class_638();
		client.field_1687 = world;
		client.field_1724 = new class_746(world);
		world.method_8649(client.field_1724);
	}

	@AfterEach
	void leave() {
		client.field_1724 = null;
		client.field_1687 = null;
		AvisUtil.showRefills = false;
		AvisUtil.refillPosList.clear();
		AvisUtil.chatBubbles.clear();
		AvisUtil.amethystPosList.clear();
	}

	@Test
	void theSpawnOverlayIsDrawnUntilItsTimeIsUp() {
		AvisUtil.doSpawnAnim = true;
		AvisUtil.spawnAnimStart = System.currentTimeMillis();
		// Just started, so one HUD frame leaves the overlay on.
		HudRenderCallback.EVENT.invoker().onHudRender(new class_332(854, 480), 0f);
		assertTrue(AvisUtil.doSpawnAnim);

		// Moving the start back by the full spawnAnimTime makes the elapsed time at least that
		// long, so the next frame turns the overlay off.
		AvisUtil.spawnAnimStart -= AvisUtil.spawnAnimTime;
		HudRenderCallback.EVENT.invoker().onHudRender(new class_332(854, 480), 0f);
		assertFalse(AvisUtil.doSpawnAnim);
	}

	@Test
	void worldOverlaysDrawAndTheRefillIconsSpin() {
		// One of each world overlay, a chat bubble on the player's own entity id, an amethyst
		// block list and a refill position, so each drawing path runs.
		AvisUtil.chatBubbles.add(new AvisUtil.ChatBubble(client.field_1724.method_5628(), "a bubble over my own head", 0));
		AvisUtil.amethystPosList.put(UUID.randomUUID(), List.of(new class_2338(2, 64, 2)));
		AvisUtil.refillPosList.add(new class_2382(1, 64, 1));
		AvisUtil.showRefills = true;
		// Starting at 3 lets the drop to 0 show the world pass used it up.
		AvisUtil.rebuildCount = 3;
		float spin = AvisUtil.refillSpin;

		// Built by hand: a fresh matrix stack, tickDelta 0, the client's camera, this test's world
		// and the client's buffer consumers.
		WorldRenderContext context = new WorldRenderContext() {
			private final class_4587 matrices = new class_4587();
			@Override public class_4587 matrixStack() { return matrices; }
			@Override public float tickDelta() { return 0f; }
			@Override public class_4184 camera() { return client.field_1773.method_19418(); }
			@Override public class_638 world() { return world; }
			@Override public class_4597 consumers() { return client.method_22940().method_23000(); }
		};
		// AFTER_ENTITIES before LAST, the order Fabric fires them within a frame.
		WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(context);
		WorldRenderEvents.LAST.invoker().onLast(context);

		// refillSpin goes down, not up, while drawing.
		assertTrue(AvisUtil.refillSpin < spin);
		assertEquals(0, AvisUtil.rebuildCount);
	}
}
