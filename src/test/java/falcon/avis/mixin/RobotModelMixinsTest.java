/*
 * Builds the biped model parts from AvisPlayerModel.method_32011 and attaches the head part to an
 * anonymous model. It calls hideBeak before and after marking the player in
 * AvisUtil.hasCustomFace, reading the beak child's field_38456 each time.
 */
package falcon.avis.mixin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.AvisUtil;

import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5605;
import net.minecraft.class_630;
import org.junit.jupiter.api.Test;

// Robot look: the biped model is the robot head with a beak, and a drawn face hides the beak
class RobotModelMixinsTest {
	@Test
	void theRobotHeadsBeakHidesBehindADrawnFace() {
		class_630 root = AvisPlayerModel.method_32011(new class_5605(0.0F), 0.0F).method_32111().method_32112(64, 64);
		AvisPlayerModel model = new AvisPlayerModel() {};
		model.field_3398 = root.method_32086("head");
		class_3222 player = new class_3222(null, new class_3218(null, null, null, 0L, null));
		try {
			model.hideBeak(player, 0, 0, 0, 0, 0, null);
			assertFalse(root.method_32086("head").method_32086("beak").field_38456);
			AvisUtil.hasCustomFace.put(player.method_5667(), true);
			model.hideBeak(player, 0, 0, 0, 0, 0, null);
			assertTrue(root.method_32086("head").method_32086("beak").field_38456);
		} finally {
			AvisUtil.hasCustomFace.remove(player.method_5667());
		}
	}
}
