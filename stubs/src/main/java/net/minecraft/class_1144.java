// Stand-in for Minecraft's class_1144 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1144 {
	private final java.util.Set<class_1113> playing = new java.util.LinkedHashSet<>();
	public void method_4873(class_1113 sound) { playing.add(sound); }
	public void method_4870(class_1113 sound) { playing.remove(sound); }
	public boolean method_4877(class_1113 sound) { return playing.contains(sound); }
	public void method_4881() { playing.clear(); }
}
