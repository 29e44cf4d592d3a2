/*
 * Draws car entities on the client by picking one of five body models and its textures from the
 * entity's car id, 0 to 4. The constructor builds every model from its layer up front. Each frame,
 * method_3936 smooths the entity's yaw and pitch into targetRenderYaw and targetRenderPitch, which
 * are stored on the entity so the next frame continues from them. It then transforms the matrix
 * stack, poses the chosen model, and draws it once for the body plus once more for each light
 * overlay that is switched on. The three texture lookups share the same id mapping and fall back
 * to sedan textures for any other id.
 */
package falcon.avis.entity.other;

import falcon.avis.entity.client.AvisModelLayers;
import falcon.avis.entity.other.carmodels.MuscleModel;
import falcon.avis.entity.other.carmodels.Sedan2Model;
import falcon.avis.entity.other.carmodels.SedanModel;
import falcon.avis.entity.other.carmodels.SixSevenModel;
import falcon.avis.entity.other.carmodels.WagonModel;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3879;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_7833;
import net.minecraft.class_897;

public class CarEntityRenderer extends class_897<CarEntity> {
	/**
	 * These are typed as class_3879, so method_3936 casts to class_583 to reach method_2819. In
	 * field order they match car ids 0 to 4.
	 */
	private final class_3879 sedanModel;
	private final class_3879 wagonModel;
	private final class_3879 muscleModel;
	private final class_3879 sixSevenModel;
	private final class_3879 sedan2Model;
	/**
	 * Each car type has a body texture, a reverse-light texture and a headlight texture; all three
	 * are drawn on the same model in successive passes.
	 */
	public static final class_2960 SEDAN = new class_2960("avis", "textures/entity/cars/sedan.png");
	public static final class_2960 SEDAN_LIGHTS = new class_2960("avis", "textures/entity/cars/sedan_lights.png");
	public static final class_2960 SEDAN_HEADLIGHTS = new class_2960("avis", "textures/entity/cars/sedan_headlights.png");
	public static final class_2960 WAGON = new class_2960("avis", "textures/entity/cars/wagon.png");
	public static final class_2960 WAGON_LIGHTS = new class_2960("avis", "textures/entity/cars/wagon_lights.png");
	public static final class_2960 WAGON_HEADLIGHTS = new class_2960("avis", "textures/entity/cars/wagon_headlights.png");
	public static final class_2960 MUSCLE_CAR = new class_2960("avis", "textures/entity/cars/muscle.png");
	public static final class_2960 MUSCLE_CAR_LIGHTS = new class_2960("avis", "textures/entity/cars/muscle_lights.png");
	public static final class_2960 MUSCLE_CAR_HEADLIGHTS = new class_2960("avis", "textures/entity/cars/muscle_headlights.png");
	public static final class_2960 OLD_ELECTRIC_CAR = new class_2960("avis", "textures/entity/cars/67.png");
	public static final class_2960 OLD_ELECTRIC_CAR_LIGHTS = new class_2960("avis", "textures/entity/cars/67_lights.png");
	public static final class_2960 OLD_ELECTRIC_CAR_HEADLIGHTS = new class_2960("avis", "textures/entity/cars/67_headlights.png");
	public static final class_2960 SEDAN2 = new class_2960("avis", "textures/entity/cars/sedan2.png");
	public static final class_2960 SEDAN2_LIGHTS = new class_2960("avis", "textures/entity/cars/sedan2_lights.png");
	public static final class_2960 SEDAN2_HEADLIGHTS = new class_2960("avis", "textures/entity/cars/sedan2_headlights.png");
	public static final class_2960 BROKEN_TEXTURE_HALF = new class_2960("avis", "textures/entity/test_car_broken1.png");
	public static final class_2960 BROKEN_TEXTURE_THIRD = new class_2960("avis", "textures/entity/test_car_broken2.png");
	public static final class_2960 BROKEN_TEXTURE_DEAD = new class_2960("avis", "textures/entity/test_car_dead.png");

	/**
	 * Captured when the renderer is created and read each frame for the method_1534 timing value
	 * that drives the yaw and pitch smoothing.
	 */
	class_310 client = class_310.method_1551();

	public CarEntityRenderer(class_5617.class_5618 context) {
		super(context);
		this.sedanModel = new SedanModel<>(context.method_32167(AvisModelLayers.SEDAN));
		this.wagonModel = new WagonModel<>(context.method_32167(AvisModelLayers.WAGON));
		this.muscleModel = new MuscleModel<>(context.method_32167(AvisModelLayers.MUSCLE_CAR));
		this.sixSevenModel = new SixSevenModel<>(context.method_32167(AvisModelLayers.OLD_ELECTRIC_CAR));
		this.sedan2Model = new Sedan2Model<>(context.method_32167(AvisModelLayers.SEDAN2));
		// Sets the inherited field_4673 to 2 for every car type, including the larger id 2.
		this.field_4673 = 2f;
	}

	@Override
	public void method_3936(CarEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 outlineVertices, int light) {
		// Read once and reused to pick the model and the draw branch; the texture getters read it
		// again themselves.
		int id = entity.getCarId();
		// Pushed here and popped just before the superclass call, so the scales, rotations and
		// translation below affect only the car passes.
		matrices.method_22903();
		// Flips the x and y axes, then scales evenly by 2.55; the later translate of -1.501 on y
		// is applied inside this flipped and scaled space.
		matrices.method_22905(-1.0F, -1.0F, 1.0F);
		matrices.method_22905(2.55f, 2.55f, 2.55f);
		// Car id 2 gets an extra 1.5 on top of 2.55, giving 3.825 per axis.
		if (entity.getCarId() == 2) matrices.method_22905(1.5f,1.5f,1.5f);

		//Ensures a smooth transition to where the car body would be facing
		entity.targetRenderYaw = class_3532.method_17821(client.method_1534(), entity.targetRenderYaw, entity.method_36454());
		// method_17821 moves the stored angle by a fraction of the wrapped gap to the real one.
		// Pitch uses only 0.15 of the frame value, so it follows more slowly. With a frame value
		// of 0.5 and a gap of 10 degrees, yaw moves 5 degrees but pitch only 0.75.
		entity.targetRenderPitch = class_3532.method_17821((client.method_1534() * 0.15F), entity.targetRenderPitch, entity.method_36455());

		// The fractional steps only approach the target, so a level car would keep a tiny leftover
		// tilt; for example, 0.008 is snapped to exactly 0.
		if (Math.abs(entity.targetRenderPitch) <= 0.01f) {
			entity.targetRenderPitch = 0.0F;
		}

		matrices.method_22907(class_7833.field_40716.rotationDegrees(entity.targetRenderYaw));
		// When currentSpeed is 0 or negative the smoothed pitch is negated, so 5 degrees becomes
		// -5.
		matrices.method_22907(class_7833.field_40714.rotationDegrees(entity.currentSpeed > 0 ? entity.targetRenderPitch : -entity.targetRenderPitch));

		// Poses the model before it is drawn. An id outside 0 to 4 matches no branch here or
		// below, so nothing is drawn even though the texture getters still return sedan textures.
		if (id == 0) ((class_583)this.sedanModel).method_2819(entity, 0, 0, 0, 0, 0);
		if (id == 1) ((class_583)this.wagonModel).method_2819(entity, 0, 0, 0, 0, 0);
		if (id == 2) ((class_583)this.muscleModel).method_2819(entity, 0, 0, 0, 0, 0);
		if (id == 3) ((class_583)this.sixSevenModel).method_2819(entity, 0, 0, 0, 0, 0);
		if (id == 4) ((class_583)this.sedan2Model).method_2819(entity, 0, 0, 0, 0, 0);

		// Applied after the rotations, so this offset is along the rotated, flipped y axis.
		matrices.method_46416(0, -1.501F, 0);

		// The body uses a method_23578 layer. The two overlays use method_23026 layers, and all
		// three are built every frame even when an overlay is skipped.
		class_1921 renderLayer = class_1921.method_23578(this.method_3931(entity));
		class_1921 lightsRenderLayer = class_1921.method_23026(this.getLightsTexture(entity));
		class_1921 headlightsRenderLayer = class_1921.method_23026(this.getHeadlightsTexture(entity));

		if (id == 0) {
			// The body pass uses the world light. The overlay passes reuse the same model and
			// matrices with a fixed light of 0xFFFFFF, so they sit on the same geometry whatever
			// the surrounding light. Reverse lights and headlights are checked separately, so both
			// can be drawn in one frame.
			this.sedanModel.method_2828(matrices, outlineVertices.getBuffer(renderLayer), light, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
			if (entity.isReversing())
				this.sedanModel.method_2828(matrices, outlineVertices.getBuffer(lightsRenderLayer), 0xFFFFFF, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
			if (entity.areHeadlightsOn())
				this.sedanModel.method_2828(matrices, outlineVertices.getBuffer(headlightsRenderLayer), 0xFFFFFF, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
		}

		if (id == 1) {
			this.wagonModel.method_2828(matrices, outlineVertices.getBuffer(renderLayer), light, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
			if (entity.isReversing())
				this.wagonModel.method_2828(matrices, outlineVertices.getBuffer(lightsRenderLayer), 0xFFFFFF, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
			if (entity.areHeadlightsOn())
				this.wagonModel.method_2828(matrices, outlineVertices.getBuffer(headlightsRenderLayer), 0xFFFFFF, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
		}

		if (id == 2) {
			this.muscleModel.method_2828(matrices, outlineVertices.getBuffer(renderLayer), light, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
			if (entity.isReversing())
				this.muscleModel.method_2828(matrices, outlineVertices.getBuffer(lightsRenderLayer), 0xFFFFFF, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
			if (entity.areHeadlightsOn())
				this.muscleModel.method_2828(matrices, outlineVertices.getBuffer(headlightsRenderLayer), 0xFFFFFF, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
		}

		if (id == 3) {
			this.sixSevenModel.method_2828(matrices, outlineVertices.getBuffer(renderLayer), light, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
			if (entity.isReversing())
				this.sixSevenModel.method_2828(matrices, outlineVertices.getBuffer(lightsRenderLayer), 0xFFFFFF, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
			if (entity.areHeadlightsOn())
				this.sixSevenModel.method_2828(matrices, outlineVertices.getBuffer(headlightsRenderLayer), 0xFFFFFF, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
		}

		if (id == 4) {
			this.sedan2Model.method_2828(matrices, outlineVertices.getBuffer(renderLayer), light, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
			if (entity.isReversing())
				this.sedan2Model.method_2828(matrices, outlineVertices.getBuffer(lightsRenderLayer), 0xFFFFFF, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
			if (entity.areHeadlightsOn())
				this.sedan2Model.method_2828(matrices, outlineVertices.getBuffer(headlightsRenderLayer), 0xFFFFFF, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
		}

		// Restores the stack first, so the superclass render sees the caller's matrices rather
		// than the car transforms.
		matrices.method_22909();
		super.method_3936(entity, yaw, tickDelta, matrices, outlineVertices, light);
	}

	@Override
	public class_2960 method_3931(CarEntity entity) {
		// Checks ids 0 to 4 in turn; any other id, such as 7 or -1, gets the sedan body texture.
		int id = entity.getCarId();
		if (id == 0) return SEDAN;
		if (id == 1) return WAGON;
		if (id == 2) return MUSCLE_CAR;
		if (id == 3) return OLD_ELECTRIC_CAR;
		if (id == 4) return SEDAN2;
		return SEDAN;
	}

	/**
	 * Uses the same id mapping as method_3931 and falls back to SEDAN_LIGHTS.
	 */
	public class_2960 getLightsTexture(CarEntity entity) {
		int id = entity.getCarId();
		if (id == 0) return SEDAN_LIGHTS;
		if (id == 1) return WAGON_LIGHTS;
		if (id == 2) return MUSCLE_CAR_LIGHTS;
		if (id == 3) return OLD_ELECTRIC_CAR_LIGHTS;
		if (id == 4) return SEDAN2_LIGHTS;
		return SEDAN_LIGHTS;
	}

	/**
	 * Uses the same id mapping again and falls back to SEDAN_HEADLIGHTS.
	 */
	public class_2960 getHeadlightsTexture(CarEntity entity) {
		int id = entity.getCarId();
		if (id == 0) return SEDAN_HEADLIGHTS;
		if (id == 1) return WAGON_HEADLIGHTS;
		if (id == 2) return MUSCLE_CAR_HEADLIGHTS;
		if (id == 3) return OLD_ELECTRIC_CAR_HEADLIGHTS;
		if (id == 4) return SEDAN2_HEADLIGHTS;
		return SEDAN_HEADLIGHTS;
	}
}
