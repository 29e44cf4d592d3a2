/*
 * Draws every LionEntity with a LionModel baked from the AvisModelLayers.MOUNTAINLION layer.
 * method_3931 always returns the one mountainlion texture, and method_4042 enlarges the model by a
 * fixed 1.55.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.city.LionEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class LionRenderer extends class_927<LionEntity, LionModel<LionEntity>> {

	private static final class_2960 LION_TEXTURE = new class_2960("avis",
			"textures/entity/city/mountainlion.png");

	public LionRenderer(class_5617.class_5618 context) {

		super(context, new LionModel<>(context.method_32167(AvisModelLayers.MOUNTAINLION)), 0.85f);

	}

	@Override
	public class_2960 method_3931(LionEntity entity) {
		return LION_TEXTURE;
	}

	@Override
	protected void method_4042(LionEntity entity, class_4587 matrices, float amount) {
		// The factor goes to method_22905 on all three axes before super.method_4042 runs, so
		// whatever the superclass adds is applied to already scaled matrices.
		float scale = 1.55f;
		matrices.method_22905(scale, scale, scale);
		super.method_4042(entity, matrices, amount);
	}

}
