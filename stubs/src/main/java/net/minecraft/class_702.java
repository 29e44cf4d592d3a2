// Stand-in for Minecraft's class_702 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

// the client's particles; a new one is made by the factory registered for its type, in the client's world
public class class_702 {
	private final List<class_703> particles = new ArrayList<>();
	// the stand-in has no atlas: factories get a provider without sprites
	private static final class_4002 NO_SPRITES = new class_4002() {
		@Override public class_1058 method_18138(int age, int maxAge) { return null; }
		@Override public class_1058 method_18139(class_5819 random) { return null; }
	};

	@SuppressWarnings({"unchecked", "rawtypes"})
	public class_703 method_3056(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
		ParticleFactoryRegistry.PendingParticleFactory pending = ParticleFactoryRegistry.getInstance().get((class_2396) parameters.method_10295());
		if (pending == null) return null;
		class_703 particle = ((class_707) pending.create(NO_SPRITES)).method_3090(parameters, class_310.method_1551().field_1687, x, y, z, velocityX, velocityY, velocityZ);
		if (particle != null) particles.add(particle);
		return particle;
	}
	// the client's tick of its particles: each ages and moves, the dead ones go (new ones made meanwhile wait for the next tick)
	public void method_3057() { for (class_703 particle : new ArrayList<>(particles)) particle.method_3070(); particles.removeIf(particle -> !particle.method_3086()); }
}
