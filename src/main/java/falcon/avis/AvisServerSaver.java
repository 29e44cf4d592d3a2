/*
 * Persists server-wide settings and spawn points as one saved state named "avis_data", in the same
 * way AvisPlayerSaver handles players. method_75 flattens AvisServerData into a "server" compound,
 * with spawn points as a list of compounds that each hold their own item list. createFromNbt
 * rebuilds the data from those same key names. getServerState returns the stored instance and
 * marks it dirty, while peekServerState returns it without the mark.
 */
package falcon.avis;

import falcon.avis.modes.ItemListPresets;
import falcon.avis.modes.SpawnPoint;

import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_26;
import net.minecraft.server.MinecraftServer;

public class AvisServerSaver extends class_18 {
	/**
	 * Callers edit these fields directly; the changes reach disk only through getServerState's
	 * dirty mark.
	 */
	public AvisServerData server = new AvisServerData();

	@Override
	public class_2487 method_75(class_2487 nbt) {
		class_2487 serverNbt = new class_2487();

		class_2499 spawnList = new class_2499();
		for (SpawnPoint spawn : server.spawnPoints) {
			class_2487 spawnNbt = new class_2487();
			spawnNbt.method_10569("x", spawn.x);
			spawnNbt.method_10569("y", spawn.y);
			spawnNbt.method_10569("z", spawn.z);
			// Spawn type is saved as its enum ordinal, so reordering or inserting SpawnType
			// constants changes how existing saves load.
			spawnNbt.method_10569("type", spawn.type.ordinal());
			spawnNbt.method_10556("refill", spawn.refill);

			class_2499 itemListTag = new class_2499();
			for (ItemListPresets.ItemWithRarity item : spawn.itemList) {
				class_2487 itemNbt = new class_2487();
				// Each item is saved as id, float rarity, min and max, and read back in that
				// constructor order into ItemWithRarity.
				itemNbt.method_10582("id", item.id);
				itemNbt.method_10548("rarity", item.rarity);
				itemNbt.method_10569("min", item.min);
				itemNbt.method_10569("max", item.max);
				itemListTag.add(itemNbt);
			}
			spawnNbt.method_10566("itemList", itemListTag);

			spawnList.add(spawnNbt);
		}
		serverNbt.method_10566("spawnPoints", spawnList);

		serverNbt.method_10582("mode", server.mode);
		serverNbt.method_10569("maxRoundTime", server.maxRoundTime);
		serverNbt.method_10569("intermissionTime", server.intermissionTime);
		serverNbt.method_10569("freezeTime", server.freezeTime);
		serverNbt.method_10569("itemCooldown", server.itemCooldown);
		serverNbt.method_10569("gracePeriod", server.gracePeriod);
		serverNbt.method_10569("refillTime", server.refillTime);

		nbt.method_10566("server", serverNbt);
		return nbt;
	}

	public static AvisServerSaver createFromNbt(class_2487 tag) {
		AvisServerSaver state = new AvisServerSaver();
		class_2487 serverTag = tag.method_10562("server");

		// spawnPoints
		class_2499 spawnList = serverTag.method_10554("spawnPoints", 10);
		for (int i = 0; i < spawnList.size(); i++) {
			class_2487 spawnNbt = spawnList.method_10602(i);
			int x = spawnNbt.method_10550("x");
			int y = spawnNbt.method_10550("y");
			int z = spawnNbt.method_10550("z");
			int typeIndex = spawnNbt.method_10550("type");
			// Defaults to PLAYER when no constant has the stored ordinal, for example one left by
			// a removed type.
			SpawnPoint.SpawnType spawnType = SpawnPoint.SpawnType.PLAYER;
			for (SpawnPoint.SpawnType typeEntry : SpawnPoint.SpawnType.values()) {
				if (typeEntry.ordinal() == typeIndex) spawnType = typeEntry;
			}
			boolean refill = spawnNbt.method_10577("refill");
			SpawnPoint spawn = new SpawnPoint(x, y, z, spawnType, refill);
			class_2499 itemListTag = spawnNbt.method_10554("itemList", 10);
			for (int j = 0; j < itemListTag.size(); j++) {
				class_2487 itemNbt = itemListTag.method_10602(j);
				String id = itemNbt.method_10558("id");
				float rarity = itemNbt.method_10583("rarity");
				int min = itemNbt.method_10550("min");
				int max = itemNbt.method_10550("max");
				spawn.itemList.add(new ItemListPresets.ItemWithRarity(id, rarity, min, max));
			}
			state.server.spawnPoints.add(spawn);
		}

		// Settings are read by the names method_75 wrote; the order differs, which is harmless for
		// named keys.
		state.server.mode = serverTag.method_10558("mode");
		state.server.intermissionTime = serverTag.method_10550("intermissionTime");
		state.server.freezeTime = serverTag.method_10550("freezeTime");
		state.server.itemCooldown = serverTag.method_10550("itemCooldown");
		state.server.maxRoundTime = serverTag.method_10550("maxRoundTime");
		state.server.gracePeriod = serverTag.method_10550("gracePeriod");
		state.server.refillTime = serverTag.method_10550("refillTime");
		return state;
	}

	/**
	 * A fresh AvisServerData supplies the field defaults, such as mode "normal" and refillTime
	 * 6000.
	 */
	public static AvisServerSaver createNew() {
		// default data
		AvisServerSaver state = new AvisServerSaver();
		return state;
	}

	/**
	 * Marks the state dirty on every call, so it is written on the next save even if the caller
	 * only reads; peekServerState skips that.
	 */
	public static AvisServerSaver getServerState(MinecraftServer server) {
		// The name "avis_data" keeps this state apart from AvisPlayerSaver's "avis_players" in the
		// same manager.
		class_26 persistentStateManager = server.method_3847(class_1937.field_25179).method_17983();
		AvisServerSaver state = persistentStateManager.method_17924(
				AvisServerSaver::createFromNbt,
				AvisServerSaver::createNew,
				"avis_data"
		);

		// Mark the state dirty so it gets saved
		state.method_80();
		return state;
	}

	public static AvisServerSaver peekServerState(MinecraftServer server) {
		class_26 persistentStateManager = server.method_3847(class_1937.field_25179).method_17983();

		return persistentStateManager.method_17924(
				AvisServerSaver::createFromNbt,
				AvisServerSaver::createNew,
				"avis_data"
		);
	}
}
