/*
 * Defines a directional block with two boolean properties, ON and ON_CS, registered once as
 * OLD_MONITOR together with an item that stacks to 1. On the server, a player whose ability flag
 * field_7476 is set can interact with it. When method_49803 is true at the position, the
 * interaction flips ON and sometimes also sets ON_CS; otherwise it forces both flags off. Neighbor
 * updates and scheduled ticks keep ON in step with method_49803, and getLuminance ties ON to a
 * light value of 11 through the block settings.
 */
package falcon.avis.block;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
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
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

public class AvisMonitor extends class_2383{

//----------------------------------------------------------------------------------------------------------------------------------
	public static final class_2746 ON = class_2746.method_11825("on");
	/**
	 * ON_CS is cleared every time interaction writes ON, so it can only be true right after a
	 * switch-on roll. Neighbor updates and ticks toggle ON without touching ON_CS.
	 */
	public static final class_2746 ON_CS = class_2746.method_11825("on_cs");
//----------------------------------------------------------------------------------------------------------------------------------	
	

	public AvisMonitor(class_4970.class_2251 settings) {
		super(settings);
		// The default state has facing field_11043 and both flags false; method_9515 must declare
		// these same three properties.
		method_9590(
		(class_2680)((class_2680)((class_2680)this.method_9564().method_11657(class_2741.field_12481, class_2350.field_11043)).method_11657(ON, false))
		.method_11657(ON_CS, false));
	}
    /**
     * The box is inset 2 from each horizontal edge (2 to 14) and runs from 0 to 13 in height. Both
     * shape methods return it whatever the state.
     */
    protected static final class_265 OLD_MONITOR_SHAPE = class_2248.method_9541(2.0, 0.0, 2.0, 14.0, 13.0, 14.0);
    
    
	public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return OLD_MONITOR_SHAPE;
	}
	
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return OLD_MONITOR_SHAPE;
	}
	
	/**
	 * The order of checks matters. Without field_7476 the method returns field_5811 and nothing
	 * changes. When world.field_9236 is set it returns field_5812 untouched, so the state write
	 * and the sound happen only on the other side.
	 */
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		
		if (!player.method_31549().field_7476) {
			return class_1269.field_5811;
		}
		else if(world.field_9236) {
			return class_1269.field_5812;
		}
		else if(world.method_49803(pos)) {
			boolean isOn = (boolean)state.method_11654(ON);
			class_2680 newState = (class_2680)((class_2680) state.method_11657(ON, !isOn)).method_11657(ON_CS,false);
			
			// when switching on, a 1 in 350 chance to also set ON_CS
			if(!isOn && state.method_27852(OLD_MONITOR)) {
				// This is reached only when going from off to on. Switching off keeps the ON_CS
				// false that was set just above.
				boolean rareToggle = world.field_9229.method_43048(350) == 0;
				newState = (class_2680) newState.method_11657(ON_CS, rareToggle);
			}
			
			world.method_8652(pos, newState, 3);
			// The pitch tells the directions apart: turning off (isOn true) plays at 1.3 and
			// turning on plays at 1.5. The forced-off branch below uses 0.8.
			float pitch = isOn ? 1.3f : 1.5f;
			world.method_8396((class_1657)null, pos, class_3417.field_14962, class_3419.field_15245, 1.0F, pitch);
			
		}
		else {
			// When method_49803 is false, both flags are cleared even if the block was already
			// off, and the same sound plays at 0.8.
			class_2680 newState = (class_2680)((class_2680) state.method_11657(ON, false)).method_11657(ON_CS,false);
			world.method_8652(pos, newState, 3);
			world.method_8396((class_1657)null, pos, class_3417.field_14962, class_3419.field_15245, 1.0F, 0.8F);
		}
		return class_1269.field_5812;
	}
	  
	
	/**
	 * Worked cases: ON false with method_49803 true sets ON true at once, with flag 2. ON true
	 * with the check false only schedules a tick after 4, so method_9588 checks again before
	 * clearing. If the two values match, nothing happens.
	 */
	public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
		if(world.field_9236) {
			return;
		}
		else {
			boolean powered = state.method_11654(ON);
			if(powered != world.method_49803(pos)) {
				if(powered) {
					world.method_39279(pos, this, 4);
				} 
				else {
					world.method_8652(pos, (class_2680)state.method_28493(ON), 2);
				}
			}
		}
	}
	
	@Override
	public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		// The check is repeated at tick time, so if method_49803 became true again during the
		// 4-tick delay, ON stays true.
		if((Boolean)state.method_11654(ON) && !world.method_49803(pos)) {
			world.method_8652(pos, (class_2680) state.method_28493(ON), 2);
		}
	}
	
	@Override
	public class_2680 method_9605(class_1750 ctx) {
	      // The facing comes from ctx.method_8042(), replacing the field_11043 default set in the
	      // constructor.
	      return (class_2680)super.method_9605(ctx).method_11657(class_2741.field_12481, ctx.method_8042());
	}
	
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(new class_2769[]{class_2741.field_12481});
		builder.method_11667(new class_2769[]{ON});
		builder.method_11667(new class_2769[]{ON_CS});
	}
	
	/**
	 * This is passed to method_9631 in OLD_MONITOR's settings. It gives 11 while ON is true and 0
	 * otherwise; ON_CS has no effect on it.
	 */
	public static int getLuminance(class_2680 currentBlockState) {
		boolean activated = (boolean) currentBlockState.method_11654(ON);
		return activated? 11 : 0;
	}
//----------------------------------------------------------------------------------------------------------------------------------
	
	public static final class_2248 OLD_MONITOR = registerBlock("oldmonitor", 
		new AvisMonitor(class_4970.class_2251.method_9637() 
		.method_36557(0.8f)
		.method_9624()
		.method_9626(class_2498.field_11537)
		.method_9631(AvisMonitor::getLuminance)));
	
	/**
	 * Registers a class_1747 item under field_41178 and the block under field_41175, both with the
	 * identifier avis:name, then returns the registered block. The item stacks only to 1.
	 */
	public static class_2248 registerBlock(String name, class_2248 block) 
	{
	        class_2378.method_10230(class_7923.field_41178, new class_2960("avis", name), new class_1747(block,new FabricItemSettings().maxCount(1)));
	        return class_2378.method_10230(class_7923.field_41175,  new class_2960("avis", name), block);
	}
	
	//-------------------------------------------------------
	
	public static void registerBlocks() {}
	//----------------------------------------------------------------------------------------------------------------------------------
}
