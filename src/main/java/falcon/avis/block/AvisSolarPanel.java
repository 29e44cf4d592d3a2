/*
 * Defines a directional block that exposes a POWER value of 0 or 15 through method_9524, and
 * method_9506 reports true. Placing it schedules a first tick after 20; each tick then schedules
 * the next one after 40 and writes POWER from hasSkyView, so the value keeps refreshing on its
 * own. hasSkyView combines the field_9284 light at the position with the sky angle. The cooldown
 * counter is an instance field on the single block object, so every placed panel shares one
 * counter.
 */
package falcon.avis.block;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1309;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2383;
import net.minecraft.class_2498;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2758;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class AvisSolarPanel extends class_2383{
	
	/**
	 * The default state starts POWER at 0, and this class writes only 0 or 15 to it.
	 */
	public static final class_2758 POWER = class_2741.field_12511;
//----------------------------------------------------------------------------------------------------------------------------------	
	
	public AvisSolarPanel(class_4970.class_2251 settings) {
		super(settings);
		method_9590(
	    (class_2680)((class_2680)this.method_9564().method_11657(class_2741.field_12481,class_2350.field_11043)).method_11657(AvisSolarPanel.POWER, 0));
	}
//----------------------------------------------------------------------------------------------------------------------------------
	private int cooldown = 0;
	private int maxCooldown = 4;
	/**
	 * The box covers the full 16 by 16 footprint and runs from 0.25 to 8 in height.
	 */
	protected static final class_265 SOLAR_PANEL_SHAPE = class_2248.method_9541(0.0, 0.25, 0.0, 16.0, 8.0, 16.0);
	
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return SOLAR_PANEL_SHAPE;
	}
	
	public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return SOLAR_PANEL_SHAPE;
	}
	
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(new class_2769[]{class_2741.field_12481});
		builder.method_11667(new class_2769[]{POWER});
	}
	
	@Override
	public class_2680 method_9605(class_1750 ctx) {
	      return (class_2680)super.method_9605(ctx).method_11657(class_2741.field_12481, ctx.method_8042());
	}
	
	public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
		// Returns POWER whatever the direction, so every side reports the same value.
		return (int)state.method_11654(POWER);
	}
	
	public boolean method_9506(class_2680 state) {
		return true;
	}
	
	public boolean hasSkyView(class_1937 world, class_2338 pos) {
		// Worked case: with a day angle, angleValue is 15, and a field_9284 light of 13 plus
		// shadeAllowed 2 reaches 15, so the panel passes. A light of 12 gives 14 and fails. At a
		// night angle, angleValue is 0, so no light level passes.
		int shadeAllowed = 2;
		int skyLight = world.method_8314(class_1944.field_9284, pos);
		
		float skyAngle = world.method_30274(1.0f);
		
		// no output while the sky angle is in the night half
		int angleValue = (skyAngle >= 0.25F && skyAngle <= 0.75F) ? 0 : 15;
		
		int lightLevel = Math.min(class_3532.method_15340(skyLight + shadeAllowed, 0, 15) , angleValue);
		return lightLevel == 15;
	}
	

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        // Starts the tick loop. Without this first schedule, method_9588 would not run for a panel
        // placed this way.
        world.method_39279(pos, this, 20);
    }
    
    public int getCooldown() {
    	return cooldown;
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		if(++cooldown >= maxCooldown) {
			cooldown = 0;
    	}
		world.method_49803(pos);
		// The next tick is scheduled before the state write, so the loop continues every 40
		// whichever branch runs.
		world.method_39279(pos, this, 40);
		if(hasSkyView(world, pos)) {
        	// method_8501 writes POWER on every tick, even when the value has not changed.
        	world.method_8501(pos, (class_2680) state.method_11657(POWER, 15));
        }
        else {
        	world.method_8501(pos, (class_2680) state.method_11657(POWER, 0));
        }

    }
    
//----------------------------------------------------------------------------------------------------------------------------------	
	
		public static final class_2248 SOLAR_PANEL = registerBlock("solarpanel", 
		new AvisSolarPanel(class_4970.class_2251.method_9637() 
		.method_36557(1.5f) //hardness
		.method_9624()
		.method_9626(class_2498.field_11537) //sound
															)); 
	
		public static class_2248 registerBlock(String name, class_2248 block) 
		{
		        // The item stacks to 64 and carries rarity field_8907; the identifier and
		        // registries are the same as in the other registerBlock methods.
		        class_2378.method_10230(class_7923.field_41178, new class_2960("avis", name), new class_1747(block,new FabricItemSettings().maxCount(64).rarity(class_1814.field_8907)));
		        return class_2378.method_10230(class_7923.field_41175,  new class_2960("avis", name), block);
		}
		public static void registerBlocks() {}
	
//----------------------------------------------------------------------------------------------------------------------------------	
	}
