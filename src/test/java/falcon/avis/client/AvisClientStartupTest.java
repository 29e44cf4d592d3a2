/*
 * Checks what the client entrypoint registered, by reading the registries the host exposes once
 * ClientHarness.start has run it: four key bindings with their default codes, eight particle
 * factories, the amethyst glove's item renderer and a sample of packet receivers.
 */
package falcon.avis.client;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.AvisPackets;
import falcon.avis.item.AvisGloveItem;
import falcon.avis.particle.AvisParticleTypes;

import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.minecraft.class_304;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** What onInitializeClient joins to the host. */
class AvisClientStartupTest {
	@BeforeAll
	static void start() throws Exception {
		ClientHarness.start();
	}

	@Test
	void keysParticlesRenderersAndReceiversAreRegistered() {
		// Each binding is found by its name and must match its default key code.
		Map<String, Integer> defaultKeys = Map.of("avis.key.flashlight", 86, "avis.key.reload", 82, "avis.key.zoom", 342, "avis.key.ping", 90);
		defaultKeys.forEach((name, code) -> {
			// orElseThrow fails the test when no binding with that name was registered.
			class_304 key = KeyBindingHelper.REGISTERED.stream().filter(k -> k.method_1431().equals(name)).findFirst().orElseThrow();
			assertTrue(key.method_1417(code, 0), name);
		});

		for (var type : List.of(AvisParticleTypes.FLARE, AvisParticleTypes.FLARE_TRAIL, AvisParticleTypes.FLASH, AvisParticleTypes.PING,
				AvisParticleTypes.BULLET_HIT, AvisParticleTypes.DANGER, AvisParticleTypes.MELEE_HIT, AvisParticleTypes.METAL_HIT)) {
			assertNotNull(ParticleFactoryRegistry.getInstance().get(type));
		}
		assertNotNull(BuiltinItemRendererRegistry.INSTANCE.get(AvisGloveItem.AMETHYST_GLOVE));
		// containsAll checks only these six channels; others may be registered too.
		assertTrue(ClientPlayNetworking.RECEIVERS.keySet().containsAll(List.of(AvisPackets.MODE_CHANGED, AvisPackets.FACE_LIST,
				AvisPackets.SEND_SCOREBOARD, AvisPackets.PROGRESS_FLAGS_UPDATE, AvisPackets.SHOOT_BLOCK_ID, AvisPackets.SHOOT_FP_SOUND_ID)));
	}
}
