// Stand-in for Minecraft's class_5561 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_5561 {
	private int viewerCount;
	protected abstract void method_31681(class_1937 world, class_2338 pos, class_2680 state);
	protected abstract void method_31683(class_1937 world, class_2338 pos, class_2680 state);
	protected abstract void method_31682(class_1937 world, class_2338 pos, class_2680 state, int oldViewerCount, int newViewerCount);
	protected abstract boolean method_31679(class_1657 player);
	// each opening has the block recount its viewers 5 ticks later (its scheduled tick calls method_31686)
	public void method_31684(class_1657 player, class_1937 world, class_2338 pos, class_2680 state) { setCount(world, pos, state, viewerCount + 1); world.method_39279(pos, state.method_26204(), 5); }
	public void method_31685(class_1657 player, class_1937 world, class_2338 pos, class_2680 state) { setCount(world, pos, state, Math.max(0, viewerCount - 1)); }
	// recounts the players within 5 blocks who view the container
	public void method_31686(class_1937 world, class_2338 pos, class_2680 state) {
		class_238 box = new class_238(pos.method_10263() - 5.0, pos.method_10264() - 5.0, pos.method_10260() - 5.0, pos.method_10263() + 6.0, pos.method_10264() + 6.0, pos.method_10260() + 6.0);
		int count = (int) world.method_8390(class_1657.class, box, this::method_31679).size();
		setCount(world, pos, state, count);
		if (count > 0) world.method_39279(pos, state.method_26204(), 5);
	}
	private void setCount(class_1937 world, class_2338 pos, class_2680 state, int count) {
		int old = viewerCount;
		if (old == count) return;
		viewerCount = count;
		if (old == 0) method_31681(world, pos, state); else if (count == 0) method_31683(world, pos, state);
		method_31682(world, pos, state, old, count);
	}
}
