/*
 * A chest block with an extra LOCKED property that can't be opened until the player uses an
 * amethyst on it, which is consumed unless method_7337 is true. The lock state lives both in the
 * block state and in the GemChestEntity, and is carried through item NBT under "locked": read on
 * placement, written on breaking, and shown in the tooltip, with a missing tag meaning locked.
 * Unlocked chests give off light level 4. The topaz flag picks the rare block entity type; the
 * server ticker runs GemChestEntity.repairTick.
 */
package falcon.avis.block;

import falcon.avis.block.entity.AvisBlockEntities;
import falcon.avis.block.entity.GemChestEntity;
import falcon.avis.item.AvisItem;

import java.util.List;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1707;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2745;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_747;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class GemChest extends class_2281 {
	private boolean locked = true;
	private boolean topaz = false;

	//the topaz flag picks the rare block entity type
	public GemChest(class_4970.class_2251 settings, boolean topaz) {
		// The lambda reads the topaz parameter, not the field, because the field is only assigned
		// after super returns.
		super(settings, () -> topaz ? AvisBlockEntities.RARE_GEM_CHEST_ENTITY : AvisBlockEntities.GEM_CHEST_ENTITY);
		this.method_9590((class_2680)((class_2680)((class_2680)((class_2680)this.field_10647.method_11664()).method_11657(field_10768, class_2350.field_11043)).method_11657(field_10770, class_2745.field_12569)).method_11657(field_10772, false));
		this.topaz = topaz;
	}
	
	/**
	 * Declared before GEM_CHEST, whose construction during static initialization needs it.
	 */
	public static final class_2746 LOCKED = class_2746.method_11825("locked");
	
	@Override
	protected void method_9515(final class_2689.class_2690<class_2248, class_2680> builder) {
		//keep the chest's own properties and add LOCKED
		super.method_9515(builder);
		// The parent adds the chest's own properties first; LOCKED is added alongside them.
		builder.method_11667(new class_2769[] {LOCKED});
	}
	
	//the screen title depends on the chest's gem
	@Nullable
	public class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) {
		// The title comes from the block entity's isRare(), not this block's topaz field; with no
		// GemChestEntity at the position no screen is offered.
		class_2586 blockEntity = world.method_8321(pos);
		if(blockEntity instanceof GemChestEntity chest) {
			return new class_747((i, inv, player) -> class_1707.method_19245(i, inv, chest), 
			chest.isRare() ? class_2561.method_43471("avis.container.topaz_chest") : class_2561.method_43471("avis.container.amethyst_chest"));
		}
		return null;
	}

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        //client uses the vanilla chest tick, server uses our repair tick
        if (world.field_9236) {
            // The client gets the vanilla chest tick and the server gets
            // GemChestEntity.repairTick; both receive the requested type and this block's own
            // entity type.
            return class_2281.method_31618(type, this.method_31641(),
				(wrld, pos, stat, container) -> class_2595.method_31670(wrld, pos, stat, (class_2595) container));
		} else {
            return class_2281.method_31618(type, this.method_31641(),
				(wrld, pos, stat, taint) -> GemChestEntity.repairTick(wrld, pos, stat, (class_2595) taint));
		}
    }

	@Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new GemChestEntity(pos, state);
    }
    
    public boolean isRare() {
    	return this.topaz;
    }
    
    /**
     * Reads the block state only; the GemChestEntity keeps its own copy, which setLocked updates.
     */
    public boolean isLocked(class_2680 state) {
    	return (Boolean)state.method_11654(LOCKED);
    }
    
	@Override
	public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack) {
		// The parent runs first, so the block entity exists before it is looked up.
		super.method_9567(world, pos, state, placer, itemStack);
		boolean locked = true;
		class_2586 ent = world.method_8321(pos);
		
		//take the lock state stored in the item, locked by default
		if (itemStack.method_7985() && itemStack.method_7969().method_10545("locked")) {
			locked = itemStack.method_7969().method_10577("locked");
		}
		
		// The state and the entity are updated together only when a GemChestEntity is present;
		// otherwise LOCKED keeps the value from placement.
		if (ent instanceof GemChestEntity cE) {
			world.method_8652(pos, (class_2680)state.method_11657(LOCKED, locked), 3);
			cE.setLocked(locked);
		}
	}
	
	@Override
	//drop the chest with its lock state saved in the item
	public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, @Nullable class_2586 blockEntity, class_1799 tool) {
		// The lock state comes from the entity, not the state, and the new stack's tag holds only
		// "locked".
		if (blockEntity instanceof GemChestEntity gemChest) {
			class_1799 stack = new class_1799(this.method_8389());
			
			class_2487 nbt = new class_2487();
			nbt.method_10556("locked", gemChest.isLocked());
			
			stack.method_7980(nbt);
			method_9577(world, pos, stack);
		} else {
			super.method_9556(world, player, pos, state, blockEntity, tool);
		}
	}
	
	@Override
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		//a locked chest opens only with an amethyst, which unlocks it
		if (state.method_11654(LOCKED)) {
			class_1799 stack = player.method_5998(hand);
			if (stack.method_31574(AvisItem.AMETHYST)) {
				if (!player.method_7337()) {
					stack.method_7934(1);
				}
			
				// Both the state and the entity are cleared, so light, tooltip data and drops
				// agree afterwards.
				world.method_8652(pos, (class_2680)state.method_11657(LOCKED, false), 3);
				if (world.method_8321(pos) instanceof GemChestEntity chestEntity) {
					chestEntity.setLocked(false);
				}
				
				// Sounds and the message run on the server only, but the state change above
				// happens on both sides.
				if (!world.field_9236) {
					world.method_8396(null, pos, class_3417.field_43154,
						class_3419.field_15248, 1.0F, 1.0F);
					world.method_8396(null, pos, class_3417.field_26944,
						class_3419.field_15248, 0.45F, 1.0F);
					world.method_8396(null, pos, class_3417.field_14574,
						class_3419.field_15248, 0.75F, 1.0F);
					player.method_7353(class_2561.method_43470("Chest unlocked!").method_27694((style) -> {
						return style.method_10977(class_124.field_1076);
                    }), true);
				}
			} else if (!world.field_9236) {
				world.method_8396(null, pos, class_3417.field_26982,
					class_3419.field_15248, 0.33F, 1.0F);
				player.method_7353(class_2561.method_43470("You need an Amethyst.").method_27694((style) -> {
					return style.method_10977(class_124.field_1061);
				}), true);
			}
			return class_1269.field_5812;
		}
		// Only unlocked chests reach the parent's normal opening.
		return super.method_9534(state, world, pos, player, hand, hit);
	}
	
	@Override
    public void method_9568(class_1799 stack, @Nullable class_1922 world, List<class_2561> tooltip, class_1836 tooltipContext) {
		// Uses the same default as placement, so a stack with no "locked" tag is shown as
		// "Locked".
		boolean locked = true;
		if (stack.method_7985() && stack.method_7969().method_10545("locked")) {
			locked = stack.method_7969().method_10577("locked");
		}
		if (locked) {
			tooltip.add(class_2561.method_43470("Locked").method_27694((style) -> {
				return style.method_10977(class_124.field_1061);
			}));
		} else {
			tooltip.add(class_2561.method_43470("Unlocked").method_27694((style) -> {
				return style.method_10977(class_124.field_1076);
			}));
		}
    }
	
	
    @SuppressWarnings("deprecation")
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The facing is the context's direction reversed by method_10153, and field_10772 is true
        // only when the fluid at the placement position is field_15910. LOCKED is set later in
        // method_9567.
        class_3610 fluidState = ctx.method_8045().method_8316(ctx.method_8037());
        return (class_2680)((class_2680)this.method_9564().method_11657(field_10768, ctx.method_8042().method_10153())).method_11657(field_10772, fluidState.method_15772() == class_3612.field_15910);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // While field_10772 is set, every neighbor update schedules a field_15910 tick before the
        // parent's update runs.
        if (((Boolean)state.method_11654(field_10772)).booleanValue()) {
            world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }
    
    /**
     * Locked gives 0 and unlocked gives 4; for example, after an amethyst unlock the chest lights
     * to 4.
     */
    public static int getLuminance(class_2680 currentBlockState) {
		//0..15 (0 = none/unlit, 15=max)
		//unlocked chests give off a little light

		boolean locked = (Boolean) currentBlockState.method_11654(LOCKED);

		if (locked) {
			return 0;
		}
		return 4;
	}
    
    /**
     * Built with topaz false, so it uses GEM_CHEST_ENTITY and the amethyst title; the item gets
     * rarity field_8903.
     */
    public static final class_2248 GEM_CHEST = registerBlock("amethyst_chest", new GemChest(class_4970.class_2251.method_9637()
	.method_9626(class_2498.field_11544)
	.method_36557(3.0f)
	.method_36558(3600000.0f)
	.method_9631(GemChest::getLuminance),
	false), class_1814.field_8903); 
  
	/**
	 * Registers the item with the given rarity and the block under the same "avis" id, and returns
	 * the block as registered.
	 */
	public static class_2248 registerBlock(String name, class_2248 avisblock, class_1814 rarity) {
		class_2378.method_10230((class_2378)class_7923.field_41178, new class_2960("avis", name), new class_1747(avisblock, new FabricItemSettings().rarity(rarity)));
		return (class_2248)class_2378.method_10230((class_2378)class_7923.field_41175, new class_2960("avis", name), avisblock);
	}
	
	/**
	 * The empty body still forces the class to initialize, which registers GEM_CHEST.
	 */
	public static void registerBlocks() {}
}
