// Stand-in for Minecraft's class_922 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
	protected void method_4042(T entity, class_4587 matrices, float amount) {}
	protected void method_4058(T entity, class_4587 matrices, float animationProgress, float bodyYaw, float tickDelta) {}
	protected boolean method_4055(class_1309 entity) { return false; }
	protected M field_4737;
	public class_922(class_5617.class_5618 ctx, M model, float shadowRadius) { super(ctx); this.field_4737 = model; this.field_4673 = shadowRadius; }
	@Override public M method_4038() { return field_4737; }
	// packed overlay coordinates: white flash amount (u) and the red hurt tint (v)
	public static int method_23622(class_1309 entity, float whiteOverlayProgress) { int u = (int) (whiteOverlayProgress * 15.0F); int v = entity.field_6235 > 0 || entity.field_6213 > 0 ? 3 : 10; return u | v << 16; }
}
