// Stand-in for Minecraft's class_7438 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public record class_7438(java.util.UUID comp_1099, int comp_1100, class_7469 comp_1101, class_7608.class_7824 comp_1102, class_2561 comp_1103, class_7649 comp_1104, class_2556.class_7603 comp_1105) implements class_2596<class_2602> {
}
