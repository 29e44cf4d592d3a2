// Stand-in for Minecraft's class_3610 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_3610 {
	public boolean method_15767(class_6862<class_3611> tag) { return tag.contains(fluid); }
	private final class_3611 fluid;
	class_3610(class_3611 fluid) { this.fluid = fluid; }
	public class_3611 method_15772() { return fluid; }
	public boolean method_15769() { return fluid == class_3612.field_15906; }
}
