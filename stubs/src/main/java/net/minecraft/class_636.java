// Stand-in for Minecraft's class_636 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_636 {
	// the host's click packet: the launcher hands a slot click to the server player's open menu
	public interface SlotClicks { void click(int syncId, int slotId, int button, class_1713 actionType); }
	public SlotClicks slotClicks = (syncId, slotId, button, actionType) -> {};
	public void method_2906(int syncId, int slotId, int button, class_1713 actionType, class_1657 player) { slotClicks.click(syncId, slotId, button, actionType); }
	private class_1934 gameMode = class_1934.field_9215;
	public class_1934 method_2920() { return gameMode; }
	// the game mode the server gives the player, for the client player too
	public void setGameMode(class_746 player, class_1934 gameMode) { this.gameMode = gameMode; player.gameMode = gameMode; player.method_31549().field_7477 = gameMode == class_1934.field_9220; }
}
