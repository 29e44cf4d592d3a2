/*
 * Makes a mob glance at a nearby entity for a short, random span of calls. method_6264 rolls
 * against chance and picks target, preferring the mob's current method_5968 result and otherwise
 * the closest entity of targetType that targetPredicate accepts. method_6269 sets lookTime, and
 * each method_6268 call points the mob's look at a computed spot and counts lookTime down.
 * method_6266 keeps the goal going while the target is alive, within range and lookTime is
 * positive, and method_6270 clears target. offset selects one of three ways the look point is
 * computed.
 */
package falcon.avis.entity.ai;

import java.util.EnumSet;

import net.minecraft.class_1297;
import net.minecraft.class_1301;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1657;
import net.minecraft.class_4051;

import org.jetbrains.annotations.Nullable;

public class ShortLookGoal extends class_1352 {
	/**
	 * Same value that the four-argument constructor passes as chance.
	 */
	public static final float DEFAULT_CHANCE = 0.02F;
	protected final class_1308 mob;
	@Nullable
	protected class_1297 target;
	protected final float range;
	/**
	 * -2 selects perpendicular facing; values above -1 are added to the target's method_23318
	 * height; any other value uses the target's method_23320 height.
	 */
	protected final float offset;
	private int lookTime;
	protected final float chance;
	private final boolean lookForward;
	protected final Class<? extends class_1309> targetType;
	protected final class_4051 targetPredicate;

	public ShortLookGoal(class_1308 mob, Class<? extends class_1309> targetType, float range, float offset) {
		this(mob, targetType, range, 0.02F, offset);
	}

	public ShortLookGoal(class_1308 mob, Class<? extends class_1309> targetType, float range, float chance,
			float offset) {
		this(mob, targetType, range, chance, false, offset);
	}

	public ShortLookGoal(class_1308 mob, Class<? extends class_1309> targetType, float range, float chance,
			boolean lookForward, float offset) {
		this.mob = mob;
		this.targetType = targetType;
		this.range = range;
		this.chance = chance;
		this.offset = offset;
		this.lookForward = lookForward;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18406));
		// Player targets must also pass class_1301.method_5913(mob); every other type is limited
		// only by range.
		this.targetPredicate = targetType == class_1657.class
				? class_4051.method_36626().method_18418(range)
						.method_18420(entity -> class_1301.method_5913(mob).test(entity))
				: class_4051.method_36626().method_18418(range);
	}

	public boolean method_6264() {
		// The goal proceeds only on rolls below chance, so a chance of 0 can never start it.
		if (this.mob.method_6051().method_43057() >= this.chance) {
			return false;
		} else {
			// An existing method_5968 target wins even if it is out of range or not of targetType;
			// method_6266 drops it at once if it is farther than range.
			if (this.mob.method_5968() != null) {
				this.target = this.mob.method_5968();
			} else {
			// Players are searched directly with the predicate; other types are first gathered in
			// the mob's box grown by range horizontally and 3 vertically, then the closest one the
			// predicate accepts is chosen.
			this.target = this.targetType == class_1657.class 
					? this.mob.method_37908().method_18463(this.targetPredicate, this.mob, this.mob.method_23317(), this.mob.method_23320(), this.mob.method_23321()) //for players
							: this.mob.method_37908().method_18468(this.mob.method_37908().method_8390(     //for other entities
							this.targetType,
							this.mob.method_5829().method_1009(this.range, 3.0D, this.range),
							livingEntity -> {
								return true;
							}),
							this.targetPredicate, this.mob, this.mob.method_23317(), this.mob.method_23320(), this.mob.method_23321());
			}
			return this.target != null;
		}
	}

	public boolean method_6266() {
		if (!this.target.method_5805()) {
			return false;
		} else if (this.mob.method_5858(this.target) > this.range * this.range) {
			return false;
		} else {
			return this.lookTime > 0;
		}
	}

	public void method_6269() {
		// The span is 40 plus method_43048(40), then passed through method_38847.
		this.lookTime = this.method_38847(40 + this.mob.method_6051().method_43048(40));
	}

	public void method_6270() {
		this.target = null;
	}

	public void method_6268() {
		// On a dead target nothing moves and lookTime is not decremented; method_6266 then ends
		// the goal because the target is no longer alive.
		if(!this.target.method_5805()) return;
		
		double lookX;
		double lookY;
		double lookZ;
		
		if(this.offset == -2.0f) {
			// Face perpendicular to line between mob and target
	        double dx = this.target.method_23317() - this.mob.method_23317();
	        double dz = this.target.method_23321() - this.mob.method_23321();
	                
	        double length = Math.sqrt(dx * dx + dz * dz);
	        // Skips normalising when mob and target nearly coincide, which would divide by almost
	        // zero.
	        if(length > 0.0001) {
	        	// Normalize
		        dx /= length;
		        dz /= length;
		        
		        // Get perpendicular by rotating 90 degrees
		        double perpX = -dz;
		        // Example: target due +x gives dx=1, dz=0, so perp is (0, 1) and the look point is
		        // one block toward +z from the mob.
		        double perpZ = dx;
	                
	        	lookX = this.mob.method_23317() + perpX;
	        	// Uses the mob's own method_23320 height so the sideways gaze stays level.
	        	lookY = this.mob.method_23320();
	        	lookZ = this.mob.method_23321() + perpZ;
	        } else {
	        	// Target is at same position as mob, look directly at target instead
	        	lookX = this.target.method_23317();
	        	lookY = this.target.method_23320();
	        	lookZ = this.target.method_23321();
	        }
		} else {
			// Normal look-at behavior
			lookX = this.target.method_23317();
			// With lookForward set, the mob's own method_23318 is used in both branches; otherwise
			// offset 0 looks at exactly the target's method_23318, and offset -1.5 falls to the
			// target's method_23320.
			lookY = this.offset > -1 ? (this.lookForward ? this.mob.method_23318() : this.target.method_23318() + this.offset): (this.lookForward ? this.mob.method_23318() : this.target.method_23320());
			lookZ = this.target.method_23321();
		}
        
        this.mob.method_5988().method_20248(lookX, lookY, lookZ);
        // Counted only on calls where the target is alive.
        lookTime--;
	}
}
