// Stand-in for Minecraft's class_638 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_638 extends class_1937 {
	{ field_9236 = true; } // the client's world is the client side
	public class_638() {}
	// the connected player's own body in the shown world: the client world has its client player in that place, as the host's does
	private class_1297 body;
	private boolean showing;
	public class_638(class_1937 shown, class_1297 body) { share(shown); this.body = body; showing = true; }
	// the blocks it shows stay as the server has them: its own block writes (a use's client side) are dropped, the server's state shows in their place
	@Override public boolean method_8652(class_2338 pos, class_2680 state, int flags) { return !showing && super.method_8652(pos, state, flags); }
	@Override java.util.stream.Stream<class_1297> live() { class_746 self = class_310.method_1551().field_1724; return super.live().map(e -> e == body && self != null ? self : e); }
	// the time of day the server sends its clients
	public void syncTime(class_1937 server) { time = server.time; timeOfDay = server.timeOfDay; }
	private final class_5271 properties = new class_5271();
	public class_5271 method_28104() { return properties; }
	public static class class_5271 {
		private boolean hardcore;
		public boolean method_152() { return hardcore; }
	}
}
