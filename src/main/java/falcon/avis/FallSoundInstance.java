/*
 * A class_1101 tied to one player, whose field_5442 starts at 0 and grows while the player stays
 * airborne. The tick stops the instance once the player is removed or method_24828() is true.
 */
package falcon.avis;

import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_1657;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class FallSoundInstance extends class_1101 {
    private final class_1657 playerEntity;
    private int ticksElapsed = 0;

    public FallSoundInstance(class_1657 playerEntity) {
        super(class_3417.field_14572, class_3419.field_15248, class_1113.method_43221());
        this.playerEntity = playerEntity;
        this.field_5446 = true;
        this.field_5451 = 0;
        this.field_5442 = 0;
    }

    @Override
    public boolean method_26273() {
        return !playerEntity.method_5701();
    }

    @Override
    public boolean method_4785() {
        return true;
    }

    // fades the volume in while the player is airborne, stops once they land or are removed
    @Override
    public void method_16896() {
        if (playerEntity.method_31481() || playerEntity.method_24828()) {
            this.method_24876();
            return;
        }
        ticksElapsed += 1;
        // Ramps linearly over 30 ticks to a ceiling of 0.68: tick 15 gives 0.34, and tick 30 and
        // every later tick stay at 0.68.
        this.field_5442 = Math.min(1, ((float) ticksElapsed / 30)) * 0.68f;
    }
}
