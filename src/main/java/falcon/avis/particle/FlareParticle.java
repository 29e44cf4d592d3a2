/*
 * Simulates a glowing flare and the trail particle it sheds. The flare starts at triple the spawn
 * velocity, falls and stops on landing. FlareParticle.method_3070 applies gravity and drag, then
 * calls its own method_3069, which sets the stopped and field_3845 flags that later ticks read.
 * Until tick 220 the flare spawns a FLARE_TRAIL on every other tick, passing -1.0 as the y
 * velocity when field_3845 is set, and FlareTrail.Factory turns that value into flareOnGround.
 */
package falcon.avis.particle;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_702;
import net.minecraft.class_703;
import net.minecraft.class_707;

@Environment(EnvType.CLIENT)
public class FlareParticle extends class_4003 {

	private final class_702 particleManager;
	private final class_4002 spriteProvider;
	/**
	 * Once method_3069 sets this flag, nothing clears it, so every later move is skipped.
	 */
	private boolean stopped;

	public FlareParticle(class_638 world, double x, double y, double z, class_243 velocity, class_4002 spriteProvider) {
		super(world, x, y, z, 0.0, 0.0, 0.0);
		this.spriteProvider = spriteProvider;
		this.particleManager = class_310.method_1551().field_1713;
		this.field_3847 = 280;
		this.field_17867 += 1.25f;
		this.field_3852 = velocity.method_10216() * 3.0;
		this.field_3869 = velocity.method_10214() * 3.0;
		this.field_3850 = velocity.method_10215() * 3.0;
		this.field_3862 = true;
	}

	@Override
	public void method_3070() {
		this.field_3858 = this.field_3874;
		this.field_3838 = this.field_3854;
		this.field_3856 = this.field_3871;

		// The counter is post-incremented, so removal happens on the call where it was already
		// 280, and the rest of the tick sees values of 1 or more.
		if (this.field_3866++ >= this.field_3847) {
			this.method_3085();
		} else {
			// Velocity y falls by 0.04 times field_3844 here and by another 0.01 at the end of the
			// tick.
			this.field_3869 -= 0.04 * (double) this.field_3844;
			this.method_3069(this.field_3852, this.field_3869, this.field_3850);

			// When field_28787 holds and the y position did not change, horizontal speed is
			// boosted by 1.1 before the field_28786 damping.
			if (this.field_28787 && this.field_3854 == this.field_3838) {
				this.field_3852 *= 1.1;
				this.field_3850 *= 1.1;
			}

			this.field_3852 *= this.field_28786;
			this.field_3869 *= this.field_28786;
			this.field_3850 *= this.field_28786;
			// During the first 40 ticks, while still rising, size grows by 0.1 per tick up to a
			// cap of 3.75.
			if (this.field_3866 <= 40 && this.field_3869 > 0.0D) this.field_17867 = Math.min(this.field_17867 + 0.1f, 3.75f);
			if (this.field_3866 <= 220) {
				// field_3847 is 280, which is even, so this check passes on even counter values
				// and spawns one trail every two ticks.
				if ((this.field_3866 + this.field_3847) % 2 == 0) {
					this.particleManager.method_3056(AvisParticleTypes.FLARE_TRAIL, this.field_3874,
							this.field_3854 + (this.field_3869 < 0.0 && this.field_3866 >= 60 && !this.stopped && !this.field_3845 ? 1 : 0),
							this.field_3871, 0.0, this.field_3845 ? -1.0 : 0.0, 0.0);
				}
			} else {
				// After tick 220 method_3083 gets field_3841 minus 0.033 and size shrinks by 0.1
				// per tick, both clamped at zero.
				this.method_3083(Math.max(this.field_3841 - 0.033f, 0.0f));
				this.field_17867 = Math.max(this.field_17867 - 0.1f, 0.0f);
			}
			if (this.field_3845) {
				this.field_3852 *= 0.699999988079071;
				this.field_3850 *= 0.699999988079071;
			}
			this.field_3869 -= 0.01;

			if (this.field_3866 == 0) {
				this.field_17867 = 0.33f;
			}
		}
	}

	public static final double MAX_SQUARED_COLLISION_CHECK_DISTANCE = class_3532.method_33723(100.0);

	@Override
	public void method_3069(double dx, double dy, double dz) {
		if(this.stopped) return;
		double d = dx;
		double e = dy;
		double f = dz;
		// Collision is resolved only for a nonzero move whose squared length is below
		// MAX_SQUARED_COLLISION_CHECK_DISTANCE; longer moves go through unchanged.
		if (this.field_3862 && (dx != 0.0 || dy != 0.0 || dz != 0.0) && dx * dx + dy * dy + dz * dz < MAX_SQUARED_COLLISION_CHECK_DISTANCE) {
			class_243 vec3d = class_1297.method_20736(null, new class_243(dx, dy, dz), this.method_3064(), this.field_3851, List.of());
			dx = vec3d.field_1352;
			dy = vec3d.field_1351;
			dz = vec3d.field_1350;
		}
		if (dx != 0.0 || dy != 0.0 || dz != 0.0) {
			this.method_3067(this.method_3064().method_989(dx, dy, dz));
			this.method_3072();
		}
		// A requested vertical move of at least 1e-5 that collision cut below 1e-5 marks the flare
		// stopped; field_3845 records that a downward move was changed.
		if (Math.abs(e) >= (double) 1.0E-5f && Math.abs(dy) < (double) 1.0E-5f) this.stopped = true;
		this.field_3845 = e != dy && e < 0.0;

		// Cut velocity on collision
		if (d != dx) {
			this.field_3852 = 0.0;
			this.field_3869 = 0.0;
			this.field_3850 = 0.0;
		}
		if (f != dz) {
			this.field_3852 = 0.0;
			this.field_3869 = 0.0;
			this.field_3850 = 0.0;
		}
	}

	@Override
	public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
		// Rendering is skipped until method_3070 has raised the counter above 1.
		if (this.field_3866 > 1) super.method_3074(vertexConsumer, camera, tickDelta);
	}

	public class_3999 method_18122() {
		return class_3999.field_17829;
	}

	public int method_3068(float tint) {
		return 0xf000f0;
	}

	@Environment(EnvType.CLIENT)
	public static class Factory implements class_707<class_2400> {

		private final class_4002 spriteProvider;

		public Factory(class_4002 spriteProvider) {
			this.spriteProvider = spriteProvider;
		}

		@Override
		public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z, double dx, double dy, double dz) {
			var particle = new FlareParticle(world, x, y, z, new class_243(dx, dy, dz), spriteProvider);
			particle.method_18140(spriteProvider);
			return particle;
		}
	}

	@Environment(EnvType.CLIENT)
	public static class FlareTrail extends class_4003 {

		private boolean flareOnGround;

		public FlareTrail(class_638 world, double x, double y, double z, boolean flareOnGround) {
			super(world, x, y, z, 0.0, 0.0, 0.0);
			// Spawn velocity is jittered by up to 0.015 either way on each axis, and position by
			// up to 0.15.
			this.field_3852 = (0.5f - this.field_3840.method_43057()) * 0.03;
			this.field_3869 = (0.5f - this.field_3840.method_43057()) * 0.03;
			this.field_3850 = (0.5f - this.field_3840.method_43057()) * 0.03;
			this.field_3874 += (0.5f - this.field_3840.method_43057()) * 0.3;
			this.field_3854 += (0.5f - this.field_3840.method_43057()) * 0.3;
			this.field_3871 += (0.5f - this.field_3840.method_43057()) * 0.3;
			this.field_3847 = 60;
			this.field_17867 += 1.2f;
			this.field_3862 = false;
			this.flareOnGround = flareOnGround;
		}

		@Override
		public void method_3070() {
			this.field_3858 = this.field_3874;
			this.field_3838 = this.field_3854;
			this.field_3856 = this.field_3871;
			// A trail from a landed flare moves an extra 0.1 upward each tick, though field_3869
			// itself is left unchanged.
			this.method_3069(this.field_3852, this.flareOnGround ? this.field_3869 + 0.1f : this.field_3869, this.field_3850);
			final float alphaProgress = ((float) this.field_3866 / (float) this.field_3847);
			this.method_3083(1.0F - alphaProgress);
			final float colorProgress = Math.min(this.field_3866 / 20.0F, 1.0F);
			final float base = 0.3F;
			// Red stays at 1 while green and blue rise from 0.3 to 1 over 20 ticks, so tick 10
			// gives 0.3 + 0.5 * 0.7 = 0.65.
			this.method_3084(1.0F, base + colorProgress * (1.0F - base), base + colorProgress * (1.0F - base));
			if (this.field_3866++ >= this.field_3847) this.method_3085();
		}

		public class_3999 method_18122() {
			return class_3999.field_17829;
		}

		@Override
		public int method_3068(float tint) {
			// Both 16-bit halves of 0xf000f0 are scaled by the remaining life, so tick 30 of 60
			// turns 0xf0 into 0x78 and returns 0x780078.
			final float progress = 1.0F - ((float) this.field_3866 / (float) this.field_3847);
			int full = 0xf000f0;
			int sky = full >> 16 & '\uffff';
			int block = full & '\uffff';
			int skyFade = (int) ((float) sky * progress);
			int blockFade = (int) ((float) block * progress);
			return skyFade << 16 | blockFade;
		}

		@Environment(EnvType.CLIENT)
		public static class Factory implements class_707<class_2400> {

			private final class_4002 spriteProvider;

			public Factory(class_4002 spriteProvider) {
				this.spriteProvider = spriteProvider;
			}

			@Override
			public class_703 method_3090(class_2400 parameters, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
				// Only an exact -1.0 y velocity, which FlareParticle sends when field_3845 is set,
				// marks the trail as coming from a landed flare.
				var particle = new FlareTrail(world, x, y, z, velocityY == -1.0);
				particle.method_18140(this.spriteProvider);
				return particle;
			}
		}
	}
}
