/*
 * Shows a sprite where a bullet hit an entity, at 2.5 times the inherited size. The nested Factory
 * builds one per spawn with a sprite from its provider.
 */
package falcon.avis.particle;

import net.minecraft.class_2400;
import net.minecraft.class_310;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class BulletHitParticle extends class_4003 {

    BulletHitParticle(class_638 clientWorld, double x, double y, double z, class_310 client) {
        super(clientWorld, x, y, z, 0, 0, 0);
        this.field_3844 = 1F;
        this.field_17867 *= 2.5F;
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
            BulletHitParticle bulletHitParticle = new BulletHitParticle(world, x, y, z, class_310.method_1551());
            bulletHitParticle.method_18140(this.spriteProvider);
            return bulletHitParticle;
        }
    }
}
