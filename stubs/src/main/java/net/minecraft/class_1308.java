// Stand-in for Minecraft's class_1308 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
	protected final class_1355 field_6201 = new class_1355();
	protected final class_1355 field_6185 = new class_1355();
	protected class_1333 field_6206;
	protected class_1335 field_6207;
	protected class_1408 field_6189;
	private class_1309 target;
	private boolean attacking;
	private final java.util.Map<class_7, Float> pathfindingPenalties = new java.util.EnumMap<>(class_7.class);
	protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
		super(type, world);
		this.field_6206 = new class_1333(this);
		this.field_6207 = new class_1335(this);
		this.field_6189 = this.method_5965(world);
		if (world != null && !world.field_9236) this.method_5959();
	}
	public static class_5132.class_5133 method_26828() { return class_1309.method_26827().method_26867(class_5134.field_23717); }
	protected void method_5959() {}
	protected class_1408 method_5965(class_1937 world) { return new class_1409(this, world); }
	public class_1408 method_5942() { return field_6189; }
	public class_1333 method_5988() { return field_6206; }
	public class_1309 method_5968() { return target; }
	public void method_5980(class_1309 target) { this.target = target; }
	public boolean method_6510() { return attacking; }
	public void method_19540(boolean attacking) { this.attacking = attacking; }
	public int method_5970() { return 80; }
	protected class_3414 method_5994() { return null; }
	public void method_5941(class_7 nodeType, float penalty) { pathfindingPenalties.put(nodeType, penalty); }
	public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData, class_2487 entityNbt) { return entityData; }
	// turns the body and head to face the entity
	public void method_5951(class_1297 target, float maxYawChange, float maxPitchChange) {
		// Unlike the game, which turns by at most the two limits and also sets pitch, this stub
		// ignores both limits and pitch and snaps yaw at once.
		double dx = target.method_23317() - method_23317(), dz = target.method_23321() - method_23321();
		float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
		method_36456(yaw); method_5847(yaw);
	}
	// damages the target by this mob's attack damage
	@Override public boolean method_6121(class_1297 target) {
		// Only damage here; the game's mob attack also applies knockback and enchantment effects.
		return target.method_5643(method_48923().method_48830(this), (float) method_26825(class_5134.field_23721));
	}
	@Override protected void method_6023() {
		field_6185.method_6275(); field_6201.method_6275();
		field_6189.method_6360(); field_6207.method_6240(); field_6206.method_6231();
	}
}
