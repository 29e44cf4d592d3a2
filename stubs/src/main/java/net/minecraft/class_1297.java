// Stand-in for Minecraft's class_1297 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_1297 {
	public void method_33574(class_243 pos) { method_5814(pos.field_1352, pos.field_1351, pos.field_1350); }
	private boolean silent;
	public void method_5834(boolean glowing) { this.glowing = glowing; }
	public boolean method_5701() { return silent; }
	public class_1937 method_5770() { return world; }
	public double method_23322(double widthScale) { return x + (2.0 * field_5974.method_43058() - 1.0) * dimensions.field_18067 * widthScale; }
	public double method_23325(double widthScale) { return z + (2.0 * field_5974.method_43058() - 1.0) * dimensions.field_18067 * widthScale; }
	public double method_5649(double x, double y, double z) { return method_19538().method_1028(x, y, z); }
	public class_243 method_5836(float tickDelta) { return new class_243(field_6014 + (x - field_6014) * tickDelta, field_6036 + (y - field_6036) * tickDelta + method_5751(), field_5969 + (z - field_5969) * tickDelta); }
	// the first block along the look direction within maxDistance
	public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) { class_243 from = method_5836(tickDelta); return world.method_17742(new class_3959(from, from.method_1019(method_5828(tickDelta).method_1021(maxDistance)), class_3959.class_3960.field_17558, includeFluids ? class_3959.class_242.field_36338 : class_3959.class_242.field_1348, this)); }
	public void method_5859(double x, double y, double z) { method_5808(x, y, z, yaw, pitch); }
	public void method_5725(class_2338 pos, float yaw, float pitch) { method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, pitch); }
	// the stand-in has no block collision: movement is kept as asked
	public static class_243 method_20736(class_1297 entity, class_243 movement, class_238 box, class_1937 world, java.util.List<class_265> collisions) { return movement; }
	private class_4050 pose = class_4050.field_18076;
	public class_4050 method_18376() { return pose; }
	public float method_18381(class_4050 pose) { return method_18377(pose).field_18068 * 0.85F; }
	public int method_31477() { return method_24515().method_10263(); }
	public int method_31478() { return method_24515().method_10264(); }
	public int method_31479() { return method_24515().method_10260(); }
	public void method_5762(double x, double y, double z) { method_18799(velocity.method_1031(x, y, z)); }
	public class_243 method_30950(float tickDelta) { return new class_243(field_6014 + (x - field_6014) * tickDelta, field_6036 + (y - field_6036) * tickDelta, field_5969 + (z - field_5969) * tickDelta); }
	public class_1269 method_5688(class_1657 player, class_1268 hand) { return class_1269.field_5811; }
	private final class_1299<?> type;
	private class_1937 world;
	private static int nextId = 1;
	private int id = nextId++;
	private java.util.UUID uuid = java.util.UUID.randomUUID();
	protected final class_5819 field_5974 = class_5819.method_43047();
	protected final class_2945 field_6011;
	public int field_6012;
	public boolean field_5960;
	public boolean field_6037;
	public boolean field_6007;
	public double field_6014;
	public double field_6036;
	public double field_5969;
	public float field_5982;
	public float field_6004;
	private double x, y, z;
	private float yaw, pitch;
	private class_243 velocity = class_243.field_1353;
	private class_238 boundingBox = new class_238(0, 0, 0, 0, 0, 0);
	private class_4048 dimensions;
	private boolean onGround, noGravity, removed, sprinting, sneaking, touchingWater, submergedInWater, swimming;
	private int fireTicks, air = 300;
	private float stepHeight;
	private class_1297 vehicle;
	private final java.util.List<class_1297> passengers = new java.util.ArrayList<>();
	public class_1297(class_1299<?> type, class_1937 world) {
		this.type = type; this.world = world;
		this.dimensions = type != null ? type.method_18386() : class_4048.method_18385(0.6F, 1.8F);
		this.field_6011 = new class_2945(this);
		this.method_5693();
		this.method_5814(0, 0, 0);
	}
	protected void method_5693() {}
	public void method_5674(class_2940<?> data) {}
	protected void method_5749(class_2487 nbt) {}
	protected void method_5652(class_2487 nbt) {}
	public class_2945 method_5841() { return field_6011; }
	public class_1299<?> method_5864() { return type; }
	public class_1937 method_37908() { return world; }
	public int method_5628() { return id; }
	public java.util.UUID method_5667() { return uuid; }
	protected void setUuid(java.util.UUID uuid) { this.uuid = uuid; }
	public void method_5773() { method_5670(); }
	public void method_5670() {
		field_6014 = x; field_6036 = y; field_5969 = z; field_5982 = yaw; field_6004 = pitch;
		// Fire only counts down here, with none of the game's burn damage, and each water check
		// below reads a single block, where the game measures fluid height across the bounding
		// box.
		if (fireTicks > 0) fireTicks--;
		// in water: water where the feet are; submerged: water at the eyes
		touchingWater = world.method_8316(method_24515()).method_15767(class_3486.field_15517);
		submergedInWater = world.method_8316(class_2338.method_49638(method_33571())).method_15767(class_3486.field_15517);
		field_6012++;
	}
	public double method_23317() { return x; }
	public double method_23318() { return y; }
	public double method_23321() { return z; }
	public double method_23320() { return y + method_5751(); }
	public float method_5751() { return method_18381(method_18376()); }
	public class_243 method_33571() { return new class_243(x, method_23320(), z); }
	public class_243 method_19538() { return new class_243(x, y, z); }
	public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	// the block under the feet (a little below them)
	public class_2680 method_25936() { return world.method_8320(new class_2338((int) Math.floor(x), (int) Math.floor(y - 0.2), (int) Math.floor(z))); }
	public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; this.boundingBox = dimensions.method_30757(new class_243(x, y, z)); }
	public void method_5808(double x, double y, double z, float yaw, float pitch) { method_5814(x, y, z); method_36456(yaw); method_36457(pitch); field_6014 = x; field_6036 = y; field_5969 = z; }
	public void method_5759(double x, double y, double z, float yaw, float pitch, int interpolationSteps, boolean interpolate) { method_5814(x, y, z); method_36456(yaw); method_36457(pitch); }
	public class_243 method_18798() { return velocity; }
	public void method_18799(class_243 velocity) { this.velocity = velocity; }
	public void method_18800(double x, double y, double z) { method_18799(new class_243(x, y, z)); }
	// moves by the given offset: along x, then z, it stops at the side of a block's collision shape it would enter (shapes it is already in
	// don't stop it), or from the ground steps up onto it, no higher than its step height and with room above, where that goes further;
	// not rising, it then stops on the highest top of a block's collision shape it would reach (then it is on the ground)
	public void method_5784(class_1313 type, class_243 movement) {
		// The movement type is ignored, and so is the multiplier stored by method_5844, which the
		// game scales the move by and then clears; fall distance is not updated either.
		double dx = movement.field_1352, dz = movement.field_1350, mx = sideCut(boundingBox, dx, true), mz = sideCut(boundingBox.method_989(mx, 0, 0), dz, false), rise = 0;
		class_238 up = boundingBox.method_989(0, stepHeight, 0);
		if ((mx != dx || mz != dz) && onGround && stepHeight > 0 && collisions(boundingBox.method_1012(0, stepHeight, 0)).stream().noneMatch(up::method_994)) {
			double sx = sideCut(up, dx, true), sz = sideCut(up.method_989(sx, 0, 0), dz, false);
			if (sx * sx + sz * sz > mx * mx + mz * mz) { mx = sx; mz = sz; rise = stepHeight; }
		}
		field_5976 = mx != dx || mz != dz;
		double from = y + rise, dy = movement.field_1351 - rise, floor = Double.NEGATIVE_INFINITY;
		class_238 box = boundingBox.method_989(mx, rise, mz);
		if (dy <= 0) for (class_238 at : collisions(box.method_1012(0, dy - 1.0E-7, 0)))
			if (at.field_1323 < box.field_1320 && at.field_1320 > box.field_1323 && at.field_1321 < box.field_1324 && at.field_1324 > box.field_1321 && at.field_1325 <= from + 1.0E-7 && at.field_1325 >= from + dy - 1.0E-7) floor = Math.max(floor, at.field_1325);
		onGround = floor > Double.NEGATIVE_INFINITY;
		// a body stopped by a side or a top loses its speed that way
		velocity = new class_243(mx != dx ? 0 : velocity.field_1352, onGround && velocity.field_1351 < 0 ? 0 : velocity.field_1351, mz != dz ? 0 : velocity.field_1350);
		method_5814(x + mx, onGround ? floor : from + dy, z + mz);
	}
	// the collision boxes, placed in the world, of the blocks the region reaches into
	private java.util.List<class_238> collisions(class_238 region) {
		java.util.List<class_238> boxes = new java.util.ArrayList<>();
		for (int bx = (int) Math.floor(region.field_1323); bx <= (int) Math.floor(region.field_1320); bx++) for (int by = (int) Math.floor(region.field_1322); by <= (int) Math.floor(region.field_1325); by++) for (int bz = (int) Math.floor(region.field_1321); bz <= (int) Math.floor(region.field_1324); bz++) {
			class_2338 p = new class_2338(bx, by, bz);
			for (class_238 b : world.method_8320(p).method_26220(world, p).method_1090()) boxes.add(b.method_996(p));
		}
		return boxes;
	}
	// how far the box goes by the offset along x (else z) before the side of a block's collision shape it doesn't already overlap stops it
	private double sideCut(class_238 box, double offset, boolean alongX) {
		if (offset == 0) return 0;
		for (class_238 b : collisions(box.method_1012(alongX ? offset : 0, 0, alongX ? 0 : offset))) {
			if (b.field_1325 <= box.field_1322 + 1.0E-7 || b.field_1322 >= box.field_1325 - 1.0E-7 || (alongX ? b.field_1324 <= box.field_1321 + 1.0E-7 || b.field_1321 >= box.field_1324 - 1.0E-7 : b.field_1320 <= box.field_1323 + 1.0E-7 || b.field_1323 >= box.field_1320 - 1.0E-7)) continue;
			double lo = alongX ? b.field_1323 : b.field_1321, hi = alongX ? b.field_1320 : b.field_1324, min = alongX ? box.field_1323 : box.field_1321, max = alongX ? box.field_1320 : box.field_1324;
			if (offset > 0 && lo >= max - 1.0E-7) offset = Math.min(offset, Math.max(0, lo - max));
			else if (offset < 0 && hi <= min + 1.0E-7) offset = Math.max(offset, Math.min(0, hi - min));
		}
		return offset;
	}
	public float method_36454() { return yaw; }
	// the horizontal direction the yaw points to (yaw 0 looks south)
	public class_2350 method_5735() { return class_2350.method_10139((int) Math.floor(yaw * 4.0F / 360.0F + 0.5D) & 3); }
	public float method_36455() { return pitch; }
	public float method_5695(float tickDelta) { return tickDelta == 1.0F ? pitch : field_6004 + (pitch - field_6004) * tickDelta; }
	public float method_5705(float tickDelta) { return tickDelta == 1.0F ? yaw : field_5982 + (yaw - field_5982) * tickDelta; }
	public void method_36456(float yaw) { this.yaw = yaw; }
	public void method_36457(float pitch) { this.pitch = pitch; }
	public void method_5636(float bodyYaw) {}
	public void method_5847(float headYaw) {}
	/**
	 * tickDelta is ignored and the current angles are used, where the game interpolates from the
	 * previous tick's angles.
	 */
	public class_243 method_5828(float tickDelta) { double p = Math.toRadians(pitch), yw = Math.toRadians(-yaw); return new class_243(Math.sin(yw) * Math.cos(p), -Math.sin(p), Math.cos(yw) * Math.cos(p)); }
	public class_238 method_5829() { return boundingBox; }
	public class_4048 method_18377(class_4050 pose) { return dimensions; }
	public boolean method_24828() { return onGround; }
	public void method_24830(boolean onGround) { this.onGround = onGround; }
	public boolean method_5740() { return noGravity; }
	public void method_5875(boolean noGravity) { this.noGravity = noGravity; }
	public boolean method_5799() { return touchingWater; }
	public boolean method_5869() { return submergedInWater; }
	public void method_5796(boolean swimming) { this.swimming = swimming; }
	public void method_5855(int air) { this.air = air; }
	public void method_5790() {}
	public void method_49477(float stepHeight) { this.stepHeight = stepHeight; }
	public boolean method_5624() { return sprinting; }
	public void method_5728(boolean sprinting) { this.sprinting = sprinting; }
	public boolean method_5715() { return sneaking; }
	public void method_5660(boolean sneaking) { this.sneaking = sneaking; }
	public boolean method_7325() { return false; }
	public boolean method_31747() { return false; }
	public boolean method_5709() { return false; }
	public boolean method_5805() { return !removed; }
	public boolean method_31481() { return removed; }
	public void method_31472() { removed = true; for (class_1297 p : new java.util.ArrayList<>(passengers)) p.method_5848(); method_5848(); }
	public boolean method_5643(class_1282 source, float amount) { return false; }
	public boolean method_5698(class_1297 attacker) { return false; }
	public boolean method_5863() { return false; }
	public boolean method_5732() { return false; }
	public boolean method_5659() { return false; }
	public boolean method_5853(class_1927 explosion, class_1922 world, class_2338 pos, class_2680 state, float explosionPower) { return true; }
	public boolean method_5727(double cameraX, double cameraY, double cameraZ) { return true; }
	public void method_5694(class_1657 player) {}
	public void method_5852() {}
	protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {}
	protected void method_5712(class_2338 pos, class_2680 state) {}
	public int method_20802() { return fireTicks; }
	public void method_20803(int fireTicks) { this.fireTicks = fireTicks; }
	/**
	 * No fire protection shortens the duration, as the game does for living entities.
	 */
	public void method_5639(int seconds) { if (fireTicks < seconds * 20) fireTicks = seconds * 20; }
	public boolean method_5809() { return fireTicks > 0; }
	public double method_5858(class_1297 other) { return method_19538().method_1025(other.method_19538()); }
	public double method_5707(class_243 pos) { return method_19538().method_1025(pos); }
	/**
	 * Silence is not checked, so a silent entity still plays the sound, unlike the game.
	 */
	public void method_5783(class_3414 sound, float volume, float pitch) { world.method_43128(null, x, y, z, sound, class_3419.field_15254, volume, pitch); }
	public class_1542 method_5775(class_1799 stack) { return method_5699(stack, 0.0F); }
	public class_1542 method_5699(class_1799 stack, float yOffset) {
		// The dropped item gets no pickup delay here, while the game gives it the default one.
		if (stack.method_7960() || world.field_9236) return null;
		class_1542 item = new class_1542(world, x, y + yOffset, z, stack);
		world.method_8649(item);
		return item;
	}
	public class_1542 method_5706(class_1935 item) { return method_5699(new class_1799(item), 0.0F); }
	public class_8109 method_48923() { return world.method_48963(); }
	public boolean method_5765() { return vehicle != null; }
	public class_1297 method_5854() { return vehicle; }
	public class_1297 method_31483() { return passengers.isEmpty() ? null : passengers.get(0); }
	protected boolean method_5818(class_1297 passenger) { return passengers.isEmpty(); }
	public boolean method_5804(class_1297 vehicle) {
		// There is no check, as the game has, that the vehicle does not already ride this entity
		// somewhere up its chain.
		if (vehicle == this || this.vehicle == vehicle || !vehicle.method_5818(this)) return false;
		if (this.vehicle != null) method_5848();
		this.vehicle = vehicle; vehicle.passengers.add(this);
		return true;
	}
	public void method_5848() { if (vehicle != null) { vehicle.passengers.remove(this); vehicle = null; } }
	// the host's passenger positioning: a rider is carried over its vehicle, at three quarters of the vehicle's height
	public void positionRider(class_1297 rider) { rider.method_5814(x, y + dimensions.field_18068 * 0.75, z); }
	// a client's player riding what the server says its body rides: the stand-in's client world shows the server's own vehicle, whose riders stay the server's
	public void rideAsShown(class_1297 vehicle) { method_5848(); this.vehicle = vehicle; }
	public void method_5651(class_2487 nbt) {
		// Only Pos and UUID are read before the subclass hook; the game also reads motion,
		// rotation, fall distance, fire, air, custom name and other flags.
		if (nbt.method_10545("Pos")) { class_2499 pos = nbt.method_10554("Pos", 6); method_5814(pos.method_10611(0), pos.method_10611(1), pos.method_10611(2)); }
		if (nbt.method_25928("UUID")) uuid = nbt.method_25926("UUID");
		method_5749(nbt);
	}
	public enum class_5529 {
		field_26998, field_26999;
	}
	public boolean field_5976;
	public float field_6017;
	public net.minecraft.server.MinecraftServer method_5682() { return method_37908() == null ? null : method_37908().method_8503(); }
	public class_2680 method_36601() { return method_37908().method_8320(method_24515()); }
	public float method_17682() { return method_18377(null).field_18068; }
	private boolean velocityModified;
	protected void method_5785() { this.velocityModified = true; }
	public void method_43496(class_2561 message) {}
	public void method_5750(double x, double y, double z) { method_18800(x, y, z); }
	public void method_23327(double x, double y, double z) { method_5814(x, y, z); }
	private class_243 movementMultiplier = class_243.field_1353;
	public void method_5844(class_2680 state, class_243 multiplier) { this.field_6017 = 0.0F; this.movementMultiplier = multiplier; }
	private boolean invisible;
	public boolean method_5767() { return invisible; }
	public boolean method_5756(class_1657 player) { return method_5767(); }
	// the stand-in keeps the pose in step with sneaking
	public boolean method_18276() { return method_5715(); }
	/**
	 * The name comes back undecorated, without the team styling and hover text the game adds.
	 */
	public class_2561 method_5476() { return method_5477(); }
	private class_270 scoreboardTeam;
	public class_270 method_5781() { return scoreboardTeam; }
	public class_243 method_5720() { return method_5828(1.0F); }
	public void method_32876(class_5712 event) {}
	private String customName;
	/**
	 * Without a custom name this is the type's string form as literal text, not its translated
	 * name as in the game.
	 */
	public class_2561 method_5477() { return class_2561.method_43470(customName != null ? customName : String.valueOf(method_5864())); }
	public void method_5650(class_5529 reason) { method_31472(); }
	private boolean glowing;
	public boolean method_5851() { return glowing; }
	private float field_6013;
	private class_2338 field_22468;
	protected boolean field_6000 = true;
	private class_243 field_18276;
}
