// Stand-in for Minecraft's class_4597 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_4597 {
	class_4588 getBuffer(class_1921 layer);
	class class_4598 implements class_4597 {
		private final class_287 buffer = new class_287();
		@Override public class_4588 getBuffer(class_1921 layer) { return buffer; }
	}
}
