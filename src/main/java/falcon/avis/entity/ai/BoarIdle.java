/*
 * Brief idle goal for the boar. It starts with a 3.3% chance per check, only in a server world and
 * only when the boar is not already idle. It raises the idle flag and holds the controls claimed
 * in the constructor for about ten ticks.
 */
package falcon.avis.entity.ai;

import falcon.avis.entity.nature.BoarEntity;

import java.util.EnumSet;

import net.minecraft.class_1308;
import net.minecraft.class_1352;
import net.minecraft.class_3218;

public class BoarIdle extends class_1352 {

    private final class_1308 mob;
    /**
     * Starts at 11, above IDLE_DURATION, so the goal may start right away; stop restores 11.
     * Trace: start sets 0, the first tick makes it 1, the second clears the idle flag and makes it
     * 2, and the goal ends at 10.
     */
    private int timer = 11;
    private static final int IDLE_DURATION = 10;
    private static final double RANDOM_CHANCE = 0.033;
    private final BoarEntity entity;

    public BoarIdle(class_1308 mob) {
        this.mob = mob;
        this.entity = (BoarEntity) mob;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (entity.isIdle()) return false;
        if (timer <= IDLE_DURATION) return false;
        if (!(mob.method_37908() instanceof class_3218)) return false;
        if (mob.method_6051().method_43058() > RANDOM_CHANCE) return false;
        return true;
    }

    @Override
    public void method_6269() {
        this.timer = 0;
        entity.setIdle(true);
    }

    @Override
    public boolean method_6266() {
        return this.timer < IDLE_DURATION;
    }

    @Override
    public void method_6268() {
        if (this.timer == 1) {
            entity.setIdle(false);
        }
        this.timer++;
    }

    @Override
    public void method_6270() {
        super.method_6270();
        this.timer = IDLE_DURATION + 1;
    }
}
