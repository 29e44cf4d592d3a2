/*
 * Draws every MourningDoveEntity with a MourningDoveModel baked from the
 * AvisModelLayers.MOURNING_DOVE layer, always returning the same mourning_dove texture. Before the
 * superclass's own method_4042 step, it enlarges the model by 1.2.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.city.MourningDoveEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class MourningDoveRenderer extends class_927<MourningDoveEntity, MourningDoveModel<MourningDoveEntity>> {

	private static final class_2960 TEXTURE = new class_2960("avis", "textures/entity/city/mourning_dove.png");

	public MourningDoveRenderer(class_5617.class_5618 context) {

		super(context, new MourningDoveModel<>(context.method_32167(AvisModelLayers.MOURNING_DOVE)), 0.35f);

	}

	@Override
	public class_2960 method_3931(MourningDoveEntity entity) {
		return TEXTURE;
	}

	@Override
	protected void method_4042(MourningDoveEntity entity, class_4587 matrices, float amount) {
		// This follows the same pattern as LionRenderer, with 1.2 in place of 1.55. method_22905
		// runs before the super call, so the superclass step works on the scaled matrices.
		float scale = 1.2f;
		matrices.method_22905(scale, scale, scale);
		super.method_4042(entity, matrices, amount);
	}

	@Override
	protected void method_4058(MourningDoveEntity entity, class_4587 matrices, float animationProgress, float bodyYaw,
			float tickDelta) {
		super.method_4058(entity, matrices, animationProgress, bodyYaw, tickDelta);
	}

}
