/*
 * Registers one block, DEAD_ROBOT_TEST, and a block item for it that stacks to one, both under the
 * id avis:dead_robot_test. Each placed block stores a field_12481 value, set on placement from the
 * context's method_8042 direction passed through method_10153. Each placed block also gets an
 * AvisRobotEntity, which is ticked only when its type is DEAD_ROBOT_ENTITY.
 */
package falcon.avis.block;

import falcon.avis.block.entity.AvisBlockEntities;
import falcon.avis.block.entity.AvisRobotEntity;
import falcon.avis.block.entity.BlockEntityHelper;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2383;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/**
 * Large decorative blocks with a block entity; the dead robot plays its sound through AvisRobotEntity.
 */
public class AvisBig extends class_2383 implements class_2343 {
	public AvisBig(class_4970.class_2251 settings) {
		super(settings);
		// method_9515 below adds field_12481 to the builder, so the default state has that
		// property and field_11043 can be set on it.
		this.method_9590(this.method_9564().method_11657(class_2741.field_12481, class_2350.field_11043));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(class_2741.field_12481);
	}

	@Override
	public class_2680 method_9605(class_1750 ctx) {
		// The state from super is kept and only field_12481 changes, to the context direction
		// after method_10153.
		return super.method_9605(ctx).method_11657(class_2741.field_12481, ctx.method_8042().method_10153());
	}

	@Nullable
	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		// Every block of this class creates an AvisRobotEntity here, whatever block it is.
		return new AvisRobotEntity(pos, state);
	}

	@Nullable
	@Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
		// checkType compares the asked-for type with DEAD_ROBOT_ENTITY by identity and returns the
		// ticker on a match, otherwise null, so any other type gets no ticker.
		return BlockEntityHelper.checkType(type, AvisBlockEntities.DEAD_ROBOT_ENTITY, AvisRobotEntity::tick);
	}

	/**
	 * This static field runs registerBlock when the class is initialised, before any code can read
	 * it.
	 */
	public static final class_2248 DEAD_ROBOT_TEST = registerBlock("dead_robot_test", new AvisBig(class_4970.class_2251.method_9637().method_36557(1.5f).method_9626(class_2498.field_11533).method_22488()));

	public static class_2248 registerBlock(String name, class_2248 block) {
		// The item is registered before the block under the same id, and maxCount(1) lets it stack
		// to one.
		class_2378.method_10230(class_7923.field_41178, new class_2960("avis", name), new class_1747(block, new FabricItemSettings().maxCount(1)));
		return class_2378.method_10230(class_7923.field_41175, new class_2960("avis", name), block);
	}

	/**
	 * Empty: calling it only forces class initialisation, which runs the registration above.
	 */
	public static void registerBlocks() {

	}
}
