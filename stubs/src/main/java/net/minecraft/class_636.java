// Stand-in for Minecraft's class_636 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_636 {
	private class_1934 gameMode = class_1934.field_9215;
	public class_1934 method_2920() { return gameMode; }
	// the game mode the server gives the player, for the client player too
	public void setGameMode(class_746 player, class_1934 gameMode) { this.gameMode = gameMode; player.gameMode = gameMode; player.method_31549().field_7477 = gameMode == class_1934.field_9220; }
}
