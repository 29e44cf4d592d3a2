/*
 * A TV block whose state holds a facing, a power flag ON and three news flags, and which gives off
 * light level 11 while ON is set. Using it on the server with power flips ON, clears the news
 * flags and plays a click. Switching on sends PLAY_SOUND with the ambient sound to players
 * tracking the position and schedules a tick 200 ticks later; switching off, losing power or
 * removing the block sends CANCEL_SOUND. Each scheduled tick reschedules itself only while ON
 * stays true, so the sound loop ends on the first tick that finds the TV off or unpowered.
 */
package falcon.avis.block;

import falcon.avis.AvisPackets;
import falcon.avis.AvisSounds;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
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
import net.minecraft.class_2540;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

public class AvisTV extends class_2383 {

	/**
	 * The constructor writes every property listed in method_9515, with ON and all news flags
	 * false, so a new TV starts off and silent.
	 */
	public AvisTV(class_4970.class_2251 settings) {
		super(settings);
		//here set default block state
		method_9590(((class_2680)((class_2680)((class_2680)((class_2680)((class_2680)this.method_9564()).method_11657(class_2741.field_12481, class_2350.field_11043)).method_11657(ON, false)).method_11657(NEWS_1, false)).method_11657(NEWS_2, false)).method_11657(NEWS_3, false));
	}

	//boolean properties: power and one flag per news broadcast
	public static final class_2746 ON = class_2746.method_11825("on");
	/**
	 * At most one news flag is ever true, because method_9588 clears all three before setting one,
	 * and every other state write clears them all.
	 */
	public static final class_2746 NEWS_1 = class_2746.method_11825("news_1");
	public static final class_2746 NEWS_2 = class_2746.method_11825("news_2");
	public static final class_2746 NEWS_3 = class_2746.method_11825("news_3");
	//shape from (1, 0, 1) to (15, 13, 15)
	protected static final class_265 OLD_TV_SHAPE = method_9541(1, 0, 1, 15, 13, 15);

	@Override
	public class_265 method_9549 (class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return OLD_TV_SHAPE; //always return our shape for all directions
	}
	

	/**
	 * Returns the same box as method_9549, so both shape queries always agree.
	 */
	@Override
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return OLD_TV_SHAPE;
		
	}

	@Override
	//override to have the tv front facing changing ability
	public class_2680 method_9605 (class_1750 ctx) {
		// Keeps whatever the parent placement state sets and only replaces the facing with the
		// context's value.
		return super.method_9605 (ctx)
		.method_11657 (class_2741.field_12481, ctx.method_8042());
	}
	
	/**
	 * Every property passed to method_11657 in this class must be added here, or the state writes
	 * in the constructor and the tick have no property to set.
	 */
	protected void method_9515 (class_2689.class_2690 <class_2248, class_2680> builder) {
		//facing, power and the three news flags
		builder.method_11667 (new class_2769[] {class_2741.field_12481});
		builder.method_11667 (new class_2769[] {ON});
		builder.method_11667 (new class_2769[] {NEWS_1});
		builder.method_11667 (new class_2769[] {NEWS_2});
		builder.method_11667 (new class_2769[] {NEWS_3});
	}
	
	/**
	 * Passed to method_9631 when OLD_TV is built, so it runs per state: ON true gives 11, ON false
	 * gives 0, and the news flags have no effect.
	 */
	public static int getLuminance(class_2680 currentBlockState) {
		// 0..15 (0 = none/unlit, 15=max)
		// the light level depends on whether the TV is on

		boolean activated = (Boolean) currentBlockState.method_11654(ON);

		if (activated) {
			return 11;
		} else {
			return 0;
		}
	}
	
	//toggles the TV while powered and starts or stops its sound for nearby players
	@Override
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		// Only players who may modify the world can use the TV.
		if (!player.method_31549().field_7476) {
			// Returns before any state change or sound, on client and server alike.
			return class_1269.field_5811;
		}

		// State changes and sound packets are handled on the server only.
		if (!world.field_9236) {
			// Only a powered TV toggles; the unpowered path below always forces it off.
			if (world.method_49803 (pos)) {
				boolean isOn = (boolean) state.method_11654 (ON);
				
				// Clearing the news flags here means the next tick after switching on plays the
				// plain ambient sound, not a leftover news sound.
				class_2680 newState = (class_2680) (state
				.method_11657 (ON, !isOn)
				.method_11657 (NEWS_1, false)
				.method_11657 (NEWS_2, false)
				.method_11657 (NEWS_3, false));
				
				world.method_8652 (pos, newState, 3);
				
				// Switching off clicks at pitch 1.3, switching on at 1.5; the unpowered path uses
				// 0.8.
				float pitchRandomOn;
				if (isOn) {
					pitchRandomOn = 1.3F;
				} else {
					pitchRandomOn = 1.5F;
				}
				
				world.method_8396 (null, pos, class_3417.field_14962, class_3419.field_15245, 1, pitchRandomOn);
				
				// isOn is the value before the toggle, so this branch runs when the TV has just
				// been switched on.
				if (!isOn) {
					class_2540 buffer = PacketByteBufs.create();
		            // The position goes first and the sound id second; PLAY_SOUND receivers must
		            // read them in that order.
		            buffer.method_10807(pos);
		            buffer.method_10812(class_7923.field_41172.method_10221(AvisSounds.OLD_TV_AMBIENT));
					PlayerLookup.tracking ((class_3218)world, pos).forEach (e -> ServerPlayNetworking.send (e, AvisPackets.PLAY_SOUND, buffer));
					// Starts the 200 tick loop in method_9588; without this call the ambient sound
					// would play once and never be renewed.
					world.method_39279 (pos, this, 200);
				} else {
					// CANCEL_SOUND carries only the position, with no sound id.
					class_2540 buffer = PacketByteBufs.create();
		            buffer.method_10807(pos);
					PlayerLookup.tracking ((class_3218)world, pos).forEach (e -> ServerPlayNetworking.send (e, AvisPackets.CANCEL_SOUND, buffer));
				}
				
				return class_1269.field_5812;
			} 
			//without power the TV always switches off
			class_2680 newState = (class_2680) (state
				.method_11657 (ON, false)
				.method_11657 (NEWS_1, false)
				.method_11657 (NEWS_2, false)
				.method_11657 (NEWS_3, false));
			
			world.method_8652 (pos, newState, 3);
			class_2540 buffer = PacketByteBufs.create();
            buffer.method_10807(pos);
			PlayerLookup.tracking ((class_3218)world, pos).forEach (e -> ServerPlayNetworking.send (e, AvisPackets.CANCEL_SOUND, buffer));
			world.method_8396 (null, pos, class_3417.field_14962, class_3419.field_15245, 1, 0.8F);
		}
		// On the client nothing changes, but the use still reports field_5812.
		return class_1269.field_5812; 
	}

	@Override
	public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
	    // Toggling ON or a news flag replaces the state with the same block, so only a replacement
	    // by a different block cancels the sound.
	    if (!world.field_9236 && !state.method_27852(newState.method_26204())) {
	        // The block was removed, send the CANCEL_SOUND packet to all relevant players
            class_2540 buffer = PacketByteBufs.create();
            buffer.method_10807(pos);
            PlayerLookup.tracking ((class_3218)world, pos).forEach (
            	e -> ServerPlayNetworking.send (e, AvisPackets.CANCEL_SOUND, buffer)
			);
	    }
	
	    // Call the parent class's method
	    super.method_9536(state, world, pos, newState, moved);
	}

	//runs every 200 ticks while on: switches off without power, otherwise replays the ambient sound or occasionally a news broadcast
	@Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		// Power loss is checked before anything else; returning without rescheduling ends the
		// loop.
		if (!world.method_49803 (pos) && state.method_11654 (ON)) {
			world.method_8652 (pos, (class_2680) (state
				.method_11657 (ON, false)
				.method_11657 (NEWS_1, false)
				.method_11657 (NEWS_2, false)
				.method_11657 (NEWS_3, false)),
				3
			);
			
			
			class_2540 buffer = PacketByteBufs.create();
            buffer.method_10807(pos);
			PlayerLookup.tracking (world, pos)
			.forEach (e -> ServerPlayNetworking.send (e, AvisPackets.CANCEL_SOUND, buffer));
			
			return;
		} else if (!(boolean)state.method_11654 (ON)) {
			//the TV is off, nothing to do
			return;
		}
		
		class_3414 sfx = null;
		// A news broadcast lasts one 200 tick period: the next tick clears the flag and goes back
		// to the ambient sound.
		if ((boolean)state.method_11654 (NEWS_1) || (boolean)state.method_11654 (NEWS_2) || (boolean)state.method_11654 (NEWS_3)) {
			//a news broadcast was playing, go back to the plain ambience
			class_2680 newState = (class_2680) (state
				.method_11657 (NEWS_1, false)
				.method_11657 (NEWS_2, false)
				.method_11657 (NEWS_3, false));
				
			world.method_8652 (pos, newState, 3);
			sfx = AvisSounds.OLD_TV_AMBIENT;
		} else {
			//1 in 1000 chance that one of the three news broadcasts starts
			if (random.method_43048(1000) == 0) {
				int thisNewsNow = random.method_43048(3); //0, 1, 2, any of 3
				
				// All three flags are cleared before one is set, so exactly one news flag is true
				// afterwards.
				class_2680 newState = (class_2680) ((class_2680) ((class_2680) (state
				.method_11657 (NEWS_1, false))
				.method_11657 (NEWS_2, false))
				.method_11657 (NEWS_3, false));
				
				
				if (thisNewsNow == 0) {
					newState = (class_2680) (newState.method_11657 (NEWS_1, true));
				} else if (thisNewsNow == 1) {
					newState = (class_2680) (newState.method_11657 (NEWS_2, true));
				} else {
					newState = (class_2680) (newState.method_11657 (NEWS_3, true));
				}
			
				world.method_8652 (pos, newState, 3);
				class_3414 namedSound;
				// Must map the same values as the flag choice above: 0 to NEWS_1, 1 to NEWS_2 and
				// anything else to NEWS_3.
				switch (thisNewsNow) {
					case 0:
						namedSound = AvisSounds.OLD_TV_AMBIENT_NEWS_1;
						break;
					case 1:
						namedSound = AvisSounds.OLD_TV_AMBIENT_NEWS_2;
						break;
					default:
						namedSound = AvisSounds.OLD_TV_AMBIENT_NEWS_3;
						break;
				}
				sfx = namedSound;
			} else {
				//no news this time, keep playing the ambience
				class_2680 newState = (class_2680) ((class_2680) ((class_2680) (state
				.method_11657 (NEWS_1, false))
				.method_11657 (NEWS_2, false))
				.method_11657 (NEWS_3, false));
				world.method_8652 (pos, newState, 3);
				sfx = AvisSounds.OLD_TV_AMBIENT;
			}
		}
		
		// Every branch that reaches this point has set sfx, so PLAY_SOUND is always sent here.
		if (sfx != null) {
			class_2540 buffer = PacketByteBufs.create();
            buffer.method_10807(pos);
            buffer.method_10812(class_7923.field_41172.method_10221(sfx));
			PlayerLookup.tracking (world, pos)
			.forEach (e -> ServerPlayNetworking.send (e, AvisPackets.PLAY_SOUND, buffer));
		}
		
		world.method_39279(pos, this, 200);//schedule the next tick in 200 ticks
		return;
    }
	
	
	/**
	 * Must stay declared after ON, the news flags and OLD_TV_SHAPE, because building the block
	 * runs the constructor during static initialization and reads those fields.
	 */
	public static final class_2248 OLD_TV = registerBlock (
			"oldtv",
			new AvisTV(
				class_4970.class_2251.method_9637()
				.method_36557(0.8f)
				.method_9624()
				.method_9626(class_2498.field_11537)
				.method_9631(AvisTV::getLuminance)
			)
		);
	
	/**
	 * Registers an item that stacks to 1 and the block under the same "avis" id, and returns the
	 * block as registered.
	 */
	public static class_2248 registerBlock(String name, class_2248 avisblock) {
		class_2378.method_10230((class_2378)class_7923.field_41178, new class_2960("avis", name), new class_1747(avisblock, new FabricItemSettings().maxCount(1)));
		return (class_2248)class_2378.method_10230((class_2378)class_7923.field_41175, new class_2960("avis", name), avisblock);
	}
	
	/**
	 * The empty body still forces the class to initialize, which runs the OLD_TV registration.
	 */
	public static void registerBlocks() {
	}
}
