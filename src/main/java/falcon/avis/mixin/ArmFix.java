/*
 * Replaces the player model's textured model data with a custom layout. It starts from
 * class_572.method_32011, which AvisPlayerModel overwrites, adds the part names the player model
 * uses, mostly as zero-size boxes, and gives the left arm and left leg real geometry. It also adds
 * a glow_chest box. The injection sets the return value at HEAD, so the original body never runs.
 */
package falcon.avis.mixin;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_572;
import net.minecraft.class_591;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_591.class)
public class ArmFix {
	@Unique
	private static final String EAR = "ear";
	@Unique
	private static final String CLOAK = "cloak";
	@Unique
	private static final String LEFT_SLEEVE = "left_sleeve";
	@Unique
	private static final String RIGHT_SLEEVE = "right_sleeve";
	@Unique
	private static final String LEFT_PANTS = "left_pants";
	@Unique
	private static final String RIGHT_PANTS = "right_pants";
	@Unique
	private static final class_1921 GLOW_CHEST = class_1921.method_23026(new class_2960("avis:textures/player/glow_chest.png"));

	/**
	 * Replaces the player model data with the custom arm, leg and glow chest parts.
	 */
	@Inject(at = @At("HEAD"), method = "getTexturedModelData", cancellable = true)
	private static void fixArm(class_5605 dilation, boolean slim, CallbackInfoReturnable<class_5609> cir) {
		// Passing 0.0F as pivotOffsetY puts the empty hat, left_arm and left_leg parts from
		// AvisPlayerModel at the origin; left_arm and left_leg are then added again below under
		// the same names, replacing those placeholders.
		class_5609 modelData = class_572.method_32011(dilation, 0.0F);
		class_5610 modelPartData = modelData.method_32111();
		// ear, cloak, the sleeves, the pants and jacket are given boxes with zero size, so the
		// names exist in the tree while nothing of any size is built for them.
		modelPartData.method_32117(EAR, class_5606.method_32108().method_32101(24, 0).method_32098(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, dilation), class_5603.field_27701);
		modelPartData.method_32117(CLOAK, class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, dilation.method_32095(0.0F, 0.0F, 0.0F)), class_5603.method_32090(0.0F, 0.0F, 0.0F));
		// Four boxes: two 2 by 5 by 2 segments starting at y 1 and y 7, one single-unit box at y 6
		// between them and one beside the upper segment at x -2. The part is pivoted at x -2.
		modelPartData.method_32117("left_arm", class_5606.method_32108().method_32101(36, 0)
						.method_32098(-1.0F, 7.0F, -1.0F, 2, 5, 2, dilation)
						.method_32096()
						.method_32101(40, 17)
						.method_32098(-1.0F, 6.0F, 0.0F, 1, 1, 1, dilation)
						.method_32096()
						.method_32101(8, 36)
						.method_32098(-1.0F, 1.0F, -1.0F, 2, 5, 2, dilation)
						.method_32096()
						.method_32101(40, 19)
						.method_32098(-2.0F, 1.0F, 0.0F, 1, 1, 1, dilation)
						.method_32096(),
				class_5603.method_32090(-2.0F, 0.0F, 0.0F));
		modelPartData.method_32117(LEFT_SLEEVE, class_5606.method_32108().method_32101(48, 48).method_32098(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, dilation.method_32094(0.0F)), class_5603.method_32090(5.0F, 2.0F, 0.0F));
		modelPartData.method_32117(RIGHT_SLEEVE, class_5606.method_32108().method_32101(40, 32).method_32098(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, dilation.method_32094(0.0F)), class_5603.method_32090(0.0F, 2.0F, 0.0F));
		// Two 2-wide segments starting at y 1 and y 7, a 3 by 1 by 4 box at y 11 and a single-unit
		// box at y 6, all hung from a pivot at y -12.
		modelPartData.method_32117("left_leg", class_5606.method_32108().method_32101(0, 36)
						.method_32098(1.0F, 1.0F, -1.0F, 2.0F, 5.0F, 2.0F, dilation)
						.method_32101(36, 23)
						.method_32098(1.0F, 7.0F, -1.0F, 2.0F, 4.0F, 2.0F, dilation)
						.method_32101(0, 24)
						.method_32098(1.0F, 11.0F, -3.0F, 3.0F, 1.0F, 4.0F, dilation)
						.method_32101(40, 15)
						.method_32098(2.0F, 6.0F, 0.0F, 1.0F, 1.0F, 1.0F, dilation),
				class_5603.method_32090(0.0F, -12.0F, 0.0F));
		modelPartData.method_32117(LEFT_PANTS, class_5606.method_32108().method_32101(0, 48).method_32098(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, dilation.method_32094(0.0F)), class_5603.method_32090(1.9F, 12.0F, 0.0F));
		modelPartData.method_32117(RIGHT_PANTS, class_5606.method_32108().method_32101(0, 32).method_32098(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, dilation.method_32094(0.0F)), class_5603.method_32090(-1.9F, 12.0F, 0.0F));
		modelPartData.method_32117("jacket", class_5606.method_32108().method_32101(16, 32).method_32098(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, dilation.method_32094(0.0F)), class_5603.field_27701);
		// glow_chest is the only part built with method_32097 rather than method_32098, so it does
		// not take the dilation passed in.
		modelPartData.method_32117("glow_chest", class_5606.method_32108().method_32101(0, 0).method_32097(5f, 10f, 0f, 1f, 1f, 10f), class_5603.field_27701);
		// Setting the return value cancels the original, so the caller receives the data built
		// here.
		cir.setReturnValue(modelData);
	}
}
