// Stand-in for Minecraft's class_4970 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_4970 {
	protected final class_2251 field_23155;
	public class_4970(class_2251 settings) { this.field_23155 = settings; }
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.method_1077(); }
	public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return field_23155.collidable ? method_9530(state, world, pos, context) : class_259.method_1073(); }
	public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {}
	public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) { method_9588(state, world, pos, random); }
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) { return class_1269.field_5811; }
	public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) { return true; }
	public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) { return state; }
	// a block entity belongs to its block: replacing the block by another drops it
	public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) { if (this instanceof class_2343 && !newState.method_27852(state.method_26204())) world.method_8544(pos); }
	public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {}
	public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {}
	public boolean method_9592(class_2680 state, class_1937 world, class_2338 pos, int type, int data) { return false; }
	public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }
	public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return 0; }
	public boolean method_9506(class_2680 state) { return false; }
	public boolean method_9616(class_2680 state, class_1750 context) { return field_23155.replaceable; }
	public class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) { return null; }
	public class_3610 method_9545(class_2680 state) { return class_3612.field_15906.method_15785(); }
	public boolean method_9579(class_2680 state, class_1922 world, class_2338 pos) { return false; }
	public boolean method_9542(class_2680 state) { return field_23155.randomTicks; }
	public static enum class_2250 {
		field_10656, field_10657, field_10655;
	}
	public static class class_2251 {
		float hardness, resistance;
		boolean collidable = true, randomTicks, replaceable, opaque = true, toolRequired;
		java.util.function.ToIntFunction<class_2680> luminance = state -> 0;
		class_2498 soundGroup = class_2498.field_11544;
		class_3620 mapColor;
		/**
		 * In this stub the map color and piston behavior start out null, while Minecraft defaults
		 * to a clear map color and normal piston behavior.
		 */
		class_3619 pistonBehavior;
		class_2250 offsetType = class_2250.field_10656;
		public static class_2251 method_9637() { return new class_2251(); }
		public class_2251 method_36557(float hardness) { this.hardness = hardness; return this; }
		public class_2251 method_36558(float resistance) { this.resistance = Math.max(0, resistance); return this; }
		public class_2251 method_9632(float strength) { return method_9629(strength, strength); }
		public class_2251 method_9629(float hardness, float resistance) { this.hardness = hardness; this.resistance = Math.max(0, resistance); return this; }
		public class_2251 method_9624() { this.toolRequired = true; return this; }
		public class_2251 method_9626(class_2498 group) { this.soundGroup = group; return this; }
		public class_2251 method_9631(java.util.function.ToIntFunction<class_2680> luminance) { this.luminance = luminance; return this; }
		public class_2251 method_31710(class_3620 color) { this.mapColor = color; return this; }
		public class_2251 method_9640() { this.randomTicks = true; return this; }
		public class_2251 method_9634() { this.collidable = false; this.opaque = false; return this; }
		public class_2251 method_9618() { return method_9632(0.0F); }
		public class_2251 method_50012(class_3619 behavior) { this.pistonBehavior = behavior; return this; }
		public class_2251 method_22488() { this.opaque = false; return this; }
		public class_2251 method_51371() { this.replaceable = true; return this; }
		public class_2251 method_49229(class_2250 offsetType) { this.offsetType = offsetType; return this; }
	}
	public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
		public class_3908 method_26196(class_1937 world, class_2338 pos) { return field_24739.method_17454(method_26233(), world, pos); }
		// opaque full cube: an opaque block whose outline is not empty
		public boolean method_26216(class_1922 world, class_2338 pos) { return !method_26215() && field_24739.field_23155.opaque && !method_26218(world, pos).method_1110(); }
		protected class_4971(class_2248 block, java.util.Map<class_2769<?>, Comparable<?>> entries) { super(block, entries); }
		protected abstract class_2680 method_26233();
		public class_2248 method_26204() { return field_24739; }
		public boolean method_27852(class_2248 block) { return field_24739 == block; }
		public boolean method_26164(class_6862<class_2248> tag) { return tag.contains(field_24739); }
		/**
		 * Only this one air block counts as air here, while Minecraft also counts cave air and
		 * void air.
		 */
		public boolean method_26215() { return field_24739 == class_2246.field_10124; }
		// solid: the block stops movement and is not replaced by placing into it
		public boolean method_51367() { return field_24739.field_23155.collidable && !field_24739.field_23155.replaceable; }
		public boolean method_45474() { return field_24739.field_23155.replaceable; }
		// the top of the collision shape reaches the top of the block
		public boolean method_26168(class_1922 world, class_2338 pos, class_1297 entity) { class_265 shape = method_26220(world, pos); return !shape.method_1110() && shape.method_1105(class_2350.class_2351.field_11052) >= 1.0; }
		public class_3610 method_26227() { return field_24739.method_9545(method_26233()); }
		public class_2498 method_26231() { return field_24739.field_23155.soundGroup; }
		public boolean method_26184(class_4538 world, class_2338 pos) { return field_24739.method_9558(method_26233(), world, pos); }
		public class_265 method_26218(class_1922 world, class_2338 pos) { return field_24739.method_9530(method_26233(), world, pos, class_3726.method_16194()); }
		public class_265 method_26220(class_1922 world, class_2338 pos) { return field_24739.method_9549(method_26233(), world, pos, class_3726.method_16194()); }
		// a side is solid when the collision shape covers the whole block
		public boolean method_26206(class_1922 world, class_2338 pos, class_2350 direction) { return method_26220(world, pos).equals(class_259.method_1077()); }
		
		public class_243 method_26226(class_1922 world, class_2338 pos) {
			if (field_24739.field_23155.offsetType == class_2250.field_10656) return class_243.field_1353;
			long h = (long) pos.method_10263() * 3129871L ^ (long) pos.method_10260() * 116129781L;
			h = h * h * 42317861L + h * 11L;
			// The vertical offset is always 0 in this stub, even for offset types that shift
			// blocks down a little in Minecraft.
			return new class_243(((h >> 16 & 15L) / 15.0 - 0.5) * 0.5, 0.0, ((h >> 24 & 15L) / 15.0 - 0.5) * 0.5);
		}
		public void method_26199(class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) { field_24739.method_9612(method_26233(), world, pos, sourceBlock, sourcePos, notify); }
		public void method_26182(class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) { field_24739.method_9615(method_26233(), world, pos, oldState, notify); }
		public void method_26170(class_1937 world, class_2338 pos, class_2680 newState, boolean moved) { field_24739.method_9536(method_26233(), world, pos, newState, moved); }
		public boolean method_26229() { return field_24739.method_9542(method_26233()); }
		public int method_26195(class_1922 world, class_2338 pos, class_2350 direction) { return field_24739.method_9524(method_26233(), world, pos, direction); }
	}
}
