/*
 * Calls two mixin handlers directly. getVelocity is invoked on a PersistentProjectileMixin whose
 * method_7443 always reports true, and noRandomDamage then gives the damage. allowAttackC4 is
 * invoked on a C4Entity and on a plain anonymous entity, and the entityHolder field is read
 * afterwards.
 */
package falcon.avis.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import falcon.avis.entity.AvisEntities;
import falcon.avis.entity.other.C4Entity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.class_1297;
import net.minecraft.class_3966;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Weapons: arrows deal their speed without the random crit bonus, C4 can be hit past the vanilla target check
class WeaponMixinsTest {
	@Test
	void arrowDamageFollowsItsSpeedWithAFixedCritBonus() throws Exception {
		PersistentProjectileMixin critical = new PersistentProjectileMixin() {
			@Override public boolean method_7443() { return true; }
		};
		Method speed = PersistentProjectileMixin.class.getDeclaredMethod("getVelocity", class_3966.class, CallbackInfo.class, class_1297.class, float.class);
		speed.setAccessible(true);
		// The speed 1.6 goes in as the last argument; the 99 later passed to noRandomDamage is not
		// what comes back, so the result depends on what getVelocity recorded.
		speed.invoke(critical, null, new CallbackInfo("onEntityHit", false), null, 1.6F);
		assertEquals(4 + 2, critical.noRandomDamage(99, null));
	}

	@Test
	void c4IsHiddenFromTheVanillaTargetCheckButRememberedForTheAttack() throws Exception {
		MixinEntityInteractHandler handler = new MixinEntityInteractHandler();
		C4Entity c4 = new C4Entity(AvisEntities.C4_ENTITY, null);
		Method check = MixinEntityInteractHandler.class.getDeclaredMethod("allowAttackC4", class_1297.class);
		check.setAccessible(true);
		// The C4 entity comes back as null for the vanilla check while the same instance stays in
		// entityHolder; any other entity is returned unchanged.
		assertNull(check.invoke(handler, c4));
		Field held = MixinEntityInteractHandler.class.getDeclaredField("entityHolder");
		held.setAccessible(true);
		assertSame(c4, held.get(handler));
		class_1297 other = new class_1297(null, null) {};
		assertSame(other, check.invoke(handler, other));
	}
}
