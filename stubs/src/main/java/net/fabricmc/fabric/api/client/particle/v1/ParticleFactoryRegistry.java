// Stand-in for Fabric API's ParticleFactoryRegistry (host, not rebuilt): keeps particle factories by particle type.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_4002;
import net.minecraft.class_707;

/**
 * Fabric API's registrations reach the game's particle manager, while this stub only keeps
 * factories in a map that get reads.
 */
public final class ParticleFactoryRegistry {
	private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();
	private final Map<class_2396<?>, PendingParticleFactory<?>> factories = new ConcurrentHashMap<>();

	private ParticleFactoryRegistry() {}

	public static ParticleFactoryRegistry getInstance() { return INSTANCE; }

	public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> factory) { factories.put(type, factory); }

	public <T extends class_2394> void register(class_2396<T> type, class_707<T> factory) { factories.put(type, (PendingParticleFactory<T>) provider -> factory); }

	/** The factory registered for the type, or null. */
	@SuppressWarnings("unchecked")
	public <T extends class_2394> PendingParticleFactory<T> get(class_2396<T> type) { return (PendingParticleFactory<T>) factories.get(type); }

	@FunctionalInterface
	public interface PendingParticleFactory<T extends class_2394> {
		class_707<T> create(class_4002 provider);
	}
}
