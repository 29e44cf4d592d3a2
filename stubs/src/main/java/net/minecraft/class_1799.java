// Stand-in for Minecraft's class_1799 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import org.jetbrains.annotations.Nullable;

/**
 * Matches Minecraft's stack in count, NBT and merging, but does less in copying, damage, names and
 * tooltips.
 */
public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799((class_1935) null);
	private final class_1792 item;
	private int count;
	private int bobbingAnimationTime;
	@Nullable private class_2487 nbt;
	@Nullable private class_1297 holder;

	public class_1799(class_1935 item) { this(item, 1); }
	public class_1799(class_1935 item, int count) { this.item = item == null ? null : item.method_8389(); this.count = count; }

	public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
	public boolean method_7960() { return item == null || item == class_1802.field_8162 || count <= 0; }
	public boolean method_31574(class_1792 item) { return method_7909() == item; }
	public int method_7947() { return method_7960() ? 0 : count; }
	public void method_7939(int count) { this.count = count; }
	public void method_7933(int amount) { count += amount; }
	public void method_7934(int amount) { count -= amount; }
	public int method_7914() { return method_7960() ? 0 : item.maxCount; }
	public boolean method_7946() { return method_7914() > 1 && (!method_7963() || method_7919() == 0); }
	public boolean method_7963() { return !method_7960() && item.maxDamage > 0; }
	// damage is kept in the NBT under "Damage", so it travels with copies and saved stacks
	public int method_7919() { return nbt == null ? 0 : nbt.method_10550("Damage"); }
	public void method_7974(int damage) { method_7948().method_10569("Damage", Math.max(0, damage)); }
	// adds damage; once it reaches the item's max the callback runs and the stack is used up
	public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) {
		// Wears even in creative or on the client and ignores Unbreaking, unlike Minecraft's.
		if (!method_7963() || amount <= 0) return;
		int damage = method_7919() + amount;
		method_7974(damage);
		if (damage >= item.maxDamage) {
			breakCallback.accept(entity);
			method_7934(1);
			method_7974(0);
		}
	}
	public int method_7935() { return method_7960() ? 0 : item.method_7881(this); }
	public int method_7965() { return bobbingAnimationTime; }
	public void method_7912(int time) { bobbingAnimationTime = time; }
	public void method_27320(@Nullable class_1297 holder) { this.holder = holder; }

	public boolean method_7985() { return nbt != null; }
	@Nullable public class_2487 method_7969() { return nbt; }
	public class_2487 method_7948() { if (nbt == null) nbt = new class_2487(); return nbt; }
	public void method_7980(@Nullable class_2487 nbt) { this.nbt = nbt; }

	public class_1799 method_7972() {
		if (method_7960()) return field_8037;
		// The copy's bobbing time starts at zero; Minecraft's copies it.
		class_1799 copy = new class_1799(item, count);
		copy.nbt = nbt == null ? null : nbt.method_10553();
		return copy;
	}
	public class_1799 method_7971(int amount) {
		int taken = Math.min(amount, count);
		class_1799 part = method_7972();
		part.method_7939(taken);
		method_7934(taken);
		return part;
	}
	// same item, whatever the count or NBT
	public static boolean method_7984(class_1799 left, class_1799 right) { return left.method_7909() == right.method_7909(); }
	// same item and equal NBT, so the two could share a stack
	public static boolean method_31577(class_1799 left, class_1799 right) { return left.method_7909() == right.method_7909() && java.util.Objects.equals(left.nbt, right.nbt); }

	// custom name kept under display.Name, as plain text
	public boolean method_7938() { return nbt != null && nbt.method_10562("display").method_10545("Name"); }
	/**
	 * Reads the name as plain text, where Minecraft's parses it as JSON, so a name saved by
	 * Minecraft shows its raw JSON.
	 */
	public class_2561 method_7964() { return method_7938() ? class_2561.method_43470(nbt.method_10562("display").method_10558("Name")) : method_7909().method_7864(this); }
	public class_2561 method_7954() { return method_7964(); }
	/**
	 * Only name and item lines; Minecraft's adds enchantments, lore and modifiers.
	 */
	public List<class_2561> method_7950(@Nullable class_1657 player, class_1836 context) {
		List<class_2561> lines = new ArrayList<>();
		lines.add(method_7964());
		method_7909().method_7851(this, player == null ? null : player.method_37908(), lines, context);
		return lines;
	}
	public Optional<class_5632> method_32347() { return Optional.empty(); }

	public class_2487 method_7953(class_2487 out) {
		class_2960 id = class_7923.field_41178.method_10221(method_7909());
		out.method_10582("id", id == null ? "minecraft:air" : id.toString());
		out.method_10567("Count", (byte) count);
		if (nbt != null) out.method_10566("tag", nbt.method_10553());
		return out;
	}
	public static class_1799 method_7915(class_2487 in) {
		class_1792 item = class_7923.field_41178.method_10223(new class_2960(in.method_10558("id")));
		if (item == null) return field_8037;
		class_1799 stack = new class_1799(item, in.method_10571("Count"));
		if (in.method_10573("tag", 10)) stack.nbt = in.method_10562("tag").method_10553();
		return stack;
	}

	@Override public String toString() { return count + " " + (method_7960() ? "air" : String.valueOf(class_7923.field_41178.method_10221(item))); }
	public int method_7936() { return item.maxDamage; }
}
