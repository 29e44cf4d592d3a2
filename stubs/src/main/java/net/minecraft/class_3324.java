// Stand-in for Minecraft's class_3324 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
	private final MinecraftServer field_14360;
	private final List<class_3222> players = new CopyOnWriteArrayList<>();
	private final Set<UUID> operators = ConcurrentHashMap.newKeySet();

	public class_3324(MinecraftServer server) { this.field_14360 = server; }

	public MinecraftServer method_14561() { return field_14360; }
	public List<class_3222> method_14571() { return players; }
	public class_3222 method_14602(UUID uuid) { for (class_3222 player : players) if (player.method_5667().equals(uuid)) return player; return null; }
	public boolean method_14569(GameProfile profile) { return operators.contains(profile.getId()); }
	public void addOperator(GameProfile profile) { operators.add(profile.getId()); }

	/** Sends the message to every player and to the server console. */
	public void method_43514(class_2561 message, boolean overlay) {
		field_14360.method_43496(message);
		for (class_3222 player : players) player.method_43496(message);
	}

	/** To the players on the sender's team. */
	public void method_14564(class_1657 source, class_2561 message) {
		for (class_3222 player : players) if (player != source && Objects.equals(player.method_5781(), source.method_5781())) player.method_43496(message);
	}

	/** To the players on other teams than the sender's. */
	public void method_14565(class_1657 source, class_2561 message) {
		for (class_3222 player : players) if (!Objects.equals(player.method_5781(), source.method_5781())) player.method_43496(message);
	}
}
