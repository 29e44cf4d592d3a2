// Stand-in for Minecraft's RenderSystem (host, not rebuilt): GL calls do nothing; the set shader, textures, colours and matrices are kept.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;

import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5944;
import net.minecraft.class_6854;
import net.minecraft.class_8251;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public final class RenderSystem {
	private static final class_4587 modelViewStack = new class_4587();
	private static Supplier<class_5944> shader = () -> null;
	private static final class_2960[] shaderTextures = new class_2960[12];
	private static final float[] shaderColor = {1, 1, 1, 1};
	private static final float[] shaderFogColor = {0, 0, 0, 0};
	private static float shaderFogStart;
	private static float shaderFogEnd;
	private static class_6854 shaderFogShape;
	private static Matrix4f projectionMatrix = new Matrix4f();
	private static Matrix4f savedProjectionMatrix = new Matrix4f();
	private static Matrix3f inverseViewRotationMatrix = new Matrix3f();

	private RenderSystem() {}

	/**
	 * This and the GL calls down to applyModelViewMatrix have empty bodies in this stub, while the
	 * real class changes the OpenGL state; here nothing is blended, depth-tested, culled or drawn.
	 */
	public static void enableBlend() {}
	public static void disableBlend() {}
	public static void defaultBlendFunc() {}
	public static void blendFunc(GlStateManager.class_4535 src, GlStateManager.class_4534 dst) {}
	public static void blendFuncSeparate(GlStateManager.class_4535 srcColor, GlStateManager.class_4534 dstColor, GlStateManager.class_4535 srcAlpha, GlStateManager.class_4534 dstAlpha) {}
	public static void enableDepthTest() {}
	public static void disableDepthTest() {}
	public static void depthMask(boolean mask) {}
	public static void colorMask(boolean red, boolean green, boolean blue, boolean alpha) {}
	public static void enableCull() {}
	public static void disableCull() {}
	public static void renderCrosshair(int size) {}
	public static void applyModelViewMatrix() {}

	public static class_4587 getModelViewStack() { return modelViewStack; }

	public static void setShader(Supplier<class_5944> program) { shader = program; }
	public static class_5944 getShader() { return shader.get(); }

	public static void setShaderTexture(int unit, class_2960 texture) { shaderTextures[unit] = texture; }

	public static void setShaderColor(float red, float green, float blue, float alpha) { shaderColor[0] = red; shaderColor[1] = green; shaderColor[2] = blue; shaderColor[3] = alpha; }
	public static void setShaderFogColor(float red, float green, float blue, float alpha) { shaderFogColor[0] = red; shaderFogColor[1] = green; shaderFogColor[2] = blue; shaderFogColor[3] = alpha; }
	public static void setShaderFogStart(float start) { shaderFogStart = start; }
	public static void setShaderFogEnd(float end) { shaderFogEnd = end; }
	public static void setShaderFogShape(class_6854 shape) { shaderFogShape = shape; }

	/**
	 * The vertex sorter is ignored in this stub, while the real method keeps it along with the
	 * matrix.
	 */
	public static void setProjectionMatrix(Matrix4f matrix, class_8251 vertexSorter) { projectionMatrix = new Matrix4f(matrix); }
	public static void backupProjectionMatrix() { savedProjectionMatrix = new Matrix4f(projectionMatrix); }
	public static void restoreProjectionMatrix() { projectionMatrix = new Matrix4f(savedProjectionMatrix); }
	public static void setInverseViewRotationMatrix(Matrix3f matrix) { inverseViewRotationMatrix = new Matrix3f(matrix); }
}
