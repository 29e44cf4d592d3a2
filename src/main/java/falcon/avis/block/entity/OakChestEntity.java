/*
 * Adds one berry item to the chest from time to time, picked by weight from lootTable, through the
 * static lootTick and its per-entity counter. makeBerry does the same pick and insertion at once,
 * without the counter. Both skip entities that have no world or that have field_9236 set.
 * Insertion fills the first empty slot or tops up the first matching stack below its method_7914
 * limit.
 */
package falcon.avis.block.entity;

import falcon.avis.item.AvisFoodItem;

import java.util.Map;
import java.util.Random;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_2680;

public class OakChestEntity extends class_2595 {
	public OakChestEntity(class_2338 pos, class_2680 state) {
		super(AvisBlockEntities.OAK_CHEST_ENTITY, pos, state);
	}

	/**
	 * The weights are relative, not probabilities. They sum to 3.15, so cloudberry is picked about
	 * 0.5 / 3.15 ≈ 16% of the time and wild blueberry about 1.0 / 3.15 ≈ 32%.
	 */
	Map<class_1792, Float> lootTable = Map.ofEntries(
			Map.entry(AvisFoodItem.CLOUDBERRY, 0.5f),
			Map.entry(AvisFoodItem.ELDERBERRY, 0.75f),
			Map.entry(AvisFoodItem.WILD_STRAWBERRY, 0.9f),
			Map.entry(AvisFoodItem.WILD_BLUEBERRY, 1.0f)
	);

	private int lootTicks = 0;
	private final Random random = new Random();

	/**
	 * This is public and static, so all OakChestEntity instances share one cooldown, while each
	 * keeps its own lootTicks.
	 */
	public static int lootCooldown = 2400;
	public static void lootTick(class_1937 world, class_2338 blockPos, class_2680 blockState, class_2595 blockEntity) {
		if (blockEntity.method_10997() == null || blockEntity.method_10997().field_9236)
			return;
		if (blockEntity instanceof OakChestEntity oakChest) {
			oakChest.lootTicks++;
			if (oakChest.lootTicks < lootCooldown)
				return;
			oakChest.lootTicks = 0;
			// Weighted random pick from the loot table
			float totalWeight = 0;
			for (float weight : oakChest.lootTable.values())
				totalWeight += weight;
			// Subtracting each weight from a roll in [0, total) picks each entry with chance
			// weight/total in any iteration order. For example, with roll 1.0, visiting cloudberry
			// then elderberry leaves 0.5 and then -0.25, so elderberry is picked.
			float roll = oakChest.random.nextFloat() * totalWeight;
			class_1792 chosenItem = null;
			for (Map.Entry<class_1792, Float> entry : oakChest.lootTable.entrySet()) {
				roll -= entry.getValue();
				if (roll <= 0) {
					chosenItem = entry.getKey();
					break;
				}
			}
			// If the roll is still above zero after every entry, the cycle ends without adding an
			// item.
			if (chosenItem == null)
				return;
			// The scan stops at the first slot that is empty or holds the chosen item with room,
			// so at most one item is added. A chest with no such slot gains nothing.
			for (int i = 0; i < oakChest.method_5439(); i++) {
				class_1799 stack = oakChest.method_5438(i);
				if (stack.method_7960()) {
					oakChest.method_5447(i, new class_1799(chosenItem));
					break;
				} else if (stack.method_31574(chosenItem) && stack.method_7947() < stack.method_7914()) {
					stack.method_7933(1);
					oakChest.method_5431();
					break;
				}
			}
		}
	}

	/**
	 * Unlike lootTick, this adds an item on every call and neither reads nor resets lootTicks.
	 */
	public static void makeBerry(class_2595 blockEntity) {
		if (blockEntity.method_10997() == null || blockEntity.method_10997().field_9236)
			return;
		if (blockEntity instanceof OakChestEntity oakChest) {
			// Weighted random pick from the loot table
			float totalWeight = 0;
			for (float weight : oakChest.lootTable.values())
				totalWeight += weight;
			float roll = oakChest.random.nextFloat() * totalWeight;
			class_1792 chosenItem = null;
			for (Map.Entry<class_1792, Float> entry : oakChest.lootTable.entrySet()) {
				roll -= entry.getValue();
				if (roll <= 0) {
					chosenItem = entry.getKey();
					break;
				}
			}
			if (chosenItem == null)
				return;
			for (int i = 0; i < oakChest.method_5439(); i++) {
				class_1799 stack = oakChest.method_5438(i);
				if (stack.method_7960()) {
					oakChest.method_5447(i, new class_1799(chosenItem));
					break;
				} else if (stack.method_31574(chosenItem) && stack.method_7947() < stack.method_7914()) {
					stack.method_7933(1);
					oakChest.method_5431();
					break;
				}
			}
		}
	}
}
