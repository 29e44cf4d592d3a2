/*
 * Block positions map to regions 1024 blocks wide, with flooring for negatives: z = 1024 starts
 * region 1 and z = -1024 starts region -1. A region's start block maps back to that same region,
 * and the end block of region (-1, 2) is (-1, 0, 3071), where 3071 = 3 * 1024 - 1.
 */
package falcon.avis;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_2338;
import org.junit.jupiter.api.Test;

class RegionPosTest {
    @Test
    void blockPositionsFallInTheirThousandTwentyFourBlockRegion() {
        assertEquals(new RegionPos(0, 1), new RegionPos(new class_2338(1023, 64, 1024)));
        assertEquals(new RegionPos(-1, -1), new RegionPos(new class_2338(-1, 0, -1024)));
        RegionPos region = new RegionPos(-1, 2);
        assertEquals(region, new RegionPos(RegionPos.getStartBlockPos(region)));
        assertEquals(new class_2338(-1, 0, 3071), RegionPos.getEndBlockPos(region));
    }
}
