/*
 * Defines a creature that can rattle and attack, with both flags kept as booleans in the
 * per-entity data store. Goals from method_5959 drive its behaviour. While the rattle flag is set,
 * method_6007 halts navigation and horizontal motion and turns the snake toward its current
 * target. Each tick where field_9236 is set, setupAnimationStates mirrors the two flags onto the
 * public rattleState and attackState objects.
 */
package falcon.avis.entity.nature;

import falcon.avis.entity.AvisEntities;
import falcon.avis.entity.ai.FarRevengeGoal;
import falcon.avis.entity.ai.QuickLungeGoal;
import falcon.avis.entity.ai.RattlesnakeTargetGoal;

import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1347;
import net.minecraft.class_1379;
import net.minecraft.class_1937;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7094;

import org.jetbrains.annotations.Nullable;

public class RattlesnakeEntity extends class_1296 {
    private static final class_2940<Boolean> ATTACKING = class_2945.method_12791(RattlesnakeEntity.class, class_2943.field_13323);
    /**
     * RATTLE shares its serializer type with ATTACKING but is a separate registration, so each
     * flag has its own slot.
     */
    private static final class_2940<Boolean> RATTLE = class_2945.method_12791(RattlesnakeEntity.class, class_2943.field_13323);
    public final class_7094 attackState = new class_7094();
    public int attackTimeout = 0;
    public final class_7094 rattleState = new class_7094();
    public RattlesnakeEntity(class_1299<? extends class_1296> entityType, class_1937 world) {
        super(entityType, world);
        method_49477(1.5F);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        // Unlike DragonflyEntity and YakEntity, this returns a fresh instance built from
        // AvisEntities.RATTLESNAKE in the given world.
        return (class_1296) AvisEntities.RATTLESNAKE.method_5883(world);
    }

    @Override
    protected void method_5959() {
        // field_6201 gets class_1379 at 4, QuickLungeGoal at 2 and class_1347 at 0; field_6185
        // gets FarRevengeGoal at 0 and RattlesnakeTargetGoal, built with 40, at 1.
        field_6201.method_6277(4, new class_1379(this, 0.25f, 50));
        field_6201.method_6277(2, new QuickLungeGoal(this, (float) 0.7));
        field_6201.method_6277(0, new class_1347(this));
        field_6185.method_6277(0, new FarRevengeGoal(this));
        field_6185.method_6277(1, new RattlesnakeTargetGoal(this, 40));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Animation state is advanced only where field_9236 is set; YakEntity does this on every
        // tick without that check.
        if (method_37908().field_9236) {
            setupAnimationStates();
        }
    }

    public void setRattling(boolean howling) { field_6011.method_12778(RATTLE, howling); }
    public boolean isRattling() { return this.field_6011.method_12789(RATTLE); }

    private void setupAnimationStates() {
        if (isRattling()) {
            if (!rattleState.method_41327()) {
                // Guarded by method_41327, so a state that is already started is not restarted
                // every tick, which would keep moving its start to the current field_6012.
                rattleState.method_41322(this.field_6012);
            }
        } else {
            rattleState.method_41325();
        }
        if (this.method_6510()) {
            if (!this.attackState.method_41327()) {
                this.attackState.method_41322(this.field_6012);
            }
        } else {
            this.attackState.method_41325();
        }
    }

    @Override
    public void method_6007() {
        super.method_6007();
        if (isRattling()) {
            this.method_5942().method_6340();
            // Only the second velocity component is kept, e.g. (0.3, -0.08, 0.1) becomes (0,
            // -0.08, 0), so the snake stops moving sideways but can still fall.
            method_18800(0, this.method_18798().field_1351, 0);
            // Skipped when method_5968 returns null, so rattling without a target only freezes the
            // snake in place.
            if (method_5968() != null) {
                method_5951(method_5968(), 360, 0);
            }
        }
    }

    @Override
    public void method_19540(boolean attacking) { this.field_6011.method_12778(ATTACKING, attacking); }
    @Override
    public boolean method_6510() { return this.field_6011.method_12789(ATTACKING); }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(ATTACKING, false);
        this.field_6011.method_12784(RATTLE, false);
    }

    @Override
    protected float method_6107() { return 1.5f; }

    public static class_5132.class_5133 snakeAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23721, 4)
                .method_26868(class_5134.field_23719, 0.65f)
                .method_26868(class_5134.field_23716, 15);
    }
}
