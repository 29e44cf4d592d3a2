/*
 * Shows a sprite at a melee hit point, sized by the blood setting. The nested Factory builds one
 * per spawn and gives it a sprite from the provider it holds.
 */
package falcon.avis.particle;

import falcon.avis.ClientConfigManager;

import net.minecraft.class_2400;
import net.minecraft.class_310;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class MeleeHitParticle extends class_4003 {

    MeleeHitParticle(class_638 clientWorld, double x, double y, double z, class_310 client) {
        super(clientWorld, x, y, z, 0, 0, 0);
        this.field_3844 = 1F;
        // With getShowBlood false the scale becomes 0, so the particle still exists but is drawn
        // at zero size; otherwise it is 2.5 times the inherited value.
        this.field_17867 *= ClientConfigManager.getShowBlood() ? 2.5F : 0.0F;
    }

    public class_3999 method_18122() {
        return class_3999.field_17828;
    }

    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 defaultParticleType, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            // The velocity arguments are not passed on; every hit starts from the same zero
            // values.
            MeleeHitParticle hitParticle = new MeleeHitParticle(world, x, y, z, class_310.method_1551());
            hitParticle.method_18140(this.spriteProvider);
            return hitParticle;
        }
    }
}
