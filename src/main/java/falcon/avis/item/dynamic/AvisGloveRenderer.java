/*
 * Draws the glove item with AvisGloveModel, turning its two leaves in opposite directions and
 * posing the model for each display mode. Each render call advances a spin angle, applies a fixed
 * base transform and then per-mode adjustments. For modes where method_29998 is true, it also
 * moves the shared AvisUtil.lowerGlove offset toward a target while the glove is active. The
 * texture is picked by which of the three glove items the stack holds, with a fallback for
 * anything else, and the matrix push at the start is matched by a pop at the end.
 */
package falcon.avis.item.dynamic;

import falcon.avis.AvisUtil;
import falcon.avis.item.AvisGloveItem;

import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_7833;
import net.minecraft.class_811;

public class AvisGloveRenderer implements BuiltinItemRendererRegistry.DynamicItemRenderer {

	private final AvisGloveModel model;
	private static final class_2960 BIXBITE_GLOVE_TEXTURE = new class_2960("avis", "textures/item/bixbite_glove.png");
	private static final class_2960 TOPAZ_GLOVE_TEXTURE = new class_2960("avis", "textures/item/topaz_glove.png");
	private static final class_2960 AMETHYST_GLOVE_TEXTURE = new class_2960("avis", "textures/item/amethyst_glove.png");
	class_310 client = class_310.method_1551();
	/**
	 * Kept in degrees and held between 0 and just under 360 by the modulo in render; it belongs to
	 * this renderer instance, so every glove drawn by it shares one angle and each draw advances
	 * it.
	 */
	private float spinTime = 0;

	public AvisGloveRenderer() {
		this.model = new AvisGloveModel();
	}

	@Override
	public void render(class_1799 stack, class_811 mode, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
		// For mode field_4317, or while client.field_1724 is null, the leaves are not updated and
		// keep their last angle.
		if (mode != class_811.field_4317 && client.field_1724 != null) {
			if (stack.method_7909() instanceof AvisGloveItem avisGloveItem) {
				float tickDelta = client.method_1534();
				float spinSpeed = 3;
				if (mode.method_29998()) {
					// Example: with tickDelta 0.5, an active glove adds 0.5 * 18 = 9 degrees per
					// draw and an inactive one adds 0.5 * 3 = 1.5.
					spinSpeed = avisGloveItem.isActive(stack) ? 3f * (6f) : 3f;
				}
				spinTime += tickDelta * spinSpeed;
				// Wrapping stops spinTime from growing without bound; 365 becomes 5.
				spinTime %= 360;
				this.model.leaf1.field_3675 = (float) Math.toRadians(spinTime);
				// The opposite sign makes leaf2 turn against leaf1 at the same rate.
				this.model.leaf2.field_3675 = (float) Math.toRadians(-spinTime);
			}
		}
		// Every transform below stays inside this push and is undone by the pop after drawing, so
		// the caller's matrix is left as it was.
		matrices.method_22903();
		matrices.method_22904(0.4, 1.5, 1.2);
		matrices.method_22907(class_7833.field_40714.rotationDegrees(-130));
		matrices.method_22907(class_7833.field_40716.rotationDegrees(5));
		matrices.method_22907(class_7833.field_40718.rotationDegrees(-6));
		// The per-mode offsets come after the shared rotations, so they act in the already rotated
		// frame.
		if (mode == class_811.field_4317) {
			matrices.method_22904(-0.04d, -0.6, 0);
			matrices.method_22905(1.8f, 1.8f, 1.8f);
		}
		if (mode == class_811.field_4320) {
			matrices.method_22904(0, 0.4, 0.45);
			matrices.method_22907(class_7833.field_40714.rotationDegrees(-45));
			matrices.method_22907(class_7833.field_40716.rotationDegrees(-10));
		}
		if (mode == class_811.field_4323) {
			matrices.method_22904(0.06, 0.4, 0.45);
			matrices.method_22907(class_7833.field_40714.rotationDegrees(-45));
			matrices.method_22907(class_7833.field_40716.rotationDegrees(-10));
		}
		// lowerGlove is a static shared through AvisUtil. It is blended toward lowerGloveTarget
		// while the glove is active and toward the zero vector otherwise, with
		// client.method_1534() times 0.6 as the blend factor.
		if (mode.method_29998()) {
			boolean isAvisCharge = client.field_1724 != null && stack.method_7909() instanceof AvisGloveItem avisGloveItem && avisGloveItem.isActive(stack);
			float tickDelta = client.method_1534() * (0.6f);
			AvisUtil.lowerGlove = AvisUtil.lowerGlove.method_35590(isAvisCharge ? AvisUtil.lowerGloveTarget : class_243.field_1353, tickDelta);
			matrices.method_22904(AvisUtil.lowerGlove.field_1352, AvisUtil.lowerGlove.field_1351, AvisUtil.lowerGlove.field_1350);
		}

		class_4588 vertexConsumer;
		// method_31574 compares the stack's item with each glove item in turn; a stack that
		// matches none is drawn with the unknown_pack texture.
		if (stack.method_31574(AvisGloveItem.BIXBITE_GLOVE)) {
			vertexConsumer = vertexConsumers.getBuffer(class_1921.method_23576(BIXBITE_GLOVE_TEXTURE));
		} else if (stack.method_31574(AvisGloveItem.TOPAZ_GLOVE)) {
			vertexConsumer = vertexConsumers.getBuffer(class_1921.method_23576(TOPAZ_GLOVE_TEXTURE));
		} else if (stack.method_31574(AvisGloveItem.AMETHYST_GLOVE)) {
			vertexConsumer = vertexConsumers.getBuffer(class_1921.method_23576(AMETHYST_GLOVE_TEXTURE));
		} else {
			vertexConsumer = vertexConsumers.getBuffer(class_1921.method_23576(new class_2960("minecraft", "textures/misc/unknown_pack.png")));
		}

		this.model.method_2828(matrices, vertexConsumer, light, overlay, 1, 1, 1, 1);
		matrices.method_22909();
	}
}
