// Stand-in for Minecraft's class_1792 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.jetbrains.annotations.Nullable;

/**
 * Eats food in a flat 32 ticks and only shrinks the stack, where Minecraft's restores hunger and
 * gives snacks 16 ticks.
 */
public class class_1792 implements class_1935 {
	// block -> its block item, filled by class_1747 (what a block's method_8389 answers)
	static final Map<class_2248, class_1792> BLOCK_ITEMS = new HashMap<>();
	protected static final UUID field_8006 = UUID.nameUUIDFromBytes("item attack damage modifier".getBytes());
	final int maxCount;
	final int maxDamage;
	final class_1814 rarity;
	@Nullable final class_4174 foodComponent;

	public class_1792(class_1793 settings) {
		this.maxCount = settings.maxCount;
		this.maxDamage = settings.maxDamage;
		this.rarity = settings.rarity;
		this.foodComponent = settings.foodComponent;
	}

	@Override public class_1792 method_8389() { return this; }
	/**
	 * Ignores the stack, so enchanting raises no rarity as in Minecraft's.
	 */
	public class_1814 method_7862(class_1799 stack) { return rarity; }
	public Multimap<class_1320, class_1322> method_7844(class_1304 slot) { return ImmutableMultimap.of(); }
	public boolean method_7885(class_2680 state, class_1937 world, class_2338 pos, class_1657 miner) { return true; }
	public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {}
	public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {}
	// food starts being eaten; anything else passes
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		if (foodComponent == null) return class_1271.method_22430(stack);
		// Starts eating even when the player is not hungry; Minecraft's then fails unless the food
		// is always edible.
		user.method_6019(hand);
		return class_1271.method_22428(stack);
	}
	public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }
	public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {}
	// food takes 32 ticks to eat
	public int method_7881(class_1799 stack) { return foodComponent != null ? 32 : 0; }
	// food is eaten: one fewer in the stack, unless the eater is a creative player
	public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) { if (foodComponent != null && !(user instanceof class_1657 player && player.method_31549().field_7477)) stack.method_7934(1); return stack; }
	public class_1839 method_7853(class_1799 stack) { return foodComponent != null ? class_1839.field_8950 : class_1839.field_8952; }
	public class_2561 method_7848() { class_2960 id = class_7923.field_41178.method_10221(this); return class_2561.method_43471(id == null ? "item.unregistered" : "item." + id.method_12836() + "." + id.method_12832()); }
	public class_2561 method_7864(class_1799 stack) { return method_7848(); }
	public class_1799 method_7854() { return new class_1799(this); }

	public static class class_1793 {
		protected int maxCount = 64;
		protected int maxDamage;
		protected class_1814 rarity = class_1814.field_8906;
		protected class_4174 foodComponent;
		public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; }
	}
}
