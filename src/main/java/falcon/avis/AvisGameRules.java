/*
 * Registers the mod's game rules and keeps four of them in step with clients: when noUpgrades,
 * allUpgrades, vanillaMechanics or roadPvp changes, its callback sends each online player a
 * CLIENT_GAMERULE_CHANGED packet holding the rule name and the new value, which
 * AvisClientGameRules reads. Turning noUpgrades or allUpgrades on turns the other off.
 * infiniteAmmo, sideRestriction and spawnDispersion are registered with no sync. Field
 * initializers run before the static block, so INFINITE_AMMO and VANILLA_MECHANICS are registered
 * first, and boolRules and intRules stay empty until register() is called.
 */
package falcon.avis;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1928;
import net.minecraft.class_2540;
import net.minecraft.class_3222;

public class AvisGameRules
{
	public static class_1928.class_4313<class_1928.class_4310> NO_UPGRADES;
	public static class_1928.class_4313<class_1928.class_4310> ALL_UPGRADES;
	/**
	 * Has no change callback, so clients are never sent this rule's value from here.
	 */
	public static class_1928.class_4313<class_1928.class_4310> INFINITE_AMMO =
			GameRuleRegistry.register(
					"infiniteAmmo",
					class_1928.class_5198.field_24094,
					GameRuleFactory.createBooleanRule(false)
			);
	public static class_1928.class_4313<class_1928.class_4310> VANILLA_MECHANICS =
			GameRuleRegistry.register(
					"vanillaMechanics",
					class_1928.class_5198.field_24094,
					GameRuleFactory.createBooleanRule(false,
							(server, rule) ->
							{
								boolean value = rule.method_20753();
								// A new buffer is written for each player, with the name first and
								// then the value, the order in which the client reads them.
								for (class_3222 player : server.method_3760().method_14571())
								{
									// Create packet buffer
									class_2540 buf = new class_2540(Unpooled.buffer());
									buf.method_10814("vanillaMechanics");
									buf.writeBoolean(value);

									// Send to client
									ServerPlayNetworking.send(player,
											AvisPackets.CLIENT_GAMERULE_CHANGED, buf);
								}
							}
					)
			);

	public static class_1928.class_4313<class_1928.class_4310> ROAD_PVP;
	public static class_1928.class_4313<class_1928.class_4310> SIDE_RESTRICTION;
	public static class_1928.class_4313<class_1928.class_4312> SPAWN_DISPERSION;
	public static List<class_1928.class_4313<class_1928.class_4310>> boolRules;
	public static List<class_1928.class_4313<class_1928.class_4312>> intRules;

	static {
		NO_UPGRADES = GameRuleRegistry.register(
				"noUpgrades",
				class_1928.class_5198.field_24094,
				GameRuleFactory.createBooleanRule(
						false,
						(server, rule) ->
						{
							boolean value = rule.method_20753();
							boolean updatedOther = false;

							// Only turning this rule on affects allUpgrades; turning it off leaves
							// the other rule alone.
							if (value)
							{
								// allUpgrades is read from the world returned by method_30002 and
								// passed false only if it is currently on.
								if (server.method_30002().method_8450().method_8355(ALL_UPGRADES))
								{
									var other = (class_1928.class_4310) (Object)
											server.method_30002().method_8450().method_20746(ALL_UPGRADES);

									// After false is passed to the other rule, updatedOther makes
									// each player also receive a packet carrying allUpgrades
									// false.
									other.method_20758(false, server);
									updatedOther = true;
								}
							}

							for (class_3222 player : server.method_3760().method_14571())
							{
								// Create packet buffer
								class_2540 buf = new class_2540(Unpooled.buffer());
								buf.method_10814("noUpgrades");
								buf.writeBoolean(value);

								// Send to client
								ServerPlayNetworking.send(player, AvisPackets.CLIENT_GAMERULE_CHANGED, buf);

								// Also send change for allUpgrades if modified
								if (updatedOther)
								{
									// Sent to the same player right after the noUpgrades packet.
									class_2540 buf2 = new class_2540(Unpooled.buffer());
									buf2.method_10814("allUpgrades");
									buf2.writeBoolean(false);

									ServerPlayNetworking.send(player, AvisPackets.CLIENT_GAMERULE_CHANGED, buf2);
								}
							}
						}
				)
		);

		ALL_UPGRADES = GameRuleRegistry.register(
				"allUpgrades",
				class_1928.class_5198.field_24094,
				GameRuleFactory.createBooleanRule(
						false,
						(server, rule) ->
						{
							boolean value = rule.method_20753();
							boolean updatedOther = false;

							// Same as the noUpgrades callback with the two roles swapped: turning
							// allUpgrades on while noUpgrades is on turns noUpgrades off and tells
							// each client.
							if (value)
							{
								if (server.method_30002().method_8450().method_8355(NO_UPGRADES))
								{
									var other = (class_1928.class_4310) (Object)
											server.method_30002().method_8450().method_20746(NO_UPGRADES);

									other.method_20758(false, server);
									updatedOther = true;
								}
							}

							for (class_3222 player : server.method_3760().method_14571())
							{
								// Create packet buffer
								class_2540 buf = new class_2540(Unpooled.buffer());
								buf.method_10814("allUpgrades");
								buf.writeBoolean(value);

								// Send to client
								ServerPlayNetworking.send(player, AvisPackets.CLIENT_GAMERULE_CHANGED, buf);

								// Also send change for noUpgrades if modified
								if (updatedOther)
								{
									class_2540 buf2 = new class_2540(Unpooled.buffer());
									buf2.method_10814("noUpgrades");
									buf2.writeBoolean(false);

									ServerPlayNetworking.send(player, AvisPackets.CLIENT_GAMERULE_CHANGED, buf2);
								}
							}
						}
				)
		);

		ROAD_PVP = GameRuleRegistry.register(
				"roadPvp",
				class_1928.class_5198.field_24094,
				GameRuleFactory.createBooleanRule(
						false,
						(server, rule) ->
						{
							boolean value = rule.method_20753();
							for (class_3222 player : server.method_3760().method_14571())
							{
								// Create packet buffer
								class_2540 buf = new class_2540(Unpooled.buffer());
								buf.method_10814("roadPvp");
								buf.writeBoolean(value);

								// Send to client
								ServerPlayNetworking.send(player,
										AvisPackets.CLIENT_GAMERULE_CHANGED, buf);
							}
						}
				)
		);

		// Defaults to true, has no callback and is left out of boolRules.
		SIDE_RESTRICTION =
			GameRuleRegistry.register(
				"sideRestriction",
				class_1928.class_5198.field_24094,
				GameRuleFactory.createBooleanRule(true)
			);

		// Integer rule defaulting to 512 and bounded to 0 through 204800, with a callback that
		// does nothing.
		SPAWN_DISPERSION =
			GameRuleRegistry.register(
				"spawnDispersion",
				class_1928.class_5198.field_24096,
				GameRuleFactory.createIntRule(
						512,
						0,
						204_800,
						(server, intRule) -> {}
				)
			);
		// Empty placeholders, so the lists are never null before register() runs.
		boolRules = new ArrayList<>();
		intRules = new ArrayList<>();
	}

	public static void register()
	{
		// Replaces the lists with immutable ones holding five of the six boolean rules (all but
		// SIDE_RESTRICTION); adding to them afterwards throws UnsupportedOperationException.
		boolRules = List.of(
				AvisGameRules.NO_UPGRADES,
				AvisGameRules.ALL_UPGRADES,
				AvisGameRules.INFINITE_AMMO,
				AvisGameRules.VANILLA_MECHANICS,
				AvisGameRules.ROAD_PVP
		);

		intRules = List.of(
				AvisGameRules.SPAWN_DISPERSION
		);
	}
}
