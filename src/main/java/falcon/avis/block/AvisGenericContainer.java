/*
 * One block class serves five storage containers, each facing its placer and each with its own
 * block entity class. The block picks the entity to create and the entity type to tick by
 * comparing its state with the registered block constants, so both lists must stay in step when a
 * container is added. Clicks open the entity's screen on the server, and synced block event 1
 * passes an open flag to the entity. Scheduled ticks are passed on to the entity, and replacing
 * the block with a different one drops its contents.
 */
package falcon.avis.block;

import falcon.avis.block.entity.AvisBlockEntities;
import falcon.avis.block.entity.BlockEntityHelper;
import falcon.avis.block.entity.containers.CabinetEntity;
import falcon.avis.block.entity.containers.CardboardBoxEntity;
import falcon.avis.block.entity.containers.CrateEntity;
import falcon.avis.block.entity.containers.GenericContainerEntity;
import falcon.avis.block.entity.containers.MetalCrateEntity;
import falcon.avis.block.entity.containers.NightstandEntity;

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
import net.minecraft.class_2464;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class AvisGenericContainer extends class_2248 implements class_2343 {
	/**
	 * Same property object as the horizontal facing block's FACING.
	 */
	public static final class_2753 FACING = class_2383.field_11177;
	public AvisGenericContainer(class_4970.class_2251 settings) {
		super(settings);
		// Default state faces north.
		this.method_9590((class_2680)((class_2680)this.field_10647.method_11664()).method_11657(FACING, class_2350.field_11043));
	}
	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(FACING);
	}
	@Override
	@Nullable
	public class_2680 method_9605(class_1750 ctx) {
		// With no player in the placement context, the container faces north.
		if (ctx.method_8036() == null) {return this.method_9564().method_11657(FACING, class_2350.field_11043);}
		// Faces away from the player's horizontal facing, so a player looking north places a
		// container whose front faces south, toward them.
		return this.method_9564().method_11657(FACING, ctx.method_8036().method_5735().method_10153());
	}
	/**
	 * A full cube inset by 0.05 pixel on each side; as an instance field, each container block
	 * builds its own copy.
	 */
	private final class_265 SAFE_OUTLINE = class_2248.method_9541(0.05f, 0.05f, 0.05f, 15.95f, 15.95f, 15.95f);
	@Override
	public class_265 method_9530(class_2680 state, class_1922 view, class_2338 pos, class_3726 ctx) {
		return SAFE_OUTLINE;
	}
	/**
	 * Returns null for any block not listed here, which makes method_31645 return no ticker.
	 */
	@Nullable
	public class_2591<?> getType(class_2680 state) {
		if (state.method_27852(AvisGenericContainer.CABINET)) {
			return AvisBlockEntities.CABINET_ENTITY;
		}
		if (state.method_27852(AvisGenericContainer.WOODEN_CRATE)) {
			return AvisBlockEntities.CRATE_ENTITY;
		}
		if (state.method_27852(AvisGenericContainer.CARDBOARD_BOX)) {
			return AvisBlockEntities.CARDBOARD_BOX_ENTITY;
		}
		if (state.method_27852(AvisGenericContainer.METAL_CRATE)) {
			return AvisBlockEntities.METAL_CRATE_ENTITY;
		}
		if (state.method_27852(AvisGenericContainer.NIGHTSTAND)) {
			return AvisBlockEntities.NIGHTSTAND_ENTITY;
		}
		return null;
	}

	@Override
	@Nullable
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		// Must map each block to the entity whose type getType returns for that same block, or the
		// entity gets no matching ticker.
		if (state.method_27852(AvisGenericContainer.WOODEN_CRATE)) {
			return new CrateEntity(pos, state);
		}
		if (state.method_27852(AvisGenericContainer.CABINET)) {
			return new CabinetEntity(pos, state);
		}
		if (state.method_27852(AvisGenericContainer.CARDBOARD_BOX)) {
			return new CardboardBoxEntity(pos, state);
		}
		if (state.method_27852(AvisGenericContainer.METAL_CRATE)) {
			return new MetalCrateEntity(pos, state);
		}
		if (state.method_27852(AvisGenericContainer.NIGHTSTAND)) {
			return new NightstandEntity(pos, state);
		}
		return null;
	}
	@Override
	public class_2464 method_9604(class_2680 state) {
		return class_2464.field_11456;
	}
	@Override
	@Nullable
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
		class_2591<?> expectedType = getType(state);
		if (expectedType == null) {
			return null;
		}
		if (world.field_9236) {
			// The casts assume that every container's entity is a GenericContainerEntity.
			return BlockEntityHelper.checkType(type, expectedType, (level, blockPos, blockState, entity) -> GenericContainerEntity.clientTick(level, blockPos, blockState, (GenericContainerEntity) entity));
		} else {
			return BlockEntityHelper.checkType(type, expectedType, (level, blockPos, blockState, entity) -> GenericContainerEntity.serverTick(level, blockPos, blockState, (GenericContainerEntity) entity));
		}
	}
	@Override
	public boolean method_9592(class_2680 state, class_1937 world, class_2338 pos, int type, int data) {
		// Event type 1 sets isOpen when data is above 0, so 1 opens and 0 closes; it returns true
		// even with no entity present, and other types go to super.
		if (type == 1) {
			class_2586 blockEntity = world.method_8321(pos);
			if (blockEntity instanceof GenericContainerEntity) {
				((GenericContainerEntity) blockEntity).isOpen = data > 0;
			}
			return true;
		}
		return super.method_9592(state, world, pos, type, data);
	}
	@Override
	public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		// The block only passes scheduled ticks on; what happens is left to the entity's
		// onScheduledTick.
		class_2586 blockEntity = world.method_8321(pos);
		if (blockEntity instanceof GenericContainerEntity) {
			((GenericContainerEntity) blockEntity).onScheduledTick();
		}
	}
	@Override
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		// The client returns success without opening anything; the server opens the entity's
		// screen and returns consume.
		if (world.field_9236) {
			return class_1269.field_5812;
		}
		class_2586 blockEntity = world.method_8321(pos);
		if (blockEntity instanceof GenericContainerEntity) {
			player.method_17355((GenericContainerEntity) blockEntity);
		}
		return class_1269.field_21466;
	}
	@Override
	public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
		// A state change on the same block, such as a new facing, keeps the entity and its items
		// and skips super.
		if (state.method_27852(newState.method_26204())) {
			return;
		}
		class_2586 blockEntity = world.method_8321(pos);
		if (blockEntity instanceof GenericContainerEntity) {
			// Contents are dropped and comparators updated before super runs.
			class_1264.method_5451(world, pos, (class_1263) blockEntity);
			world.method_8455(pos, this);
		}
		super.method_9536(state, world, pos, newState, moved);
	}

	/* BLOCKS */
	public static final class_2248 WOODEN_CRATE = registerBlock("wooden_crate", new AvisGenericContainer(class_4970.class_2251.method_9637().method_9626(class_2498.field_11547).method_36557(1.0F)));
	public static final class_2248 CABINET = registerBlock("cabinet", new AvisGenericContainer(class_4970.class_2251.method_9637().method_9626(class_2498.field_11547).method_36557(1.0F)));
	public static final class_2248 CARDBOARD_BOX = registerBlock("cardboard_box", new AvisGenericContainer(class_4970.class_2251.method_9637().method_9626(class_2498.field_11542).method_36557(1.0F)));
	public static final class_2248 NIGHTSTAND = registerBlock("nightstand", new AvisGenericContainer(class_4970.class_2251.method_9637().method_9626(class_2498.field_11547).method_36557(1.0F)));
	/**
	 * Harder than the other containers, with a different sound.
	 */
	public static final class_2248 METAL_CRATE = registerBlock("metal_crate", new AvisGenericContainer(class_4970.class_2251.method_9637().method_9626(class_2498.field_22150).method_36557(2.5F)), class_1814.field_8907);

	/**
	 * Both overloads register the item first, then the block, both as avis:name.
	 */
	public static class_2248 registerBlock(String name, class_2248 block) {
		class_2378.method_10230(class_7923.field_41178, new class_2960("avis", name), new class_1747(block, new FabricItemSettings()));
		return class_2378.method_10230(class_7923.field_41175, new class_2960("avis", name), block);
	}

	public static class_2248 registerBlock(String name, class_2248 block, class_1814 rarity) {
		class_2378.method_10230(class_7923.field_41178, new class_2960("avis", name), new class_1747(block, new FabricItemSettings().rarity(rarity)));
		return class_2378.method_10230(class_7923.field_41175, new class_2960("avis", name), block);
	}

	/**
	 * Calling this empty method loads the class, which registers the five containers above.
	 */
	public static void registerBlocks() {

	}
}
