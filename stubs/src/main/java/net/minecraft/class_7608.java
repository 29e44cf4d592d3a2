// Stand-in for Minecraft's class_7608 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_7608 {
	public record class_7824(String comp_1090) {
	}
}
