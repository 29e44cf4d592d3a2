// Stand-in for Minecraft's class_2281 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2281 extends class_2248 implements class_2343 {
	public static final class_2753 field_10768 = class_2741.field_12481;
	public static final class_2754<class_2745> field_10770 = class_2741.field_12506;
	public static final class_2746 field_10772 = class_2741.field_12508;
	protected final java.util.function.Supplier<class_2591<? extends class_2595>> field_17583;
	public class_2281(class_4970.class_2251 settings, java.util.function.Supplier<class_2591<? extends class_2595>> entityTypeSupplier) {
		super(settings);
		this.field_17583 = entityTypeSupplier;
		this.method_9590(this.field_10647.method_11664().method_11657(field_10768, class_2350.field_11043).method_11657(field_10770, class_2745.field_12569).method_11657(field_10772, false));
	}
	@Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_10768, field_10770, field_10772); }
	public class_2591<? extends class_2595> method_31641() { return field_17583.get(); }
	@Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return method_31641().method_11032(pos, state); }
	@Override public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) { return world.field_9236 ? method_31618(type, method_31641(), class_2595::method_31670) : null; }
	// the ticker only for the expected type
	@SuppressWarnings("unchecked")
	public static <E extends class_2586, A extends class_2586> class_5558<A> method_31618(class_2591<A> givenType, class_2591<E> expectedType, class_5558<? super E> ticker) { return expectedType == givenType ? (class_5558<A>) ticker : null; }
	/**
	 * Only the block entity at pos is returned, while Minecraft joins the two halves of a double
	 * chest into one screen.
	 */
	@Override public class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) { return world.method_8321(pos) instanceof class_3908 factory ? factory : null; }
	/**
	 * Minecraft also counts a chest-open statistic and angers nearby piglins here, and this stub
	 * does neither.
	 */
	@Override public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		if (world.field_9236) return class_1269.field_5812;
		class_3908 factory = this.method_17454(state, world, pos);
		if (factory != null) player.method_17355(factory);
		return class_1269.field_21466;
	}
	@Override public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
		// Minecraft also updates comparators after scattering the contents, and this stub does
		// not.
		if (!state.method_27852(newState.method_26204()) && world.method_8321(pos) instanceof class_1263 inventory) class_1264.method_5451(world, pos, inventory);
		super.method_9536(state, world, pos, newState, moved);
	}
	@Override public boolean method_9592(class_2680 state, class_1937 world, class_2338 pos, int type, int data) { return world.method_8321(pos) instanceof class_2595 chest && chest.method_11004(type, data); }
	@Override public class_2464 method_9604(class_2680 state) { return class_2464.field_11456; }
	@Override public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) { if (world.method_8321(pos) instanceof class_2595 chest) chest.method_31671(); }
	/**
	 * The chest type stays the default set in the constructor, while Minecraft picks the type from
	 * neighbouring chests so that two can join into a double chest.
	 */
	@Override public class_2680 method_9605(class_1750 ctx) { return this.method_9564().method_11657(field_10768, ctx.method_8042().method_10153()).method_11657(field_10772, ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910); }
	// the side a double chest's other half lies on
	public static class_2350 method_9758(class_2680 state) { class_2350 facing = state.method_11654(field_10768); return class_2350.method_10139(facing.method_10161() + (state.method_11654(field_10770) == class_2745.field_12574 ? 1 : -1)); }
}
