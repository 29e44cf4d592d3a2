/*
 * Makes a coyote halt and howl for 40 method_6268 calls, and makes nearby coyotes of the same type
 * follow after a short delay. method_6264 starts at once when the howl delay is 0, and otherwise
 * with a 0.001 chance per check. method_6269 sets the howling flag and cooldown, and gives each
 * idle neighbour in the method_1014(35) box a delay of 5 to 23. method_6268 counts timer up while
 * stopping navigation, and method_6270 clears the flag.
 */
package falcon.avis.entity.ai;

import falcon.avis.entity.nature.CoyoteEntity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1352;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;

public class HowlGoal extends class_1352 {

    private final class_1308 mob;
    private final CoyoteEntity entity;

    private int timer;

    private static final int HOWL_DURATION = 40;
    private static final double RANDOM_CHANCE = 0.001;

    public HowlGoal(class_1308 mob) {
        this.mob = mob;
        // The cast makes the constructor throw ClassCastException for any mob that is not a
        // CoyoteEntity; mob and entity refer to the same object.
        this.entity = (CoyoteEntity) mob;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (this.entity.method_37908().method_8530()) return false;
        if (!this.entity.canHowl()) return false;
        if (this.entity.isHowling()) return false;
        // These early exits come before the delay test, so a delay of 0 still waits while any of
        // them fails.
        if (this.mob.method_37908() instanceof class_3218 == false) return false;

        // Start immediately if delay is 0
        if (this.entity.getHowlDelay() == 0) return true;

        // Otherwise, start only with a small random chance
        if (this.mob.method_6051().method_43058() > RANDOM_CHANCE) return false;

        return true;
    }

    @Override
    public void method_6269() {
        timer = 0;
        this.mob.method_5942().method_6340();
        this.entity.setHowling(true);
        this.entity.setHowlCooldown(HOWL_DURATION);

        /* Make same species howl as well */
        class_1299<?> type = this.mob.method_5864();

        /* Identify all other same species mobs that can howl */
        List<CoyoteEntity> nearby = this.mob.method_37908().method_8390(CoyoteEntity.class, new class_238(this.mob.method_24515()).method_1014(35), otherMob -> {
            if (otherMob == this.mob) return false;
            if (otherMob.method_5864() != type) return false;
            if (otherMob.isHowling()) return false;
            if (otherMob.canHowl() == false) return false;
            return true;
        });

        // Only neighbours whose delay is negative get a new one, and a neighbour already counting
        // keeps its delay. The new delay is 5 plus method_43048(19), which is 5 to 23 when that
        // call returns 0 to 18.
        for (CoyoteEntity other : nearby) {
            /* Schedule a delayed howl for mobs that are not already waiting */
            if (other.getHowlDelay() < 0) {
                int delay = 5 + this.mob.method_6051().method_43048(19);
                other.setHowlDelay(delay);
            }
        }
    }

    @Override
    public boolean method_6266() {
        // timer starts at 0 in method_6269 and grows by one per method_6268 call, so the howl
        // lasts 40 calls.
        return timer < HOWL_DURATION;
    }

    @Override
    public void method_6268() {
        this.mob.method_5942().method_6340();
        this.mob.method_18799(class_243.field_1353); // Prevents any movement
        this.mob.field_6037 = true;
        this.timer += 1;
    }

    @Override
    public void method_6270() {
        super.method_6270();
        // Clearing the flag lets the isHowling checks in method_6264 and in other coyotes'
        // neighbour filters pass again.
        this.entity.setHowling(false);
    }
}
