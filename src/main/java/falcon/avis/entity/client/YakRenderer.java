/*
 * Draws yak entities using a YakModel baked from AvisModelLayers.YAK, one fixed texture and a 2.25
 * times uniform scale.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.nature.YakEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class YakRenderer extends class_927<YakEntity, YakModel<YakEntity>> {

	private static final class_2960 YAK_TEXTURE = new class_2960("avis", "textures/entity/nature/yak.png");

	public YakRenderer(class_5617.class_5618 context) {
		super(context, new YakModel<>(context.method_32167(AvisModelLayers.YAK)), 0.8f);
	}

	@Override
	public class_2960 method_3931(YakEntity entity) {
		return YAK_TEXTURE;
	}

	@Override
	protected void method_4042(YakEntity entity, class_4587 matrices, float amount) {
		// Scaling before super enlarges the whole model; the 15-unit body renders 33.75 units
		// long.
		float SCALE = 2.25f;
        matrices.method_22905(SCALE, SCALE, SCALE);
        super.method_4042(entity, matrices, amount);
	}

	/**
	 * The cast throws ClassCastException for an entity that is not a class_1308; method_3921 gives
	 * the same result.
	 */
	protected boolean method_4055(class_1309 entity) {
		return super.method_4071((class_1308) entity);
	}

	protected boolean method_3921(class_1297 entity) {
		return super.method_4071((class_1308) entity);
	}
}
