/*
 * Builds pine canopies in two passes like the oak placer: first leaf clusters at every log with
 * open space above within a 5×5 column over the trunk's height, taller and wider near the bottom
 * so the tree tapers, then a short stack of shrinking discs from the attachment point upward. Low
 * clusters also add leaves one block below at random. Leaves only go into air or replaceable spots
 * through the leaves callback.
 */
package falcon.avis.worldgen.trees;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2338;
import net.minecraft.class_3746;
import net.minecraft.class_4643;
import net.minecraft.class_4647;
import net.minecraft.class_4648;
import net.minecraft.class_5819;
import net.minecraft.class_6017;

public class PineFoliagePlacer extends class_4647 {
    public static final Codec<PineFoliagePlacer> CODEC = RecordCodecBuilder.create(instance ->instance.group(
        class_6017.method_35004(0, 16).fieldOf("radius").forGetter(o -> o.field_21296),
        class_6017.method_35004(0, 16).fieldOf("offset").forGetter(o -> o.field_23753)
    ).apply(instance, PineFoliagePlacer::new));

    public PineFoliagePlacer(class_6017 radius, class_6017 offset) {
        super(radius, offset);
    }

    @Override
    protected class_4648<?> method_28843() {
        return AvisFoliageTypes.PINE_FOLIAGE;
    }

    @Override
    protected void method_23448(class_3746 level, class_4647.class_8179 leaves, class_5819 random,
            class_4643 config, int trunkHeight, class_4647.class_5208 attachment,
            int treeHeight, int foliageRadius, int offset) {
        class_2338 base = attachment.method_27388();

        // PineTrunkPlacer attaches at startPos plus height, so stepping down trunkHeight reaches
        // the first log and trunkTop is the attachment point.
        class_2338 trunkBottom = base.method_10087(trunkHeight); // bottom of the logs
        class_2338 trunkTop = trunkBottom.method_10086(trunkHeight); // top of the logs where leaves should start

        // logs (branches included) can sit around the trunk, so scan a radius of 2 around it.
        int logRadius = 2;

        for (int i = 0; i <= trunkHeight; i++) {
            int y = trunkBottom.method_10264() + i;

            for (int dx = -logRadius; dx <= logRadius; dx++ ) {
                for (int dz = -logRadius; dz <= logRadius; dz++) {

                    class_2338 logPos = new class_2338(
                        trunkBottom.method_10263() + dx,
                        y,
                        trunkBottom.method_10260() + dz
                    );

                    // only add a cluster around logs that have air above them.
                    
                    class_2338 abovePos = logPos.method_10084();
                    if (level.method_16358(logPos, state -> state.method_27852(config.field_21288.method_23455(random, logPos).method_26204())) &&
                        level.method_16358(abovePos, state -> state.method_26215() || state.method_45474())) {

                        // lower clusters are taller and wider
                        int tallness =
                            i <= 5 ? 4 :
                            i <= 9 ? 3 :
                            2;

                        int yStart = 0;
                        int yEnd = tallness / 2;
                        for (int cy = yStart; cy <= yEnd; cy++) {
                            // Base radius foliageRadius − 2 is widened by 2 up to layer 5 and by 1
                            // up to layer 9; foliageRadius 3 at layer 3 gives 3, so discs of
                            // radius 3, 2 and 1 at cy 0, 1 and 2.
                            int clusterRadius = foliageRadius - 2;
                            if (i <= 5) {
                                clusterRadius += 2;
                            } else if (i <= 9) {
                                clusterRadius += 1;
                            }
                            int r = clusterRadius - Math.abs(cy);
                            for (int rx = -r; rx <= r; rx++) {
                                for (int rz = -r; rz <= r; rz++) {
                                    if (rx * rx + rz * rz <= r * r) {
                                        class_2338 leafPos = logPos.method_10069(rx, cy, rz);
                                        if (level.method_16358(leafPos, s -> s.method_26215() || s.method_45474())) {
                                            // Up to layer 8 a coin flip adds a leaf one block
                                            // lower when that spot is open; its state is sampled
                                            // at leafPos rather than at the lower spot.
                                            if (i <= 8 && random.method_43056() &&
                                                level.method_16358(leafPos.method_10074(), s -> s.method_26215() || s.method_45474())) {
                                                leaves.method_49240(leafPos.method_10074(), config.field_29280.method_23455(random, leafPos));
                                            }
                                            leaves.method_49240(leafPos, config.field_29280.method_23455(random, leafPos));
                                        }
                                    }
                                }
                            }
                        }   

                    }

                }
            }
        }

        class_2338 leafCenter = trunkTop; // leaves start at the top of the trunk

        // draw layered discs of leaves, shrinking upwards
        int adjustedRadius = foliageRadius + random.method_43048(2) - 2;
        // adjustedRadius is foliageRadius − 2 or − 1, and there are 4 or 5 layers, each one
        // narrower. With foliageRadius 4 and both draws 1: radii 3, 2, 1, 0, and the lone top leaf
        // sits at trunkTop plus 3; with 5 layers the top radius is −1, so that layer is empty.
        int yt = random.method_43048(2) + 4;
        int yStart = 0;
        int yEnd = yStart + yt - 1;

        for (int y = yStart; y <= yEnd; y++) {
            int r = adjustedRadius - Math.abs(y);
            boolean isTopLayer = y == yEnd;

            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {

                    // Unlike the oak discs, the outer ring is kept here.
                    if ((dx * dx + dz * dz) <= r * r) {

                        thresholdStrip:
                        {
                            // never strip random blocks on the top layer
                            if (isTopLayer) break thresholdStrip;
                            
                            // chance to strip a leaf
                            float chance = 0.1F;

                            // The draw happens before the open-space check, and continue skips
                            // only this dz offset.
                            if (random.method_43057() < chance) continue;
                        }

                        class_2338 leafPos = leafCenter.method_10069(dx, y, dz);
                        if (level.method_16358(leafPos, s -> s.method_26215() || s.method_45474())) {
                            leaves.method_49240(leafPos, config.field_29280.method_23455(random, leafPos));
                        }
                    }

                }
            }
        }

    }

    @Override
    public int method_26989(class_5819 random, int trunkHeight, class_4643 config) {
        // Foliage height is 2 or 3.
        return 2 + random.method_43048(2);
    }

    @Override
    protected boolean method_23451(class_5819 random, int dx, int y, int dz, int radius, boolean giantTrunk) {
        // True for offsets strictly outside the sphere of the given radius.
        return (dx * dx) + (dz * dz) + (y * y) > radius * radius;
    }
}
