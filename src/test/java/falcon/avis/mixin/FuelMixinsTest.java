/*
 * Calls two fuel mixin handlers directly with hand-built Mixin callback objects and reads the
 * results back. foodTime is given a 32-tick default use time, once for a fuel can and once for
 * another item. removeHunger is given a cancellable update callback, and its effects are read from
 * the mixin's own fields by reflection.
 */
package falcon.avis.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.item.AvisFoodItem;

import java.lang.reflect.Field;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Fuel replaces hunger: fuel items are eaten quickly, the hunger bar stays full
class FuelMixinsTest {
	@Test
	void fuelItemsAreEatenInNineTicksAndOthersKeepTheirTime() {
		ItemMixin mixin = new ItemMixin();
		// The third constructor argument seeds the return value, so an untouched callback still
		// reports 32.
		CallbackInfoReturnable<Integer> fuel = new CallbackInfoReturnable<>("getMaxUseTime", true, 32);
		mixin.foodTime(new class_1799(AvisFoodItem.FOOD_CAN1), fuel);
		assertEquals(9, fuel.getReturnValue());
		CallbackInfoReturnable<Integer> other = new CallbackInfoReturnable<>("getMaxUseTime", true, 32);
		mixin.foodTime(new class_1799(class_1802.field_8102), other);
		assertEquals(32, other.getReturnValue());
		// Setting a return value also cancels a CallbackInfoReturnable, so this shows foodTime
		// assigned nothing for the other item.
		assertFalse(other.isCancelled());
	}

	@Test
	void hungerNeverDrops() throws Exception {
		HungerManagerMixin mixin = new HungerManagerMixin();
		CallbackInfo ci = new CallbackInfo("update", true);
		mixin.removeHunger(null, ci);
		assertTrue(ci.isCancelled());
		assertEquals(20, field(mixin, "field_7756"));
		assertEquals(0.0F, field(mixin, "field_7752"));
	}

	/**
	 * Looks the field up on the runtime class, which here is HungerManagerMixin itself.
	 */
	private static Object field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}
}
