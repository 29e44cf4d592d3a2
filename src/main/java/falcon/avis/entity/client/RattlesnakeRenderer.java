/*
 * Draws every RattlesnakeEntity with a RattlesnakeModel baked from the AvisModelLayers.RATTLESNAKE
 * layer. The SHOEBILL_TEXTURE constant points at the nature snake texture and is returned for
 * every entity.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.nature.RattlesnakeEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class RattlesnakeRenderer extends class_927<RattlesnakeEntity, RattlesnakeModel<RattlesnakeEntity>> {

	private static final class_2960 SHOEBILL_TEXTURE = new class_2960("avis",
			"textures/entity/nature/snake.png");

	public RattlesnakeRenderer(class_5617.class_5618 context) {
		super(context, new RattlesnakeModel<>(context.method_32167(AvisModelLayers.RATTLESNAKE)), 0.3f);
	}

	@Override
	public class_2960 method_3931(RattlesnakeEntity entity) {
		return SHOEBILL_TEXTURE;
	}

	@Override
	protected void method_4042(RattlesnakeEntity entity, class_4587 matrices, float amount) {
		// As in MourningDoveRenderer, 1.2 goes to method_22905 on all three axes before
		// super.method_4042 runs.
		float scale = 1.2f;
		matrices.method_22905(scale, scale, scale);
		super.method_4042(entity, matrices, amount);
	}

}
