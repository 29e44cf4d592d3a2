/*
 * Melee goal for YakEntity with its own attack cooldown. method_6288 swings only when the target
 * is within method_6289 reach and attackCooldown has reached zero. method_6268 counts the cooldown
 * down only while shouldCount, set by that reach check, is true. Each swing resets attackCooldown
 * through method_38847(30), and method_6269 zeroes it so the first in-reach hit is immediate.
 * Leaving reach or stopping clears the attacking flag through method_19540(false).
 */
package falcon.avis.entity.ai;

import falcon.avis.entity.nature.YakEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1366;

public class YakMeleeGoal extends class_1366 {
	private int attackCooldown = 30;
	private boolean shouldCount = false;
	private final YakEntity entity;
	public YakMeleeGoal(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
		super(mob, speed, pauseWhenMobIdle);
		// The cast means only a YakEntity may be passed.
		this.entity = (YakEntity)mob;
	}
	
	public void method_6269() {
		super.method_6269();
		this.attackCooldown = 0;
	}
	
	public void method_6268() {
		super.method_6268();
		if(shouldCount) {
			// Clamped at 0, so a long wait never drives the cooldown negative.
			this.attackCooldown = Math.max(this.attackCooldown - 1, 0);
		}
	}

	
	protected void yakAttack(class_1309 target) {
		this.attackCooldown = this.method_38847(30);
		this.field_6503.method_6104(class_1268.field_5808);
		this.field_6503.method_6121(target);
	}
	
	protected void method_6288(class_1309 target, double distance) {
		
	    if (isEnemyWithinAttackDistance(target, distance)) {
	        // Set on every call, so the cooldown pauses whenever the target slips out of reach.
	        shouldCount = true;
	        if (this.attackCooldown <= 0) {
	        	this.entity.method_19540(true);
	        	// Turns the head toward the target's method_23320 point before swinging.
	        	this.field_6503.method_5988().method_20248(target.method_23317(), target.method_23320(), target.method_23321());
	        	this.yakAttack(target);
	        }
	    } else {
	        shouldCount = false;
	        this.entity.method_19540(false);
	    }
	}
	
    private boolean isEnemyWithinAttackDistance(class_1309 target, double distance) {
        return distance <= this.method_6289(target);
    }
    
    @Override
    public void method_6270() {
    	this.entity.method_19540(false);
    	super.method_6270();
    }
}
