// Stand-in for Minecraft's class_7225 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_7225<T> extends class_7871<T> {
	// the stand-in's registry lookups answer by key only; listing keys is left to real wrappers
	default java.util.stream.Stream<class_5321<T>> method_46754() { throw new UnsupportedOperationException("this lookup cannot list its keys"); }
}
