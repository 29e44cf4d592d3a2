// Stand-in for Minecraft's class_1263 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_1263 {
	boolean method_5443(class_1657 player);
	void method_5431();
	void method_5447(int slot, class_1799 stack);
	class_1799 method_5441(int slot);
	class_1799 method_5434(int slot, int amount);
	class_1799 method_5438(int slot);
	boolean method_5442();
	int method_5439();
	void method_5448();
	default int method_5444() { return 64; }
	default void method_5435(class_1657 player) {}
	default void method_5432(class_1657 player) {}
	// a player may use a block entity's inventory while it stands in the world and the player is within 8 blocks of it
	static boolean method_49105(class_2586 blockEntity, class_1657 player) {
		class_1937 world = blockEntity.method_10997(); class_2338 p = blockEntity.method_11016();
		if (world == null || world.method_8321(p) != blockEntity) return false;
		return player.method_5707(new class_243(p.method_10263() + 0.5, p.method_10264() + 0.5, p.method_10260() + 0.5)) <= 64.0;
	}
}
