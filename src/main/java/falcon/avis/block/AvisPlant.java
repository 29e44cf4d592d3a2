/*
 * Defines small plant blocks and registers each with an item that stacks to 64. Six of them are
 * AvisPlant instances; CATTAILS is a class_2521 that shares only the settings and the
 * registration. An AvisPlant stays only on a floor that passes canPlantOnTop. When a neighbor
 * change leaves the floor unsuitable, method_9559 replaces the plant with field_10124's default
 * state. method_9530 shifts the fixed SHAPE by the offset from method_26226, so the box moves with
 * that offset.
 */
package falcon.avis.block;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2498;
import net.minecraft.class_2521;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3481;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class AvisPlant extends class_2248{
	
	public AvisPlant(class_4970.class_2251 settings) {
		super(settings);
	}
	
	public boolean method_9579(class_2680 state, class_1922 world, class_2338 pos) {
		// This is true only when the state's fluid state reports method_15769, so the result
		// depends on the fluid the state carries, not on the block.
		return state.method_26227().method_15769();
	}
	
	/**
	 * Returns true for any context.
	 */
	public boolean method_9616(class_2680 state, class_1750 context) {
		return true;
	}
	
	public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
		// Checks the block one step down from pos (pos.method_10074()), not the position itself.
		return canPlantOnTop(world.method_8320(pos.method_10074()), world, pos);
	}
	
	public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
		// Worked case: if the floor block is removed, method_9558 fails and this returns
		// field_10124's default state instead of the superclass result.
		return !method_9558(state, world, pos) ? class_2246.field_10124.method_9564() : super.method_9559(state, direction, neighborState, world, pos, neighborPos);
	}
	
	/**
	 * Accepts a floor that has tag field_29822, or that is exactly block field_10362 or
	 * field_10219. The world and pos parameters are not read.
	 */
	protected boolean canPlantOnTop(class_2680 floor, class_1922 world, class_2338 pos) {
		return floor.method_26164(class_3481.field_29822)
		|| floor.method_27852(class_2246.field_10362)
		|| floor.method_27852(class_2246.field_10219);
	}
	
//----------------------------------------------------------------------------------------------------------------------------------	

	protected static final class_265 SHAPE = class_2248.method_9541(2, 0, 2, 14, 15, 14);
	
	/**
	 * All six AvisPlant blocks use identical settings and differ only in their identifier.
	 * field_10657 sets the offset type that method_26226 reads in method_9530.
	 */
	public static final class_2248 BLUE_BELL = registerBlock("bluebell", 
	new AvisPlant(class_4970.class_2251.method_9637() 
	.method_9634()
	.method_9618()
	.method_22488()
	.method_9624()
	.method_49229(class_4970.class_2250.field_10657) //OFFSET TYPE
	.method_9626(class_2498.field_11535)));
	
	public static final class_2248 CONEFLOWER = registerBlock("coneflower",
	new AvisPlant(class_4970.class_2251.method_9637() 
	.method_9634()
	.method_9618()
	.method_22488()
	.method_9624()
	.method_49229(class_4970.class_2250.field_10657) //OFFSET TYPE
	.method_9626(class_2498.field_11535)));

	public static final class_2248 BUTTERFLY_WEED = registerBlock("butterflyweed", 
	new AvisPlant(class_4970.class_2251.method_9637() 
	.method_9634()
	.method_9618()
	.method_22488()
	.method_9624()
	.method_49229(class_4970.class_2250.field_10657) //OFFSET TYPE
	.method_9626(class_2498.field_11535)));
	
	public static final class_2248 BRIARS_BUSH = registerBlock("briars",
	new AvisPlant(class_4970.class_2251.method_9637() 
	.method_9634()
	.method_9618()
	.method_22488()
	.method_9624()
	.method_49229(class_4970.class_2250.field_10657) //OFFSET TYPE
	.method_9626(class_2498.field_11535)));
	
	public static final class_2248 ROSE = registerBlock("rose", 
	new AvisPlant(class_4970.class_2251.method_9637() 
	.method_9634()
	.method_9618()
	.method_22488()
	.method_9624()
	.method_49229(class_4970.class_2250.field_10657) //OFFSET TYPE
	.method_9626(class_2498.field_11535)));
	
	public static final class_2248 SUICIDE = registerBlock("suicide", 
	new AvisPlant(class_4970.class_2251.method_9637() 
	.method_9634()
	.method_9618()
	.method_22488()
	.method_9624()
	.method_49229(class_4970.class_2250.field_10657) //OFFSET TYPE
	.method_9626(class_2498.field_11535)));
	
	/**
	 * CATTAILS is built as class_2521 rather than AvisPlant, so the floor checks and shape
	 * override in this class do not apply to it.
	 */
	public static final class_2248 CATTAILS = registerBlock("cattails",
	new class_2521(class_4970.class_2251.method_9637() 
	.method_9634()
	.method_9618()
	.method_22488()
	.method_9624()
	.method_49229(class_4970.class_2250.field_10657) //OFFSET TYPE
	.method_9626(class_2498.field_11535)));	
	//----------------------------------------------------------------------------------------------------------------------------------
	
		public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
			// The offset is computed from the state and the position, so plants of the same block
			// at different positions can get boxes in different places.
			class_243 offset = state.method_26226(world, pos);
			return SHAPE.method_1096(offset.field_1352, offset.field_1351, offset.field_1350);
		}
		
		public static class_2248 registerBlock(String name, class_2248 block) 
		{
		        // The item stacks to 64; the identifier and registries are the same as in the
		        // other registerBlock methods.
		        class_2378.method_10230(class_7923.field_41178, new class_2960("avis", name), new class_1747(block,new FabricItemSettings().maxCount(64)));
		        return class_2378.method_10230(class_7923.field_41175,  new class_2960("avis", name), block);
		}
		
		public static void registerBlocks() {}
		
//----------------------------------------------------------------------------------------------------------------------------------
}
