// Stand-in for Minecraft's GlStateManager (host, not rebuilt): only the blend factor enums this mod names.
package com.mojang.blaze3d.platform;

public class GlStateManager {
	public enum class_4535 {
		DST_ALPHA, ONE, ONE_MINUS_DST_COLOR, SRC_COLOR
	}

	public enum class_4534 {
		ONE_MINUS_SRC_ALPHA, ONE_MINUS_SRC_COLOR, ZERO
	}
}
