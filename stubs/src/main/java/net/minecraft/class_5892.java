// Stand-in for Minecraft's class_5892 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public record class_5892(int comp_2273, class_2561 comp_2275) implements class_2596<class_2602> {
}
