/*
 * Builds oak canopies in two passes. First it walks a 5×5 column around the trunk from bottom to
 * top and puts a small two-level leaf cluster at every spot holding a log with open space above,
 * so leaves gather around the branches OakTrunkPlacer adds. Then it stacks four to six leaf discs
 * at the attachment point, dropping each disc's outer ring and randomly thinning all but the top
 * layer. Leaves only go into air or replaceable spots, through the leaves callback.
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

public class OakFoliagePlacer extends class_4647 {

    /**
     * Both radius and offset are int providers limited to 0 through 16.
     */
    public static final Codec<OakFoliagePlacer> CODEC = RecordCodecBuilder.create(instance ->instance.group(
        class_6017.method_35004(0, 16).fieldOf("radius").forGetter(o -> o.field_21296),
        class_6017.method_35004(0, 16).fieldOf("offset").forGetter(o -> o.field_23753)
    ).apply(instance, OakFoliagePlacer::new));

    public OakFoliagePlacer(class_6017 radius, class_6017 offset) {
        super(radius, offset);
    }

    @Override
    protected class_4648<?> method_28843() { return AvisFoliageTypes.OAK_FOLIAGE; }

    @Override
    protected void method_23448(class_3746 level, class_4647.class_8179 leaves, class_5819 random,
            class_4643 config, int trunkHeight, class_4647.class_5208 attachment,
            int treeHeight, int foliageRadius, int offset) {

        class_2338 base = attachment.method_27388();

        // With OakTrunkPlacer's attachment at startPos plus height, stepping down trunkHeight
        // returns to startPos, and trunkTop is the attachment point again.
        class_2338 trunkBottom = base.method_10087(trunkHeight); // bottom of the logs
        class_2338 trunkTop = trunkBottom.method_10086(trunkHeight); // top of the logs where leaves should start

        // logs (branches included) can sit around the trunk, so scan a radius of 2 around it.
        int logRadius = 2;
        // Example: foliageRadius 5 gives leafRadius 2, so a cluster is a 13-spot disc at the log's
        // level and a 5-spot disc one level up; with foliageRadius 3 or less the lower disc is
        // only the log's own spot, which is not open, and the upper disc is empty.
        int leafRadius = foliageRadius - 3;

        for (int i = 0; i <= trunkHeight; i++) {
            int y = trunkBottom.method_10264() + i;

            for (int dx = -logRadius; dx <= logRadius; dx++) {
                for (int dz = -logRadius; dz <= logRadius; dz++) {

                    class_2338 logPos = new class_2338(
                        trunkBottom.method_10263() + dx,
                        y,
                        trunkBottom.method_10260() + dz
                    );

                    // only add a cluster around logs that have air above them.
                    
                    class_2338 abovePos = logPos.method_10084();
                    // Only the block type is compared, using a state freshly sampled from the
                    // trunk provider at this spot, so trunk and branch logs both count; each
                    // sample also draws from random.
                    if (level.method_16358(logPos, state -> state.method_27852(config.field_21288.method_23455(random, logPos).method_26204())) &&
                        level.method_16358(abovePos, state -> state.method_26215() || state.method_45474())) {
                        
                        // radius shrinks with each layer above the log
                        int tallness = 2;
                        int yStart = 0;
                        // tallness 2 gives yEnd 1, so a cluster covers the log's level and the one
                        // above.
                        int yEnd = tallness / 2;

                        for (int dy = yStart; dy <= yEnd; dy++)
                        {
                            int actualLeafRadius = leafRadius - Math.abs(dy);

                            for (int clusterRx = -actualLeafRadius; clusterRx <= actualLeafRadius; clusterRx++) {
                                for (int clusterRz = -actualLeafRadius; clusterRz <= actualLeafRadius; clusterRz++) {

                                    if (clusterRx * clusterRx + clusterRz * clusterRz <= actualLeafRadius * actualLeafRadius)
                                    {
                                        class_2338 leafPos = logPos.method_10069(clusterRx, dy, clusterRz);

                                        // only place leaves on air spaces
                                        if (level.method_16358(leafPos, blockState -> blockState.method_26215() || blockState.method_45474())) {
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

        // draw layered discs of leaves
        int radius = foliageRadius + (1 + random.method_43048(1));
        // The bound-1 draw above is always 0, so radius is foliageRadius plus 1. tallness 4 spans
        // y −2 to 1, 5 spans −2 to 2 and 6 spans −3 to 2 around trunkTop, and each layer shrinks
        // by its distance from y 0.
        int tallness = random.method_43048(3) + 4;
        int yStart = -(tallness / 2);
        int yEnd = yStart + tallness - 1;

        for (int y = yStart; y <= yEnd; y++) {
            int currentRadius = radius - Math.abs(y);
            boolean isTopLayer = y == yEnd;

            for (int dx = -currentRadius; dx <= currentRadius; dx++) {
                for (int dz = -currentRadius; dz <= currentRadius; dz++) {

                    int distSqr = dx * dx + dz * dz;
                    // The stricter test keeps distSqr below maxDistSqr − 1: at currentRadius 4,
                    // offsets at 15 or 16 such as (4, 0) are dropped while (3, 2) at 13 stays.
                    int maxDistSqr = currentRadius * currentRadius;

                    // skip the outer ring of the disc
                    if (distSqr <= maxDistSqr && distSqr < maxDistSqr - 1) {

                        thresholdStrip:
                        {
                            // never strip random blocks on the top layer
                            if (isTopLayer) break thresholdStrip;
                            
                            // chance to strip a leaf
                            float chance = 0.1F;

                            // The 10 percent draw happens before the open-space check, and
                            // continue skips only this dz offset.
                            if (random.method_43057() < chance) continue;
                        }

                        class_2338 leafPos = leafCenter.method_10069(dx, y, dz);

                        // only place leaves on air spaces
                        if (level.method_16358(leafPos, blockState -> blockState.method_26215() || blockState.method_45474())) {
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
        // True for offsets strictly outside the sphere: with radius 3, (2, 1, 2) sums to 9 and is
        // kept, while (2, 2, 2) sums to 12 and is excluded.
        return (dx * dx) + (dz * dz) + (y * y) >  radius * radius;
    }

}
