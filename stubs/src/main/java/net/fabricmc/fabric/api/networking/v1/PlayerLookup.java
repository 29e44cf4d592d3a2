// Stand-in for Fabric API's PlayerLookup (host, not rebuilt): a player tracks a position when it is within its view distance (10 chunks).
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.Collection;
import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class PlayerLookup {
	private PlayerLookup() {}

	public static Collection<class_3222> tracking(class_3218 world, class_2338 pos) {
		Collection<class_3222> players = new ArrayList<>();
		for (class_3222 player : world.method_18456()) {
			class_2338 at = player.method_24515();
			if (Math.abs((at.method_10263() >> 4) - (pos.method_10263() >> 4)) <= 10 && Math.abs((at.method_10260() >> 4) - (pos.method_10260() >> 4)) <= 10) players.add(player);
		}
		return players;
	}

	public static Collection<class_3222> tracking(class_1297 entity) {
		Collection<class_3222> players = entity.method_37908() instanceof class_3218 world ? tracking(world, entity.method_24515()) : new ArrayList<>();
		players.remove(entity);
		return players;
	}
}
