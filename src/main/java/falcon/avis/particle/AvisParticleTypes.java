/*
 * Creates eight particle type constants through Fabric's FabricParticleTypes.simple; the first six
 * pass true for its always-spawn flag, while MELEE_HIT and METAL_HIT use the no-argument form.
 */
package falcon.avis.particle;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2400;

public class AvisParticleTypes {

	public static final class_2400 FLASH = FabricParticleTypes.simple(true);

	public static final class_2400 FLARE = FabricParticleTypes.simple(true);
	/**
	 * FlareParticle spawns FLARE_TRAIL while it flies, and the trail's factory reads the spawn's y
	 * velocity as a ground flag.
	 */
	public static final class_2400 FLARE_TRAIL = FabricParticleTypes.simple(true);

	public static final class_2400 PING = FabricParticleTypes.simple(true);
	public static final class_2400 BULLET_HIT = FabricParticleTypes.simple(true);
	public static final class_2400 DANGER = FabricParticleTypes.simple(true);

	public static final class_2400 MELEE_HIT = FabricParticleTypes.simple();
	public static final class_2400 METAL_HIT = FabricParticleTypes.simple();

}
