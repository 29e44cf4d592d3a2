// Stand-in for Minecraft's class_8110 (host, not rebuilt): a damage type as a data pack defines it.
package net.minecraft;

public record class_8110(String messageId, float exhaustion) {
}
