/*
 * Runs ServerPlayerEntityMixin.dmNoInvuln under two values of the static AvisServerUtil.cachedMode
 * and reads the field_13998 counter by reflection after each call. The player is an anonymous
 * subclass whose overridden methods return null or zero, or do nothing.
 */
package falcon.avis.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import falcon.avis.Avis;
import falcon.avis.AvisServerUtil;

import java.lang.reflect.Field;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Game modes: deathmatch and gungame drop the spawn invulnerability, the normal mode keeps it
class GameModeMixinsTest {
	private final ServerPlayerEntityMixin player = new ServerPlayerEntityMixin() {
		@Override public class_3218 method_51469() { return null; }
		@Override public void method_43496(class_2561 message) {}
		@Override public float method_30631() { return 0; }
		@Override public void method_26284(class_5321<class_1937> dimension, class_2338 pos, float angle, boolean spawnPointSet, boolean sendMessage) {}
	};

	/**
	 * cachedMode is static and shared by every test in the run, so it is set back to NORMAL after
	 * each test.
	 */
	@AfterEach
	void resetMode() {
		AvisServerUtil.cachedMode = Avis.Mode.NORMAL;
	}

	@Test
	void fightingModesRemoveSpawnInvulnerability() throws Exception {
		Field invulnerable = ServerPlayerEntityMixin.class.getDeclaredField("field_13998");
		invulnerable.setAccessible(true);
		// A nonzero start of 60 makes both outcomes visible: NORMAL keeps it, GUNGAME clears it to
		// 0.
		invulnerable.set(player, 60);
		AvisServerUtil.cachedMode = Avis.Mode.NORMAL;
		player.dmNoInvuln(new CallbackInfo("tick", false));
		assertEquals(60, invulnerable.get(player));
		AvisServerUtil.cachedMode = Avis.Mode.GUNGAME;
		player.dmNoInvuln(new CallbackInfo("tick", false));
		assertEquals(0, invulnerable.get(player));
	}
}
