/*
 * Black bear melee goal that replaces the inherited strike with its own timer. While the target is
 * within attack reach, the cooldown counts down; at zero the bear sets its attacking flag, looks
 * at the target's eyes, swings its main hand and attacks, and the cooldown is reset from 25
 * through the inherited tick-count helper. Leaving reach pauses the countdown and clears the flag.
 */
package falcon.avis.entity.ai;

import falcon.avis.entity.nature.BlackBearEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1366;

public class BlackBearMeleeGoal extends class_1366 {
    private int attackCooldown = 25;
    private boolean shouldCount = false;
    private final BlackBearEntity entity;

    public BlackBearMeleeGoal(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        super(mob, speed, pauseWhenMobIdle);
        this.entity = (BlackBearEntity) mob;
    }

    @Override
    public void method_6269() {
        super.method_6269();
        this.attackCooldown = 0;
    }

    @Override
    public void method_6268() {
        super.method_6268();
        // The decrement is clamped at 0 and paused while out of reach, so stepping away and back
        // does not shorten the wait. Start zeroes the cooldown, so the first in-reach check
        // strikes at once.
        if (shouldCount) {
            this.attackCooldown = Math.max(this.attackCooldown - 1, 0);
        }
    }

    protected void bearAttack(class_1309 target) {
        this.attackCooldown = this.method_38847(25);
        field_6503.method_6104(class_1268.field_5808);
        field_6503.method_6121(target);
    }

    @Override
    protected void method_6288(class_1309 target, double squaredDistance) {
        if (this.isEnemyWithinAttackDistance(target, squaredDistance)) {
            this.shouldCount = true;
            if (this.attackCooldown <= 0) {
                entity.method_19540(true);
                field_6503.method_5988().method_20248(target.method_23317(), target.method_23320(), target.method_23321());
                this.bearAttack(target);
            }
        } else {
            this.shouldCount = false;
            entity.method_19540(false);
        }
    }

    private boolean isEnemyWithinAttackDistance(class_1309 target, double squaredDistance) {
        return squaredDistance <= this.method_6289(target);
    }

    @Override
    public void method_6270() {
        entity.method_19540(false);
        super.method_6270();
    }
}
