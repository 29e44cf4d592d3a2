/*
 * Builds class_1282 instances from keys in the world's field_42534 registry; THORN_BUSH is the key
 * for avis:thorn_bush.
 */
package falcon.avis;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

public class AvisDamageTypes
{
	public static final class_5321<class_8110> THORN_BUSH =
			class_5321.method_29179(class_7924.field_42534, new class_2960("avis", "thorn_bush"));

	/**
	 * Resolves the key to its registry entry through the world's method_30349 and wraps it with no
	 * attacker.
	 */
	public static class_1282 of(class_1937 world, class_5321<class_8110> key)
	{
		return new class_1282(
				world.method_30349()
						.method_30530(class_7924.field_42534)
						.method_40290(key)
		);
	}

	public static class_1282 of(class_1937 world, class_5321<class_8110> key, class_1297 attacker)
	{
		// Only a class_3218 world goes through method_48963 with the attacker; any other world
		// falls back to the first overload, and the attacker is dropped.
		if (world instanceof class_3218 serverWorld)
		{
			return serverWorld.method_48963().method_48796(
					world.method_30349()
							.method_30530(class_7924.field_42534)
							.method_40290(key)
							.method_40237(),
					attacker
			);
		}
		return of(world, key);
	}
}
