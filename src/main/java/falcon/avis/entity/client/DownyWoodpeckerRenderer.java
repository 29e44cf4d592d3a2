/*
 * Draws downy woodpeckers with a DownyWoodpeckerModel built from the
 * AvisModelLayers.DOWNY_WOODPECKER layer, using one texture for every entity, 0.35 passed to the
 * superclass, and a uniform 1.2 enlargement.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.city.DownyWoodpeckerEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class DownyWoodpeckerRenderer extends class_927<DownyWoodpeckerEntity, DownyWoodpeckerModel<DownyWoodpeckerEntity>> {

	private static final class_2960 TEXTURE = new class_2960("avis", "textures/entity/city/downy_woodpecker.png");

	public DownyWoodpeckerRenderer(class_5617.class_5618 context) {
		super(context, new DownyWoodpeckerModel<>(context.method_32167(AvisModelLayers.DOWNY_WOODPECKER)), 0.35f);
	}

	@Override
	public class_2960 method_3931(DownyWoodpeckerEntity entity) {
		return TEXTURE;
	}

	@Override
	protected void method_4042(DownyWoodpeckerEntity entity, class_4587 matrices, float amount) {
		// The same factor is used on all three axes, so proportions are kept; the 5-unit-tall body
		// box comes out 6 units tall.
		float scale = 1.2f;
		matrices.method_22905(scale, scale, scale);
		super.method_4042(entity, matrices, amount);
	}

	@Override
	protected void method_4058(DownyWoodpeckerEntity entity, class_4587 matrices, float animationProgress, float bodyYaw, float tickDelta) {
		// Delegates unchanged to the superclass with the same arguments.
		super.method_4058(entity, matrices, animationProgress, bodyYaw, tickDelta);
	}
}
