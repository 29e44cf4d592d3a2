/*
 * Draws deer with a DeerModel built from the AvisModelLayers.DEER layer, enlarged 1.55 times on
 * every axis, with 0.55 passed to the superclass. It picks the baby or adult texture using the
 * same method_6109() check the model uses to choose which body to show.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.nature.DeerEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class DeerRenderer extends class_927<DeerEntity, DeerModel<DeerEntity>> {

	private static final class_2960 DEER_TEXTURE = new class_2960("avis", "textures/entity/nature/deer.png");
	private static final class_2960 BABY_DEER_TEXTURE = new class_2960("avis", "textures/entity/nature/baby_deer.png");

	public DeerRenderer(class_5617.class_5618 context) {
		super(context, new DeerModel<>(context.method_32167(AvisModelLayers.DEER)), 0.55f);
	}

	@Override
	public class_2960 method_3931(DeerEntity entity) {
		return entity.method_6109() ? BABY_DEER_TEXTURE : DEER_TEXTURE;
	}

	@Override
	protected void method_4042(DeerEntity entity, class_4587 matrices, float amount) {
		float scale = 1.55f;
		matrices.method_22905(scale, scale, scale);
		super.method_4042(entity, matrices, amount);
	}
}
