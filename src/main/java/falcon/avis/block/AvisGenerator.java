/*
 * Defines two generator blocks that store charge in the POWER state property, from 0 to 100: a
 * hand-cranked one (type 0) and a fuel-burning one (type 1) whose FuelGeneratorEntity holds its
 * items. Each click on a hand generator adds charge. A scheduled tick every 40 game ticks advances
 * the crank and drains charge at a rate set by the type. When a generator is removed to air, loses
 * its last charge, or a hand generator gets its first charge, updateRadius sends a neighbour
 * update to every AvisServerUtil.POWERABLE_BLOCKS block in a sphere sized by type. Placement and
 * removal add and drop the position in AvisChunkDataSaver.
 */
package falcon.avis.block;

import falcon.avis.AvisChunkDataSaver;
import falcon.avis.AvisServerUtil;
import falcon.avis.block.entity.AvisBlockEntities;
import falcon.avis.block.entity.BlockEntityHelper;
import falcon.avis.block.entity.FuelGeneratorEntity;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1263;
import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1814;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2383;
import net.minecraft.class_2398;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2758;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class AvisGenerator extends class_2383 implements class_2343 {
	/**
	 * Step from 1 to 8 that wraps from 8 back to 1; the scheduled tick also uses it to choose
	 * which ticks drain charge.
	 */
	public static final class_2758 crank = class_2758.method_11867("crank", 1, 8);
	/**
	 * Both properties must be set before HAND_GEN and FUEL_GEN below, because Java runs static
	 * initializers in order and the constructor and method_9515 read them while those blocks are
	 * built.
	 */
	public static final class_2758 POWER = class_2758.method_11867("power", 0, 100);
	/**
	 * 0 for HAND_GEN and 1 for FUEL_GEN; it picks the drain pattern, the update radius, what a
	 * click does and whether a block entity exists.
	 */
	private final int type;
	public AvisGenerator(class_4970.class_2251 settings, int type) {
		super(settings);
		// Default state: crank 1, facing north, no charge.
		this.method_9590((class_2680)((class_2680)((class_2680)this.method_9564().method_11657(crank, 1)).method_11657(class_2741.field_12481, class_2350.field_11043)).method_11657(POWER, 0));
		this.type = type;
	}
	//VoxelShapes
	protected static final class_265 HANDGEN_SHAPE_NORTH = class_2248.method_9541(1, 0, 0, 15, 13, 16);
	/**
	 * North and south use the same box, 14 pixels across X and 13 high; east and west turn it to
	 * run along Z.
	 */
	protected static final class_265 HANDGEN_SHAPE_SOUTH = class_2248.method_9541(1, 0, 0, 15, 13, 16);
	protected static final class_265 HANDGEN_SHAPE_EAST = class_2248.method_9541(0, 0, 1, 16, 13, 15);
	protected static final class_265 HANDGEN_SHAPE_WEST = class_2248.method_9541(0, 0, 1, 16, 13, 15);
	/**
	 * Full block except the bottom quarter pixel, the same for every facing.
	 */
	protected static final class_265 FUELGEN_SHAPE = class_2248.method_9541(0, 0.25, 0, 16, 16, 16);
	@Override
	public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		// Both generator types share these shape methods, so the fuel generator is checked first;
		// only the hand generator's shape follows its facing.
		if (state.method_27852(AvisGenerator.FUEL_GEN)) {
			return FUELGEN_SHAPE;
		}
		class_2350 dir = state.method_11654(field_11177);
		class_265 shape;
		switch (dir) {
		case field_11043 -> {
			shape = HANDGEN_SHAPE_NORTH;
		}
		case field_11035 -> {
			shape = HANDGEN_SHAPE_SOUTH;
		}
		case field_11034 -> {
			shape = HANDGEN_SHAPE_EAST;
		}
		case field_11039 -> {
			shape = HANDGEN_SHAPE_WEST;
		}
		// Full cube for any facing outside the four horizontal ones.
		default -> {
			shape = class_259.method_1077();
		}
		}
		return shape;
	}
	@Override
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		// Uses the same choice as the collision shape above, so the two must be changed together
		// to stay matching.
		if (state.method_27852(AvisGenerator.FUEL_GEN)) {
			return FUELGEN_SHAPE;
		}
		class_2350 dir = state.method_11654(field_11177);
		class_265 shape;
		switch (dir) {
		case field_11043 -> {
			shape = HANDGEN_SHAPE_NORTH;
		}
		case field_11035 -> {
			shape = HANDGEN_SHAPE_SOUTH;
		}
		case field_11034 -> {
			shape = HANDGEN_SHAPE_EAST;
		}
		case field_11039 -> {
			shape = HANDGEN_SHAPE_WEST;
		}
		default -> {
			shape = class_259.method_1077();
		}
		}
		return shape;
	}

	/**
	 * Sends a neighbour update to every powerable block within the given radius.
	 */
	public static void updateRadius(class_1937 world, class_2680 state, class_2338 pos, int radius) {
		// Neighbour updates are sent only on the server; on the client this returns at once.
		if (world.field_9236) return;
		// The generator's own block is passed as the source of each update.
		class_2248 block = state.method_26204();
		class_2338.class_2339 mutable = new class_2338.class_2339();
		// Squared distances are kept in long so large radii cannot overflow; radius 16 scans a 33
		// by 33 by 33 cube (35937 cells) and keeps those with dx*dx+dy*dy+dz*dz up to 256.
		long radiusSq = (long) radius * radius;
		for (int dx = -radius; dx <= radius; dx++) {
			for (int dy = -radius; dy <= radius; dy++) {
				for (int dz = -radius; dz <= radius; dz++) {
					long distSq = (long) dx * dx + (long) dy * dy + (long) dz * dz;
					if (distSq <= radiusSq) { // check if it is within the sphere
						int tx = pos.method_10263() + dx;
						int ty = pos.method_10264() + dy;
						int tz = pos.method_10260() + dz;
						// A single mutable position is reused for every cell instead of making a
						// new one each time.
						mutable.method_10103(tx, ty, tz);
						if (AvisServerUtil.POWERABLE_BLOCKS.contains(world.method_8320(mutable).method_26204())) {
							// Only blocks in the POWERABLE_BLOCKS set are updated; other blocks in
							// range are left alone.
							world.method_8492(mutable, block, pos);
						}
					}
				}
			}
		}
	}

	@Override
	public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
		// Only replacement by air counts as removal: powerable blocks in range are updated, and on
		// a server world the position is dropped from the chunk data.
		if (newState.method_26215()) {
			updateRadius(world, state, pos, getRadius());
			if (world instanceof class_3218 serverWorld) {
				AvisChunkDataSaver.removeGenerator(serverWorld, pos);
			}
		}
		// The fuel generator returns before super when its own state changes, such as POWER or
		// crank, so its items stay; once it becomes another block, its items are dropped into the
		// world.
		if (type == 1) {
			if (state.method_27852(newState.method_26204())) {
				return;
			}
			class_2586 blockEntity = world.method_8321(pos);

			if (blockEntity instanceof FuelGeneratorEntity) {
				class_1264.method_5451(world, pos, (class_1263) blockEntity);
			}

		}
		super.method_9536(state, world, pos, newState, moved);
	}
	@Override
	public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
		super.method_9615(state, world, pos, oldState, notify);
		// Only a fresh placement is recorded, because POWER or crank changes arrive here with
		// oldState of this same block.
		if (!oldState.method_27852(this) && state.method_27852(this)) {
			if (world instanceof class_3218 serverWorld) {
				AvisChunkDataSaver.addGenerator(serverWorld, pos);
			}
		}
		// Starts the 40-tick cycle that method_9588 renews; this runs on every call, including
		// state changes.
		world.method_39279(pos, this, 40);
	}
	public boolean hasPower(class_2680 state) {
		return state.method_11654(POWER) > 0;
	}
	@Override
	public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		super.method_9588(state, world, pos, random);
		int currentPower = state.method_11654(POWER);
		int crankValue = state.method_11654(AvisGenerator.crank);
		// With no charge the crank holds still; otherwise it steps and wraps, so crank 8 becomes 1
		// and crank 3 becomes 4.
		int newCrank = (currentPower == 0) ? crankValue : (crankValue == 8) ? 1 : crankValue + 1;
		// Hand generators drain on crank 1, 3 and 7; fuel generators on every crank except 4 and 8
		boolean shouldDecrement = false;
		if (this.getType() == 0) {
			shouldDecrement = (newCrank == 1 || newCrank == 3 || newCrank == 7);
		} else if (this.getType() == 1) {
			shouldDecrement = (newCrank != 8 && newCrank != 4);
		}
		// Example: a hand generator at power 10 and crank 6 steps to 7 and drops to 9; over a full
		// 8-step cycle a hand generator loses 3 and a fuel generator 6.
		if (shouldDecrement && currentPower > 0) {
			currentPower--;
			if (!world.field_9236) {
				world.method_14199(class_2398.field_11251, pos.method_10263() + world.field_9229.method_43057(), pos.method_10264() + 1, pos.method_10260() + world.field_9229.method_43057(), 3, 0.25, 0.25, 0.25, 0);
			}
		}
		// The world's power is read before the write below, which would replace it with
		// currentPower.
		class_2680 actualState = world.method_8320(pos);
		int actualPower = actualState.method_11654(POWER);
		// The new state is built from the state given to this tick; flag 2 sends it to clients
		// without neighbour updates.
		world.method_8652(pos, (state.method_11657(POWER, currentPower)).method_11657(crank, newCrank), 2);
		// Only the tick that empties the generator updates neighbours; later ticks at zero read
		// actualPower 0 and skip it.
		if (currentPower == 0 && actualPower > 0) {
			updateRadius(world, state, pos, getRadius());
		}
		// Schedule the next tick
		world.method_39279(pos, this, 40);
	}
	@Override
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		// A hand generator is cranked on both sides: the sound and the state change happen on
		// client and server, while updateRadius acts only on the server.
		if (getType() == 0) {
			player.method_5783(class_3417.field_15082, 0.4f, 0.7f);
			int currentPower = state.method_11654(POWER);
			// A full generator still returns success, so the click is used up, but nothing
			// changes.
			if (currentPower >= 100) {
				return class_1269.field_5812;
			}
			// Each click adds 10, up to 100: 95 becomes 100 and 0 becomes 10.
			int newPower = Math.min(100, currentPower + 10);
			int oldCrank = state.method_11654(crank);
			int newCrank = (oldCrank == 8) ? 1 : oldCrank + 1;
			world.method_8652(pos, (state.method_11657(crank, newCrank)).method_11657(POWER, newPower), 2);
			// Only the click that lifts the generator from empty updates powerable blocks in
			// range.
			if (currentPower == 0 && newPower > 0) {
				updateRadius(world, state, pos, getRadius());
			}
			return class_1269.field_5812;
		} else {
			// The fuel generator's screen is opened only on the server; the client just returns
			// success.
			if (world.field_9236) return class_1269.field_5812;
			class_2586 blockEntity = world.method_8321(pos);
			if (blockEntity instanceof FuelGeneratorEntity) {
				player.method_17355((FuelGeneratorEntity) blockEntity);
			}
			return class_1269.field_21466;
		}
	}
	public static void givePower(class_1937 world, class_2338 pos, class_2680 state, int amount) {
		// Adds amount, which may be negative, and clamps to 0..100: 95 plus 10 gives 100, 3 minus
		// 5 gives 0. Unlike the tick and the hand crank, it sends no updateRadius.
		world.method_8652(pos, (state.method_11657(AvisGenerator.POWER, class_3532.method_15340(state.method_11654(AvisGenerator.POWER) + amount, 0, 100))), 2);
	}

	@Nullable
	@Override
	public class_2680 method_9605(class_1750 ctx) {
		// Faces the horizontal direction the player is facing, taken from the placement context;
		// the shape methods read this property.
		return super.method_9605(ctx).method_11657(class_2741.field_12481, ctx.method_8042());
	}
	/**
	 * All three properties must be listed here for the constructor's default state to accept them.
	 */
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(crank);
		builder.method_11667(class_2741.field_12481);
		builder.method_11667(POWER);
	}
	public int getType() {
		return type;
	}
	public int getRadius() {
		// 16 for type 0, 24 for type 1, 32 for any other type.
		return (type == 0) ? 16 : (type == 1) ? 24 : 32;
	}
	/**
	 * Same mapping for callers that have only a type number, not a block.
	 */
	public static int getRadius(int type) {
		return (type == 0) ? 16 : (type == 1) ? 24 : 32;
	}

	@Nullable
	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		// Only the fuel generator has a block entity; the hand generator keeps everything in its
		// block state.
		if (type == 1) {
			return new FuelGeneratorEntity(pos, state);
		}
		return null;
	}
	@Nullable
	@Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
		// Client and server get different tick functions, each given only when
		// BlockEntityHelper.checkType matches the requested type against FUELGEN_ENTITY.
		if (world.field_9236) {
			return BlockEntityHelper.checkType(type, AvisBlockEntities.FUELGEN_ENTITY, (level, blockPos, blockState, blockEntity) -> FuelGeneratorEntity.clientTick(level, blockPos, blockState, (FuelGeneratorEntity) blockEntity));
		} else {
			return BlockEntityHelper.checkType(type, AvisBlockEntities.FUELGEN_ENTITY, (level, blockPos, blockState, blockEntity) -> FuelGeneratorEntity.fuelTick(level, blockPos, blockState, (FuelGeneratorEntity) blockEntity));
		}
	}

	/* Handgen/Fuelgen */
	public final static class_2248 HAND_GEN = registerBlock("handgen", new AvisGenerator(class_4970.class_2251.method_9637().method_36557(1.75f).method_9624().method_9626(class_2498.field_27204), 0), class_1814.field_8906);
	/**
	 * Registered during class initialization like HAND_GEN; as type 1 it is the only generator
	 * with a block entity, and it has lower hardness and a different sound and rarity.
	 */
	public final static class_2248 FUEL_GEN = registerBlock("fuelgen", new AvisGenerator(class_4970.class_2251.method_9637().method_36557(1.0f).method_9624().method_9626(class_2498.field_22150), 1), class_1814.field_8907);

	/* Registry */
	public static class_2248 registerBlock(String name, class_2248 block, class_1814 rarity) {
		// The item is registered first, under the same avis id as the block, with stacks of one
		// and the given rarity.
		class_2378.method_10230(class_7923.field_41178, new class_2960("avis", name), new class_1747(block, new FabricItemSettings().maxCount(1).rarity(rarity)));
		return class_2378.method_10230(class_7923.field_41175, new class_2960("avis", name), block);
	}

	/**
	 * Calling this empty method loads the class, which runs the static initializers that register
	 * HAND_GEN and FUEL_GEN.
	 */
	public static void registerBlocks() {

	}
}
