/*
 * Defines a chest block backed by OakChestEntity and registers the block and its item as
 * avis:oak_chest when the class initializes. Placement sets the facing and the waterlogged flag.
 * Neighbor updates keep water ticking while the block is waterlogged. Opening builds a menu over
 * the entity at the position. Separate client and server tickers drive the lid and the loot logic.
 */
package falcon.avis.block;

import falcon.avis.block.entity.AvisBlockEntities;
import falcon.avis.block.entity.OakChestEntity;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1707;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1814;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2745;
import net.minecraft.class_2960;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3908;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_747;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class OakChest  extends class_2281 {
    public OakChest(class_4970.class_2251 settings) {
        // The entity type is passed as a supplier so it is read only when a block entity is
        // created. OAK_CHEST is built while AvisBlockEntities may still be initializing, before
        // OAK_CHEST_ENTITY is assigned.
        super(settings, () -> AvisBlockEntities.OAK_CHEST_ENTITY);
        this.method_9590(this.field_10647.method_11664().method_11657(field_10768, class_2350.field_11043).method_11657(field_10770, class_2745.field_12569).method_11657(field_10772, false));

    }

    /**
     * Returns null when the entity at pos is not an OakChestEntity, so nothing opens. Otherwise
     * the factory builds a container view over that chest, titled by the key
     * avis.container.oak_chest.
     */
    @Override
    public class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) {
        class_2586 blockEntity = world.method_8321(pos);
        if (blockEntity instanceof OakChestEntity chest) {
            return new class_747((syncId, inv, player) -> {
                return class_1707.method_19245(syncId, inv, chest);
            }, class_2561.method_43471("avis.container.oak_chest"));
        } else  {
            return null;
        }
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new OakChestEntity(pos, state);
    }

    /**
     * The client uses the parent's lid ticker; the server runs OakChestEntity.lootTick instead.
     * method_31618 returns a ticker only when type matches method_31641(), so other entity types
     * get none.
     */
    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        if (world.field_9236) {
            return class_2281.method_31618(type, this.method_31641(), (world2, pos, state2, blockEntity) -> class_2595.method_31670(world2, pos, state2, (class_2595)blockEntity));
        } else {
            return class_2281.method_31618(type, this.method_31641(), (world2, pos, state2, blockEntity) -> OakChestEntity.lootTick(world2, pos, state2, (class_2595)blockEntity));
        }
    }

    /**
     * Facing is opposite the placer's horizontal direction, so the front points back at the
     * player. Waterlogged is true only if the target position holds field_15910. No neighbors are
     * checked, so the chest type stays at the default.
     */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_3610 fluidState = ctx.method_8045().method_8316(ctx.method_8037());
        return (class_2680)((class_2680)this.method_9564().method_11657(field_10768, ctx.method_8042().method_10153()))
                .method_11657(field_10772, fluidState.method_15772() == class_3612.field_15910);

    }

    /**
     * While waterlogged, every neighbor change schedules a water tick after water's own delay; the
     * parent then finishes the update.
     */
    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        if ((Boolean)state.method_11654(field_10772)) {
            world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }

        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }


    public static final class_2248 OAK_CHEST = registerBlock("oak_chest", new OakChest(
            class_4970.class_2251.method_9637().method_9626(class_2498.field_11547).method_36557(1.0f)), class_1814.field_8907);

    public static class_2248 registerBlock(String name, class_2248 block, class_1814 rarity) {
        class_2378.method_10230(class_7923.field_41178, new class_2960("avis", name),
                new class_1747(block, new FabricItemSettings().rarity(rarity)));
        return class_2378.method_10230(class_7923.field_41175, new class_2960("avis", name), block);
    }


    /**
     * The body is empty, but calling it forces this class to initialize, which runs the OAK_CHEST
     * registration.
     */
    public static void registerBlocks() {

    }
}
