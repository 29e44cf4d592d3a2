// Stand-in for Fabric API's ColorProviderRegistry (host, not rebuilt): keeps a colour provider per block / item.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_322;
import net.minecraft.class_326;

/**
 * Unlike Fabric API, this stub has no get, so stored providers are never read back.
 */
public final class ColorProviderRegistry<T, Provider> {
	public static final ColorProviderRegistry<class_1935, class_326> ITEM = new ColorProviderRegistry<>();
	public static final ColorProviderRegistry<class_2248, class_322> BLOCK = new ColorProviderRegistry<>();
	private final Map<T, Provider> providers = new ConcurrentHashMap<>();

	private ColorProviderRegistry() {}

	@SafeVarargs
	public final void register(Provider provider, T... objects) {
		for (T object : objects) providers.put(object, provider);
	}
}
