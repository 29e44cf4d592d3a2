// Stand-in for Fabric API's FabricItemSettings (host, not rebuilt): only the members this mod calls.
package net.fabricmc.fabric.api.item.v1;

import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_4174;

public class FabricItemSettings extends class_1792.class_1793 {
	public FabricItemSettings maxCount(int maxCount) { this.maxCount = maxCount; return this; }
	public FabricItemSettings maxDamage(int maxDamage) { this.maxDamage = maxDamage; this.maxCount = 1; return this; }
	public FabricItemSettings rarity(class_1814 rarity) { this.rarity = rarity; return this; }
	public FabricItemSettings food(class_4174 foodComponent) { this.foodComponent = foodComponent; return this; }
}
