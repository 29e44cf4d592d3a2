/*
 * Grows pine trunks: it stacks height logs from startPos and adds branch rings at three or four
 * evenly spaced levels above y 5, reaching out in all four horizontal directions. Each branch
 * block needs air and no pine log at, above or below it, and log states are turned along the
 * branch axis. The single attachment sits just above the top log, where PineFoliagePlacer starts
 * its discs.
 */
package falcon.avis.worldgen.trees;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import falcon.avis.block.AvisLog;

import java.util.List;
import java.util.function.BiConsumer;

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

public class PineTrunkPlacer extends class_5141 {
    public static final Codec<PineTrunkPlacer> CODEC = RecordCodecBuilder.create(instance ->
        method_28904(instance).apply(instance, PineTrunkPlacer::new));

    public PineTrunkPlacer (int baseHeight, int firstRandomHeight, int secondRandomHeight) {
        super(baseHeight, firstRandomHeight, secondRandomHeight);
    }

    @Override
    protected class_5142<?> method_28903() {
        return AvisTrunkTypes.PINE_TRUNK;
    }

    @Override
    public List<class_4647.class_5208> method_26991 (class_3746 level, BiConsumer<class_2338, class_2680> replacer, class_5819 random, int height, class_2338 startPos, class_4643 config) {
        // spread 3 or 4 branch levels evenly over the trunk above y = 5.
        int layers = 3 + random.method_43048(2);
        // Example: height 15 with 3 layers gives yRange 10 and spacing 2.5, so levels 5 +
        // round(2.5) = 8, 10 and 5 + round(7.5) = 13. Short trunks get a range of at least 1;
        // there levels bunch near 5 and may repeat, and any level at or above height is never
        // reached.
        int yRange = height - 5;
        if (yRange <= 0) yRange = 1;
        float spacing = (float) yRange / (layers + 1);

        int[] branchLevels = new int[layers];
        for (int i = 0; i < layers; i++) {
            branchLevels[i] = 5 + Math.round(spacing * (i + 1));
        }

        for (int y = 0; y < height; y++) {
            class_2338 pos = startPos.method_10086(y);
            replacer.accept(pos, config.field_21288.method_23455(random, pos));

            // Each y is compared with every level, so a repeated level runs the branch step twice.
            for (int branchY : branchLevels) {
                if (y == branchY) {

                    for (int dirIndex = 0; dirIndex < 4; dirIndex++) {
                        class_2350 direction = class_2350.method_10139(dirIndex);
                        // Branches at y 6 or lower are two blocks long, higher ones one block.
                        int firstBranchLength = y <= 6 ? 2 : 1;
                        for (int d = 1; d <= firstBranchLength; d++) {
                            class_2338 branchPos = pos.method_10079(direction, d);
                            boolean collide =
                                level.method_16358(branchPos, s -> s.method_27852(AvisLog.PINE_LOG)) ||
                                level.method_16358(branchPos.method_10084(), s -> s.method_27852(AvisLog.PINE_LOG)) ||
                                level.method_16358(branchPos.method_10074(), s -> s.method_27852(AvisLog.PINE_LOG));
                            if (!collide && level.method_16358(branchPos, s -> s.method_26215())) {
                                class_2680 state = config.field_21288.method_23455(random, branchPos);
                                // Only states that carry the axis property are turned to lie along
                                // the branch direction.
                                if (state.method_28498(class_2741.field_12496)) {
                                    state = state.method_11657(class_2741.field_12496, direction.method_10166());
                                }
                                replacer.accept(branchPos, state);
                            }
                        }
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
