// Stand-in for Minecraft's class_465 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 implements class_3936<T> {
	protected final T field_2797;
	protected int field_2792 = 176;
	protected int field_2779 = 166;
	protected int field_2776;
	protected int field_2800;
	protected int field_25267;
	protected int field_25268;
	protected int field_25269;
	protected int field_25270;
	protected final class_2561 field_29347;
	public class_465(T handler, class_1661 inventory, class_2561 title) {
		super(title);
		this.field_2797 = handler;
		this.field_29347 = class_2561.method_43471("container.inventory");
		this.field_25267 = 8;
		this.field_25268 = 6;
		this.field_25269 = 8;
		this.field_25270 = this.field_2779 - 94;
	}
	public T method_17577() { return field_2797; }
	@Override protected void method_25426() { this.field_2776 = (this.field_22789 - this.field_2792) / 2; this.field_2800 = (this.field_22790 - this.field_2779) / 2; }
	protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);
	protected void method_2388(class_332 context, int mouseX, int mouseY) {
		context.method_51439(this.field_22793, this.field_22785, this.field_25267, this.field_25268, 4210752, false);
		context.method_51439(this.field_22793, this.field_29347, this.field_25269, this.field_25270, 4210752, false);
	}
	// the tooltip of the stack in the slot under the cursor, while the cursor holds none
	protected void method_2380(class_332 context, int mouseX, int mouseY) {
		class_1735 slot = slotAt(mouseX, mouseY);
		if (slot != null && slot.method_7681() && field_2797.method_34255().method_7960()) context.method_51434(field_22793, method_25408(field_22787, slot.method_7677()), mouseX, mouseY);
	}
	// the slot whose 16 x 16 square is under the point, or null
	private class_1735 slotAt(double mouseX, double mouseY) {
		for (class_1735 slot : field_2797.field_7761) {
			double x = mouseX - field_2776 - slot.field_7873, y = mouseY - field_2800 - slot.field_7872;
			if (x >= 0 && x < 16 && y >= 0 && y < 16) return slot;
		}
		return null;
	}
	@Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		method_2389(context, delta, mouseX, mouseY);
		super.method_25394(context, mouseX, mouseY, delta);
		for (class_1735 slot : field_2797.field_7761) context.method_51427(slot.method_7677(), field_2776 + slot.field_7873, field_2800 + slot.field_7872);
		method_2388(context, mouseX, mouseY);
	}
	@Override public boolean method_25421() { return false; }
	// a click on a slot is a slot click on the menu (a quick move with shift held), through the interaction manager
	@Override public boolean method_25402(double mouseX, double mouseY, int button) {
		class_1735 slot = slotAt(mouseX, mouseY);
		if (slot == null) return super.method_25402(mouseX, mouseY, button);
		field_22787.field_1761.method_2906(field_2797.field_7763, slot.field_7874, button, method_25442() ? class_1713.field_7794 : class_1713.field_7790, field_22787.field_1724);
		return true;
	}
}
