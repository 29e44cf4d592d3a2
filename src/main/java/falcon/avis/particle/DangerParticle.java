/*
 * Defines a particle that never moves; its size grows with distance from client.field_1724, it
 * lives for 60 calls of method_3070 and fades field_3841 over its last 15. The Factory ignores the
 * spawn velocity and always passes the current class_310.method_1551() instance.
 */
package falcon.avis.particle;

import falcon.avis.AvisUtil;

import net.minecraft.class_238;
import net.minecraft.class_2400;
import net.minecraft.class_310;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class DangerParticle extends class_4003 {

	DangerParticle(class_638 world, double x, double y, double z, class_310 client) {
		super(world, x, y, z, 0.0, 0.0, 0.0);
		// Size is sqrt(method_5649(x, y, z)) / 25 + 0.25, so 2500 gives 50 / 25 + 0.25 = 2.25;
		// with no field_1724 the inherited size stays.
		if (client.field_1724 != null) field_17867 = (float) (Math.sqrt(client.field_1724.method_5649(x, y, z)) / 25.0) + 0.25f;
		field_3847 = 60;
		field_3852 = field_3869 = field_3850 = 0.0;
		field_3844 = 0.0f;
		field_3862 = false;
		method_3067(new class_238(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D));
		method_3063(x, y, z);
		field_3858 = this.field_3874;
		field_3838 = this.field_3854;
		field_3856 = this.field_3871;
	}

	public class_3999 method_18122() {
		return AvisUtil.PARTICLE_SHEET_ALWAYS_RENDER;
	}

	public int method_3068(float tint) {
		return 0xf000f0;
	}

	public void method_3070() {
		if (++field_3866 >= field_3847) method_3085();
		// From tick 45 field_3841 is divided by 1.1 on each tick and snaps to 0 once it reaches
		// 0.1.
		if (field_3866 >= 45) field_3841 /= 1.1f;
		if (field_3841 <= 0.1f) field_3841 = 0.0f;
	}

	public static class Factory implements class_707<class_2400> {

		private final class_4002 spriteProvider;

		public Factory(class_4002 spriteProvider) {
			this.spriteProvider = spriteProvider;
		}

		@Override
		public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z, double dx, double dy, double dz) {
			var particle = new DangerParticle(world, x, y, z, class_310.method_1551());
			particle.method_18140(spriteProvider);
			return particle;
		}
	}
}
