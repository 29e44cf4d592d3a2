// Stand-in for Fabric API's KeyBindingHelper (host, not rebuilt): keeps the registered key bindings.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_304;

public final class KeyBindingHelper {
	private KeyBindingHelper() {}

	/** The key bindings registered so far, in order. */
	public static final List<class_304> REGISTERED = new CopyOnWriteArrayList<>();

	public static class_304 registerKeyBinding(class_304 keyBinding) {
		REGISTERED.add(keyBinding);
		return keyBinding;
	}
}
