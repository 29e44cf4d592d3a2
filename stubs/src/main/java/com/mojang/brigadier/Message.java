// Working replacement for Mojang's brigadier (not served by Maven Central): only the members this mod calls.
package com.mojang.brigadier;

public interface Message {
	String getString();
}
