/*
 * A gem chest that starts locked and is opened with one Topaz. Using it while LOCKED either spends
 * a Topaz and clears the lock on both the block state and the GemChestEntity, or only warns the
 * player. Once unlocked, use falls through to GemChest. LOCKED also sets the light level. The item
 * tooltip reads a locked flag from the stack's nbt.
 */
package falcon.avis.block;

import falcon.avis.block.entity.GemChestEntity;
import falcon.avis.item.AvisItem;

import java.util.List;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class RareGemChest extends GemChest {
    public RareGemChest(class_4970.class_2251 settings) {
        super(settings, true);
    }


    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {

        // This runs on both client and server, so the state change happens on each side. Sounds
        // and messages are sent only from the server, so each plays once.
        if (state.method_11654(LOCKED)) {
            class_1799 held = player.method_5998(hand);

            // Only the item is compared, so any Topaz stack works whatever its nbt.
            if (held.method_31574(AvisItem.TOPAZ)) {

                // Creative players keep their Topaz.
                if (!player.method_7337()) {
                    held.method_7934(1);
                }

                // Flag 3 notifies neighbors and sends the new state to clients. The entity's flag
                // is cleared too, so the two stay in agreement.
                world.method_8652(pos, state.method_11657(LOCKED, false), 3);
                if (world.method_8321(pos) instanceof GemChestEntity blockEntity) {
                    blockEntity.setLocked(false);
                }

                if (!world.field_9236) {
                    world.method_8396(null, pos, class_3417.field_43154, class_3419.field_15248, 1.0f, 1.0f);
                    world.method_8396(null, pos, class_3417.field_26944, class_3419.field_15248, 0.45f, 1.0f);
                    world.method_8396(null, pos, class_3417.field_14574, class_3419.field_15248, 0.75f, 1.0f);
                    // Passing true shows the text in the action bar rather than in chat.
                    player.method_7353(class_2561.method_43470("Chest unlocked!").method_27694(style -> style.method_10977(class_124.field_1075)), true);

                }

            } else {

                if (!world.field_9236) {
                    world.method_8396(null, pos, class_3417.field_26982, class_3419.field_15248, 0.33f, 1.0f);
                    player.method_7353(class_2561.method_43470("You need a Topaz.").method_27694(style -> style.method_10977(class_124.field_1061)), true);
                }

            }

            // Both outcomes of a locked use return field_5812, so the use counts as handled and
            // the parent's opening logic never runs while locked.
            return class_1269.field_5812;

        } else {
            return super.method_9534(state, world, pos, player, hand, hit);
        }

    }

    /**
     * A stack with no nbt or no locked key shows Locked; only an explicit locked=false shows
     * Unlocked.
     */
    @Override
    public void method_9568(class_1799 stack, @Nullable class_1922 world, List<class_2561> tooltip, class_1836 options) {
        boolean locked = true;
        if (stack.method_7985() && stack.method_7969().method_10545("locked")) {
            locked = stack.method_7969().method_10577("locked");
        }

        if (locked) {
            tooltip.add(class_2561.method_43470("Locked").method_27694(style -> style.method_10977(class_124.field_1061)));
        } else {
            tooltip.add(class_2561.method_43470("Unlocked").method_27694(style -> style.method_10977(class_124.field_1075)));

        }
    }
    /**
     * This is the luminance function given to the settings below, evaluated per state: locked
     * gives 0 and unlocked gives 4.
     */
    public static int getLuminance(class_2680 currentBlockState) {
        boolean locked = currentBlockState.method_11654(LOCKED);
        int luminance = locked ? 0 : 4;

        return luminance;
    }
    /**
     * Hardness 4.0, resistance 3600000, sound group field_29036 and rarity field_8904; light comes
     * from getLuminance.
     */
    public static final class_2248 RARE_GEM_CHEST = registerBlock("topaz_chest", new RareGemChest(class_4970.class_2251.method_9637().method_36557(4.0f).method_36558(3600000.0F).method_9626(class_2498.field_29036).method_9631(RareGemChest::getLuminance)), class_1814.field_8904);

    /**
     * Registers the item and then the block under the same id avis:name, and returns the block for
     * the static field.
     */
    public static class_2248 registerBlock(String name, class_2248 block, class_1814 rarity) {
        class_2378.method_10230(class_7923.field_41178, new class_2960("avis", name),
                new class_1747(block, new FabricItemSettings().rarity(rarity)));
        return class_2378.method_10230(class_7923.field_41175, new class_2960("avis", name), block);
    }

    /**
     * The body is empty; a call only forces class initialization, which registers RARE_GEM_CHEST.
     */
    public static void registerBlocks() {

    }
}
