/*
 * Grows oak trunks: it stacks height logs straight up from startPos and, from the sixth log on,
 * may push a short branch out sideways. A branch block goes in only where the spot is air and
 * neither it nor the blocks above and below read as the checked log block, and log states are
 * turned along the branch. One attachment is returned just above the top log, which
 * OakFoliagePlacer measures the trunk from.
 */
package falcon.avis.worldgen.trees;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3746;
import net.minecraft.class_4643;
import net.minecraft.class_4647;
import net.minecraft.class_5141;
import net.minecraft.class_5142;
import net.minecraft.class_5819;

public class OakTrunkPlacer extends class_5141 {
    /**
     * The shared trunk codec fields supply the three height values the constructor takes.
     */
    public static final Codec<OakTrunkPlacer> CODEC = RecordCodecBuilder.create(instance ->
        method_28904(instance).apply(instance, OakTrunkPlacer::new));

    public OakTrunkPlacer (int baseHeight, int firstRandomHeight, int secondRandomHeight) {
        super(baseHeight, firstRandomHeight, secondRandomHeight);
    }

    @Override
    protected class_5142<?> method_28903() {
        return AvisTrunkTypes.OAK_TRUNK;
    }

    @Override
    public List<class_4647.class_5208> method_26991 (class_3746 level, BiConsumer<class_2338, class_2680> replacer, class_5819 random, int height, class_2338 startPos, class_4643 config) {
        for (int i = 0; i < height; i++) {
            class_2338 pos = startPos.method_10086(i);
            replacer.accept(pos, config.field_21288.method_23455(random, pos));

            // Logs 0 to 4 never branch; with height 8 only logs 5, 6 and 7 can.
            if (i <= 4) continue;

            // 75 percent chance of a branch in one of the four horizontal directions, two blocks
            // long a third of the time and one block otherwise.
            if (random.method_43057() < 0.75F) {
                class_2350 direction = class_2350.method_10139(random.method_43048(4));
                int dd = random.method_43057() < 0.33F ? 2 : 1;
                for (int d = 1; d <= dd; d++) {
                    class_2338 branchPos = pos.method_10079(direction, d);
                    boolean collide =
                        level.method_16358(branchPos, states -> states.method_27852(class_2246.field_10431)) ||
                        level.method_16358(branchPos.method_10084(), states -> states.method_27852(class_2246.field_10431)) ||
                        level.method_16358(branchPos.method_10074(), states -> states.method_27852(class_2246.field_10431));

                    if (!collide && level.method_16358(branchPos, states -> states.method_26215()))
                    {
                        class_2680 state = config.field_21288.method_23455(random, branchPos);
                        
                        // Only states that carry the axis property are turned to lie along the
                        // branch direction.
                        if (state.method_28498(class_2741.field_12496)) {
                            state =  state.method_11657(class_2741.field_12496, direction.method_10166());
                        }

                        replacer.accept(branchPos, state);
                    }

                }

            }
        }

        // Radius 0 and not a giant trunk.
        return List.of(
            new class_4647.class_5208(
                startPos.method_10086(height),
                0,
                false
            )
        );
    }

}
