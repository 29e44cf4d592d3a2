// Stand-in for Minecraft's class_3965 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_3965 extends class_239 {
	private final class_2350 side;
	private final class_2338 blockPos;
	private final boolean missed;
	/**
	 * Stored but unreadable here, unlike the host, which offers a getter for it.
	 */
	private final boolean insideBlock;
	public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) { this(true, pos, side, blockPos, insideBlock); }
	private class_3965(boolean hit, class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) { super(pos); this.missed = !hit; this.side = side; this.blockPos = blockPos; this.insideBlock = insideBlock; }
	public static class_3965 method_17778(class_243 pos, class_2350 side, class_2338 blockPos) { return new class_3965(false, pos, side, blockPos, false); }
	public class_2338 method_17777() { return blockPos; }
	public class_2350 method_17780() { return side; }
	@Override public class_240 method_17783() { return missed ? class_240.field_1333 : class_240.field_1332; }
}
