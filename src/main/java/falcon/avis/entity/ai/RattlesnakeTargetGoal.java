/*
 * Tracks entities that linger near a rattlesnake and targets one once it has stayed long enough,
 * setting the rattling flag and sound from the result. Each method_6268 call adds newly seen
 * entities from a box ±3 horizontally and ±2 vertically around the mob, starting them at a count
 * of 0. It then raises every tracked count by one and drops entries beyond 6.0, or flagged by
 * method_31481, or failing method_5805.
 */
package falcon.avis.entity.ai;

import falcon.avis.AvisSounds;
import falcon.avis.entity.nature.RattlesnakeEntity;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1405;
import net.minecraft.class_238;

public class RattlesnakeTargetGoal extends class_1405 {
    private final RattlesnakeEntity mob;
    private final Random random = new Random();
    private final int ticksUntilAttack;
    private final class_238 aggressionRadius = new class_238(-3, -2, -3, 3, 2, 3);
    private boolean entityInRadius = false;
    private int soundCooldown = 0;
    private boolean hadTarget = false;

    /**
     * Maps each tracked entity to the number of calls it has stayed tracked.
     */
    private Map<class_1297, Integer> possibleTargets = new ConcurrentHashMap<>();

    public RattlesnakeTargetGoal(RattlesnakeEntity mob, int ticksUntilAttack) {
        super(mob, true);
        this.mob = mob;
        this.ticksUntilAttack = ticksUntilAttack;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        return true;
    }

    @Override
    public void method_6268() {
        if (soundCooldown > 0) soundCooldown--;

        this.entityInRadius = false;
        List<class_1297> entities = this.mob.method_37908().method_8335(mob, (aggressionRadius.method_997(mob.method_19538())));
        for (class_1297 entity : entities) {
            this.entityInRadius = true;
            // Only entities passing method_5709 are tracked, but any entity in the box sets
            // entityInRadius.
            if (!possibleTargets.containsKey(entity) && entity.method_5709()) {
                possibleTargets.put(entity, 0);
            }
        }
        // Removals are collected and applied after the loop, not while walking the entries.
        List<class_1297> toRemove = new ArrayList<>();
        for (Map.Entry<class_1297, Integer> entry : possibleTargets.entrySet()) {
            class_1297 entity = entry.getKey();

            if (entity.method_19538().method_1022(mob.method_19538()) > 6.0 || entity.method_31481() || !entity.method_5805()) {
               toRemove.add(entity);
               continue;
            }

            entry.setValue(entry.getValue() + 1);
            // Counts start at 0 and the first increment happens in the same call. With
            // ticksUntilAttack 20, the entity is targeted on its 21st call if the mob still has no
            // target.
            if (this.mob.method_5968() == null && entry.getValue() > ticksUntilAttack) {
                mob.method_5951(entity, 360, 0);
                mob.method_5980((class_1309) entity);
            }
        }
        for (class_1297 e : toRemove) {
            possibleTargets.remove(e);
        }

        // An entity that is tracked but outside the ±3 box does not count, so rattling stops once
        // the box is empty.
        boolean hasTarget = this.entityInRadius && this.mob.method_5968() != null;

        // The rattle plays only from the second consecutive call with a target, then at most once
        // per 60 calls while the target remains.
        if (hadTarget && hasTarget && soundCooldown == 0) {
            this.mob.method_5783(AvisSounds.RATTLE, 1.2f, 1.0f);
            soundCooldown = 3 * 20; // 3 seconds
        }

        this.mob.setRattling(hasTarget);
        hadTarget = hasTarget;
    }
}
