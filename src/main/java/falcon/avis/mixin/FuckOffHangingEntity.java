/*
 * Replaces the target's method_5749 so that it builds a block position from the integer tags
 * TileX, TileY and TileZ. It stores that position in field_7100 only when method_19771 accepts it
 * against the entity's method_24515 with radius 16.0.
 */
package falcon.avis.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1530;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_1530.class)
public abstract class FuckOffHangingEntity extends class_1297 {
    @Shadow protected class_2338 field_7100;

    public FuckOffHangingEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Overwrite
    public void method_5749(class_2487 nbt) {
        class_2338 blockPos = new class_2338(nbt.method_10550("TileX"), nbt.method_10550("TileY"), nbt.method_10550("TileZ"));
        // Ignore attachment positions that are too far from the entity
        if (!blockPos.method_19771(this.method_24515(), 16.0)) {
            // Returning here leaves field_7100 holding whatever value it had before.
            return;
        }
        this.field_7100 = blockPos;
    }

}
