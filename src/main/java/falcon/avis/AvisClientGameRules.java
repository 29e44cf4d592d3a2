/*
 * Holds client copies of four boolean rules, updated from the CLIENT_GAMERULE_CHANGED packets that
 * AvisGameRules sends; registerEvents must run before those packets arrive.
 */
package falcon.avis;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public class AvisClientGameRules
{
	public static boolean vanillaMechanics = false;
	public static boolean noUpgrades = false;
	public static boolean allUpgrades = false;
	public static boolean roadPvp = false;

	public static void registerEvents()
	{
		ClientPlayNetworking.registerGlobalReceiver(
				AvisPackets.CLIENT_GAMERULE_CHANGED,
				(client, handler, buf, responseSender) ->
				{
					// Reads in the order the server writes: first the name, up to 32767
					// characters, then the value.
					String ruleName = buf.method_10800(32767);
					boolean value = buf.readBoolean();
					// The assignment is deferred through client.execute; names other than the four
					// cases are ignored.
					client.execute(() -> {
						switch (ruleName)
						{
							case "vanillaMechanics" -> vanillaMechanics = value;
							case "noUpgrades" -> noUpgrades = value;
							case "allUpgrades" -> allUpgrades = value;
							case "roadPvp" -> roadPvp = value;
						}
					});
				}
		);
	}
}
