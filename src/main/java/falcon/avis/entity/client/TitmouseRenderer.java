/*
 * Draws titmouse entities using a TitmouseModel baked from AvisModelLayers.TITMOUSE, one fixed
 * texture and a 1.2 times uniform scale. Setup overrides mostly pass through to the superclass.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.nature.TitmouseEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class TitmouseRenderer extends class_927<TitmouseEntity, TitmouseModel<TitmouseEntity>> {

	private static final class_2960 TITMOUSE_TEXTURE = new class_2960("avis", "textures/entity/nature/titmouse.png");

	public TitmouseRenderer(class_5617.class_5618 context) {
		// The model is built once here from the baked layer and reused for every titmouse drawn by
		// this renderer.
		super(context, new TitmouseModel<>(context.method_32167(AvisModelLayers.TITMOUSE)), 0.25f);
	}

	@Override
	public class_2960 method_3931(TitmouseEntity entity) {
		return TITMOUSE_TEXTURE;
	}

	@Override
	protected void method_4042(TitmouseEntity entity, class_4587 matrices, float amount) {
		// Applied before super, so the model and later transforms are enlarged; the 3-unit head
		// cube renders 3.6 units wide.
		float SCALE = 1.2f;
        matrices.method_22905(SCALE, SCALE, SCALE);
        super.method_4042(entity, matrices, amount);
	}

	@Override
	protected void method_4058(TitmouseEntity entity, class_4587 matrices, float animationProgress, float bodyYaw, float tickDelta) {
        super.method_4058(entity, matrices, animationProgress, bodyYaw, tickDelta);
	}

	/**
	 * The cast assumes a class_1308 and throws ClassCastException for any other entity;
	 * method_3921 returns the same method_4071 result.
	 */
	protected boolean method_4055(class_1309 entity) {
		return super.method_4071((class_1308) entity);
	}

	protected boolean method_3921(class_1297 entity) {
		return super.method_4071((class_1308) entity);
	}
}
