/*
 * Checks that the nearby_check placement modifier is registered under avis:nearby_check, and that
 * it drops a position with a given block within its radius on the same y while passing other
 * positions through unchanged. A world built mostly from null arguments holds one pine log, and
 * each call's stream is collected to a list. The second test checks that the codec writes the
 * block as its id and round-trips.
 */
package falcon.avis.worldgen.placement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.serialization.Codec;

import falcon.avis.block.AvisLog;
import falcon.avis.worldgen.AvisPlacementModifiers;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5444;
import net.minecraft.class_5819;
import net.minecraft.class_5820;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class NearbyPlacementModifierTest {
    @Test
    void dropsPositionsWithTheBlockWithinTheRadiusOnTheSameLevel() {
        assertSame(AvisPlacementModifiers.NEARBY_CHECK, class_7923.field_41148.method_10223(new class_2960("avis", "nearby_check")));
        class_3218 world = new class_3218(null, class_1937.field_25179, null, 0L, null);
        // The only block placed; every check measures from (13, 64, 10).
        world.method_8652(new class_2338(13, 64, 10), AvisLog.PINE_LOG.method_9564(), 3);
        NearbyPlacementModifier modifier = new NearbyPlacementModifier(AvisLog.PINE_LOG, 3);
        class_5444 context = new class_5444(world);
        class_5819 random = new class_5820(1);

        // This position is 3 off on both x and z, about 4.24 in a straight line, yet it is
        // dropped, so the radius 3 applies to each axis separately.
        assertEquals(List.of(), modifier.method_14452(context, random, new class_2338(10, 64, 13)).toList());
        class_2338 tooFar = new class_2338(9, 64, 10);
        // 4 off on x alone, beyond radius 3, so the position comes back unchanged as the only
        // element.
        assertEquals(List.of(tooFar), modifier.method_14452(context, random, tooFar).toList());
        class_2338 below = new class_2338(13, 63, 10);
        // Directly under the log but one level lower, so it is kept: only the same y counts.
        assertEquals(List.of(below), modifier.method_14452(context, random, below).toList());
    }

    @Test
    void codecWritesTheBlockById() {
        Codec<NearbyPlacementModifier> codec = AvisPlacementModifiers.NEARBY_CHECK.codec();
        Object encoded = codec.encodeStart(new NearbyPlacementModifier(AvisLog.PINE_LOG, 3)).getOrThrow();
        assertEquals(Map.of("block", "avis:pine_log", "radius", 3), encoded);
        // Parsing the encoded map and encoding again must give the same map.
        assertEquals(encoded, codec.encodeStart(codec.parse(encoded).getOrThrow()).getOrThrow());
    }
}
