/*
 * Draws a textured sphere in the sky and suppresses the star field. On the first sky render,
 * createSkyboxBuffer tessellates an 8 by 8 latitude/longitude sphere into a static vertex buffer
 * that is then reused. Each later frame, addMilkyWay draws that buffer with the milky-way texture,
 * faded by AvisUtil.nightSkyTransition and by the world's method_8430 value. noVanillaStars makes
 * the star builder return a buffer holding a single vertex at the origin.
 */
package falcon.avis.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import falcon.avis.AvisUtil;

import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_291;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_757;
import net.minecraft.class_761;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_761.class)
public class NightSkyMixin {
	/**
	 * Instance field on the mixed-in renderer, filled when the renderer is constructed;
	 * addMilkyWay reads its world each frame.
	 */
	class_310 client = class_310.method_1551();

	/**
	 * Band counts set the sphere's resolution and must match uvStep in createSkyboxBuffer: 8 bands
	 * times 0.125 spans the full 0 to 1 texture range.
	 */
	@Unique private static int latitudeBands = 8;
	@Unique private static int longitudeBands = 8;

	@Unique private static final class_2960 MILKY_WAY_TEXTURE = new class_2960("avis:textures/environment/milky_waytest.png");
	@Unique
	private static void createSkyboxBuffer() {
		class_289 tess = class_289.method_1348();
		class_287 bb = tess.method_1349();
		bb.method_1328(class_293.class_5596.field_27382, class_290.field_1585);

		// A negative radius reflects every vertex through the centre compared with a positive one.
		float skyboxRadius = -100;
		float uvStep = 0.125f;

		for(int lat = 0; lat < latitudeBands; lat++) {
			// Theta runs from 0 at one pole to pi at the other, and phi makes a full turn; for
			// example, lat 2 covers theta from pi/4 to 3pi/8.
			double theta1 = lat * Math.PI / latitudeBands;
			double theta2 = (lat + 1) * Math.PI / latitudeBands;

			for(int lon = 0; lon < longitudeBands; lon++) {
				double phi1 = lon * 2 * Math.PI / longitudeBands;
				double phi2 = (lon + 1) * 2 * Math.PI / longitudeBands;

				quad(bb, skyboxRadius, theta1, theta2, phi1, phi2, lat, lon, uvStep);
			}
		}

		// Uploads the finished vertices once into a static-usage buffer and then unbinds it;
		// addMilkyWay binds it again before each draw.
		SKYBOX_BUFFER = new class_291(class_291.class_8555.field_44793);
		SKYBOX_BUFFER.method_1353();
		SKYBOX_BUFFER.method_1352(bb.method_1326());
		class_291.method_1354();
	}

	@Unique private static class_291 SKYBOX_BUFFER;

	@Unique
	private static void quad(class_287 buffer, float r, double t1, double t2, double p1, double p2, int lat, int lon, float uv) {
		float u1 = lon * uv;
		float v1 = lat * uv;
		float u2 = (lon + 1) * uv;
		float v2 = (lat + 1) * uv;
		// Spherical to Cartesian conversion: x = r sin t cos p, y = r cos t, z = r sin t sin p, so
		// y is the polar axis.
		buffer.method_22912((float) (r * Math.sin(t1) * Math.cos(p1)), (float)(r * Math.cos(t1)), (float)(r * Math.sin(t1) * Math.sin(p1))).method_22913(u1, v1).method_1344();
		buffer.method_22912((float) (r * Math.sin(t1) * Math.cos(p2)), (float)(r * Math.cos(t1)), (float)(r * Math.sin(t1) * Math.sin(p2))).method_22913(u2, v1).method_1344();
		buffer.method_22912((float) (r * Math.sin(t2) * Math.cos(p2)), (float)(r * Math.cos(t2)), (float)(r * Math.sin(t2) * Math.sin(p2))).method_22913(u2, v2).method_1344();
		buffer.method_22912((float) (r * Math.sin(t2) * Math.cos(p1)), (float)(r * Math.cos(t2)), (float)(r * Math.sin(t2) * Math.sin(p1))).method_22913(u1, v2).method_1344();
	}

	@Inject(method = "renderSky(Lnet/minecraft/client/util/math/MatrixStack;Lorg/joml/Matrix4f;FLnet/minecraft/client/render/Camera;ZLjava/lang/Runnable;)V",
		at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/systems/RenderSystem;setShader(Ljava/util/function/Supplier;)V", shift = At.Shift.BEFORE, ordinal = 1))
	public void addMilkyWay(class_4587 matrices, Matrix4f projectionMatrix, float tickDelta, class_4184 camera, boolean thickFog, Runnable fogCallback, CallbackInfo ci) {
		float skyAngle = client.field_1687.method_30274(tickDelta);
		// Alpha is the night-sky transition for the current sky angle scaled by one minus
		// method_8430, so the sphere fades to nothing as that value reaches 1.
		float alpha = AvisUtil.nightSkyTransition(skyAngle) * (1 - client.field_1687.method_8430(tickDelta));

		// The buffer is built before the alpha check, so the first sky render creates it even when
		// nothing is drawn that frame.
		if (SKYBOX_BUFFER == null) {
			createSkyboxBuffer();
		}

		// Skips the draw entirely when the sphere would be nearly transparent.
		if(alpha <= 0.07f) return;

		// Runs just before the second setShader call in renderSky. The shader colour set here is
		// reset to opaque white afterwards so later sky drawing is not tinted.
		RenderSystem.setShader(class_757::method_34542);
		RenderSystem.setShaderTexture(0, MILKY_WAY_TEXTURE);
		RenderSystem.setShaderColor(1, 1, 1, alpha);
		Matrix4f modelView = matrices.method_23760().method_23761();
		SKYBOX_BUFFER.method_1353();
		SKYBOX_BUFFER.method_34427(modelView, projectionMatrix, RenderSystem.getShader());
		class_291.method_1354();
		RenderSystem.setShaderColor(1, 1, 1, 1);
	}

	@Inject(method = "renderStars(Lnet/minecraft/client/render/BufferBuilder;)Lnet/minecraft/client/render/BufferBuilder$BuiltBuffer;", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/BufferBuilder;begin(Lnet/minecraft/client/render/VertexFormat$DrawMode;Lnet/minecraft/client/render/VertexFormat;)V", shift = At.Shift.BEFORE),
		cancellable = true)
	public void noVanillaStars(class_287 buffer, CallbackInfoReturnable<class_287.class_7433> cir) {
		//disable vanilla stars here
		buffer.method_1328(class_293.class_5596.field_27382, class_290.field_1592);
		// Finishes the builder with one vertex at the origin and returns it as the built buffer,
		// so nothing after begin in renderStars runs.
		buffer.method_22912(0.0, 0.0, 0.0);
		cir.setReturnValue(buffer.method_1326());
	}
}
