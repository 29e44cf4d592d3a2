package falcon.avis.mixin;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.lang.reflect.Method;

import net.minecraft.class_5605;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Robot look: the biped model gets the robot head with its beak, the player model the custom arm, leg and glow chest parts
class RobotModelMixinsTest {
	@Test
	void theBipedModelIsTheRobotWithABeak() {
		class_5610 root = AvisPlayerModel.method_32011(new class_5605(0.0F), 0.0F).method_32111();
		for (String part : new String[]{"head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"})
			assertNotNull(root.method_32116(part), part);
		assertNotNull(root.method_32116("head").method_32116("beak"));
	}

	@Test
	void thePlayerModelAddsTheArmLegAndGlowChestParts() throws Exception {
		Method fix = ArmFix.class.getDeclaredMethod("fixArm", class_5605.class, boolean.class, CallbackInfoReturnable.class);
		fix.setAccessible(true);
		CallbackInfoReturnable<class_5609> model = new CallbackInfoReturnable<>("getTexturedModelData", true);
		fix.invoke(null, new class_5605(0.0F), false, model);
		class_5610 root = model.getReturnValue().method_32111();
		for (String part : new String[]{"ear", "cloak", "left_arm", "left_sleeve", "right_sleeve", "left_leg", "left_pants", "right_pants", "jacket", "glow_chest"})
			assertNotNull(root.method_32116(part), part);
	}
}
