/*
 * Plays a sound at the position of the client's method_1560 entity, with a pitch chosen by the
 * shared flashOn flag and scaled by a random factor.
 */
package falcon.avis;

import java.util.Random;

import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class AvisFlashlight
{
	public static boolean flashOn = false;
	Random rand = new Random();

	public void toggleSound() {
		class_310 client = class_310.method_1551();
		class_1297 entity = client.method_1560();

		float min = 0.90f;
		float max = 1.10f;
		// factor is uniform in [0.90, 1.10), so the on pitch spans 1.485 to 1.815; a nextFloat of
		// 0.5 gives factor 1.0 and pitch 1.65.
		float factor = min + rand.nextFloat() * (max - min);

		// flashOn is only read here, so the caller decides whether to flip it before or after this
		// call.
		if (flashOn)
		{
			client.field_1687.method_45445(entity, entity.method_24515(), class_3417.field_14962, class_3419.field_15248, 0.4f, 1.65f * factor);
		}
		else
		{
			client.field_1687.method_45445(entity, entity.method_24515(), class_3417.field_14962, class_3419.field_15248, 0.4f, 1.40f * factor);
		}
	}
}
