// Stand-in for Minecraft's class_1352 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_1352 {
	private final java.util.EnumSet<class_4134> controls = java.util.EnumSet.noneOf(class_4134.class);
	public abstract boolean method_6264();
	public boolean method_6266() { return method_6264(); }
	public boolean method_6267() { return true; }
	public void method_6269() {}
	public void method_6270() {}
	public void method_6268() {}
	public void method_6265(java.util.EnumSet<class_4134> controls) { this.controls.clear(); this.controls.addAll(controls); }
	public java.util.EnumSet<class_4134> method_6271() { return controls; }
	/**
	 * This stub gives the tick count back unchanged, unlike Minecraft, which halves it (rounding
	 * up) for goals that do not run every tick.
	 */
	protected int method_38847(int ticks) { return ticks; }
	public enum class_4134 {
		field_18405, field_18406, field_18407, field_18408;
	}
}
