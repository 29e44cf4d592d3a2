/*
 * Draws shoebill entities using a ShoebillModel baked from the AvisModelLayers.SHOEBILL layer, one
 * fixed texture and a uniform 1.75 times enlargement.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.city.ShoebillEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class ShoebillRenderer extends class_927<ShoebillEntity, ShoebillModel<ShoebillEntity>> {

	private static final class_2960 SHOEBILL_TEXTURE = new class_2960("avis", "textures/entity/city/shoebill.png");

	public ShoebillRenderer(class_5617.class_5618 context) {
		super(context, new ShoebillModel<>(context.method_32167(AvisModelLayers.SHOEBILL)), 0.3f);
	}

	@Override
	public class_2960 method_3931(ShoebillEntity entity) {
		return SHOEBILL_TEXTURE;
	}

	@Override
	protected void method_4042(ShoebillEntity entity, class_4587 matrices, float amount) {
		// Scaling before super enlarges everything drawn after it; a 7-unit cube in the model
		// renders 12.25 units tall.
		float SCALE = 1.75f;
        matrices.method_22905(SCALE, SCALE, SCALE);
        super.method_4042(entity, matrices, amount);
	}

	/**
	 * The cast assumes the entity is a class_1308; any other type throws ClassCastException.
	 * method_3921 below gives the same method_4071 result.
	 */
	protected boolean method_4055(class_1309 entity) {
		return super.method_4071((class_1308) entity);
	}

	protected boolean method_3921(class_1297 entity) {
		return super.method_4071((class_1308) entity);
	}
}
