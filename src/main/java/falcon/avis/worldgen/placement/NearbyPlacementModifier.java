/*
 * Placement step that keeps a candidate position only when the configured block is absent from a
 * square of the given radius on that position's own y level; otherwise it yields nothing, so later
 * steps never see the position. The codec reads the block from the block registry and the radius
 * as an integer.
 */
package falcon.avis.worldgen.placement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import falcon.avis.worldgen.AvisPlacementModifiers;

import java.util.stream.Stream;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_5444;
import net.minecraft.class_5819;
import net.minecraft.class_6797;
import net.minecraft.class_6798;
import net.minecraft.class_7923;

public class NearbyPlacementModifier extends class_6797 {
    public static final Codec<NearbyPlacementModifier> CODEC = RecordCodecBuilder.create(instance ->instance.group(
        class_7923.field_41175.method_39673().fieldOf("block").forGetter(modifier -> ((NearbyPlacementModifier) modifier).block),
        Codec.INT.fieldOf("radius").forGetter(modifier -> ((NearbyPlacementModifier) modifier).radius)
        ).apply(instance, NearbyPlacementModifier::new));

    private final class_2248 block;
    private final int radius;
    public NearbyPlacementModifier (class_2248 nearbyBlock, int placingRadius) {
        this.block = nearbyBlock;
        this.radius = placingRadius;
    }

    @Override
    public Stream<class_2338> method_14452(class_5444 context, class_5819 random, class_2338 pos) {
        // Checks (2·radius+1)² spots, 25 for radius 2, and stops at the first match; a negative
        // radius skips both loops, so the position is always kept.
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                class_2338 checkPos = pos.method_10069(dx, 0, dz);
                class_2680 state = context.method_34383().method_8320(checkPos);
                if (state.method_27852(block)) {
                    return Stream.empty();
                }
            }
        }
        return Stream.of(pos);
    }

    @Override
    public class_6798<?> method_39615() {
        return AvisPlacementModifiers.NEARBY_CHECK;
    }
}
