/*
 * Defines ammo-box blocks whose item stacks carry a remaining-round count under the "ammo" tag,
 * falling back to a per-box full amount when the tag is absent. The static fields build and
 * register six boxes, each registered as both an item and a block under the same "avis" id, and
 * each placed box gets an AvisAmmoEntity.
 */
package falcon.avis.block;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/**
 * An ammo box: a placeable block whose item carries the rounds left under the "ammo" tag.
 * The ammo type uses the codes of AvisGunItem (0 - bb, 1 - pistol, 2 - rifle, 3 - shell, 4 - sniper);
 * the infinite box has none of them and serves every gun.
 */
public class AvisAmmo extends class_2248 implements class_2343 {
	/**
	 * Matches none of the gun codes 0 to 4.
	 */
	private static final int INFINITE = -1;
	private final int ammoType;
	private final int fullAmount;

	public AvisAmmo(class_4970.class_2251 settings, int ammoType, int fullAmount) {
		super(settings);
		this.ammoType = ammoType;
		this.fullAmount = fullAmount;
	}

	public int getAmmoType() {
		return ammoType;
	}

	/**
	 * A box without the tag is a full one.
	 */
	public void ensureAmmoTag(class_1799 stack) {
		class_2487 nbt = stack.method_7948();
		if (!nbt.method_10545("ammo")) {
			nbt.method_10569("ammo", fullAmount);
		}
	}

	/**
	 * Reads without writing a tag: an untagged rifle box reports 60, while one tagged with 12
	 * reports 12.
	 */
	public int getAmmo(class_1799 stack) {
		if (stack.method_7985() && stack.method_7969().method_10545("ammo")) {
			return stack.method_7969().method_10550("ammo");
		}
		return fullAmount;
	}

	/**
	 * Creates the tag if needed, so after setAmmo(stack, 38) getAmmo returns 38.
	 */
	public void setAmmo(class_1799 stack, int ammo) {
		stack.method_7948().method_10569("ammo", ammo);
	}

	@Nullable
	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new AvisAmmoEntity(pos, state);
	}

	/* Ammo boxes */
	public static final class_2248 SNIPER_BOX = registerBlock("sniper_box", new AvisAmmo(class_4970.class_2251.method_9637().method_36557(0.5f).method_9626(class_2498.field_11547).method_22488(), 4, 10));
	/**
	 * Pairs the INFINITE type with a count of 999999999.
	 */
	public static final class_2248 INFINITE_BOX = registerBlock("infinite_box", new AvisAmmo(class_4970.class_2251.method_9637().method_36557(0.5f).method_9626(class_2498.field_11533).method_22488(), INFINITE, 999999999));
	public static final class_2248 SHOTGUN_BOX = registerBlock("shotgun_box", new AvisAmmo(class_4970.class_2251.method_9637().method_36557(0.5f).method_9626(class_2498.field_11547).method_22488(), 3, 24));
	public static final class_2248 PISTOL_BOX = registerBlock("pistol_box", new AvisAmmo(class_4970.class_2251.method_9637().method_36557(0.5f).method_9626(class_2498.field_11547).method_22488(), 1, 50));
	public static final class_2248 RIFLE_BOX = registerBlock("rifle_box", new AvisAmmo(class_4970.class_2251.method_9637().method_36557(0.5f).method_9626(class_2498.field_11547).method_22488(), 2, 60));
	public static final class_2248 BB_JAR = registerBlock("bb_jar", new AvisAmmo(class_4970.class_2251.method_9637().method_36557(0.3f).method_9626(class_2498.field_11537).method_22488(), 0, 100));

	/**
	 * Registers the item first, capped at one per stack so each box keeps its own count, then the
	 * block under the same id, and returns the registered block.
	 */
	public static class_2248 registerBlock(String name, class_2248 block) {
		class_2378.method_10230(class_7923.field_41178, new class_2960("avis", name), new class_1747(block, new FabricItemSettings().maxCount(1)));
		return class_2378.method_10230(class_7923.field_41175, new class_2960("avis", name), block);
	}

	/**
	 * Calling this loads the class, which runs the static registrations above.
	 */
	public static void registerBlocks() {

	}
}
