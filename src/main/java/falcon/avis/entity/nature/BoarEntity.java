/*
 * Defines a boar mob on class_1588 whose field_6201 goals include wandering, TruffleGoal,
 * BoarMeleeGoal, BoarIdle and looking. Its field_6185 holds FarRevengeGoal and a class_1400 for
 * class_1657. Three Boolean keys in field_6011 (ATTACKING, DIGGING and IDLE) start false in
 * method_5693 and are set and read through paired accessors. After each superclass tick,
 * setupAnimationStates compares every flag with the value it saw on the previous tick. It starts
 * the matching class_7094 state only when a flag turns from false to true.
 */
package falcon.avis.entity.nature;

import falcon.avis.entity.ai.BoarIdle;
import falcon.avis.entity.ai.BoarMeleeGoal;
import falcon.avis.entity.ai.FarRevengeGoal;
import falcon.avis.entity.ai.ShortLookGoal;
import falcon.avis.entity.ai.TruffleGoal;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1347;
import net.minecraft.class_1376;
import net.minecraft.class_1379;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7094;

public class BoarEntity extends class_1588 {

    public BoarEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
        this.method_49477(1.5f);
    }

    //region goals & attacks
    private static final class_2940<Boolean> ATTACKING = class_2945.method_12791(BoarEntity.class, class_2943.field_13323);
    /**
     * Each key is registered on its own, so the three flags are independent. Because the keys are
     * private, DIGGING and IDLE change after their false defaults only through setDigging and
     * setIdle.
     */
    private static final class_2940<Boolean> DIGGING = class_2945.method_12791(BoarEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> IDLE = class_2945.method_12791(BoarEntity.class, class_2943.field_13323);
    public final class_7094 attackState = new class_7094();
    public final class_7094 idleState = new class_7094();
    public int attackTimeout = 0;
    public final class_7094 digState = new class_7094();
    @Override
    protected void method_5959() {
        this.field_6201.method_6277(3, new class_1379(this, 0.25D, 50));
        this.field_6201.method_6277(2, new TruffleGoal(this));
        this.field_6201.method_6277(1, new BoarMeleeGoal(this, 0.75, false));
        this.field_6201.method_6277(6, new BoarIdle(this));
        this.field_6201.method_6277(3, new class_1376(this));
        this.field_6201.method_6277(4, new ShortLookGoal(this, class_1657.class, 6.0F, -1));
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6185.method_6277(0, new FarRevengeGoal(this));
        // Of the three mobs here that use FarRevengeGoal, only the boar also gets a class_1400 for
        // class_1657 in field_6185.
        this.field_6185.method_6277(1, new class_1400(this, class_1657.class, true));

    }

    @Override
    public void method_5773() {
        super.method_5773();
        setupAnimationStates();
    }

    public void setDigging(boolean digging) {
        this.field_6011.method_12778(DIGGING, digging);
    }
    public boolean isDigging () {
        return this.field_6011.method_12789(DIGGING);
    }
    public void setIdle(boolean idle) {
        this.field_6011.method_12778(IDLE, idle);
    }
    public boolean isIdle () {
        return this.field_6011.method_12789(IDLE);
    }
    /**
     * Previous-tick copies of the three flags. All begin false, so a flag that is already true on
     * the first tick still counts as a rising edge and starts its state.
     */
    private boolean wasDigging = false;
    private boolean wasIdle = false;
    private boolean wasAttacking = false;
    private void setupAnimationStates() {
        // Edge trigger: with wasAttacking false and method_6510 true, attackState gets the current
        // field_6012. On the next tick wasAttacking is true, so the state is not restarted until
        // the flag has gone false and back to true.
        if(method_6510() && !wasAttacking) {
            this.attackState.method_41322(this.field_6012);
        }
        wasAttacking = method_6510();
        if(isDigging() && !wasDigging) {
            this.digState.method_41322(this.field_6012);
        }
        wasDigging = isDigging();
        if(isIdle() && !wasIdle) {
            this.idleState.method_41322(this.field_6012);
        }
        wasIdle = isIdle();
    }

    public void method_19540(boolean attacking) {
        this.field_6011.method_12778(ATTACKING, attacking);
    }
    public boolean method_6510() {
        return this.field_6011.method_12789(ATTACKING);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(ATTACKING, false);
        this.field_6011.method_12784(DIGGING, false);
        this.field_6011.method_12784(IDLE, false);
    }
    @Override
    public int method_5970() {
        return 400;
    }
    //endregion

    //region sounds overrides
    protected float method_6107() {
        return 1.5F;
    }
    //endregion

    //region creating attributes
    public static class_5132.class_5133 boarAttributes() {
        // Sets field_23721 to 4, field_23719 to 0.45 and field_23716 to 15 on a
        // class_1308.method_26828 builder.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23721,4D)
                .method_26868(class_5134.field_23719, 0.45f)
                .method_26868(class_5134.field_23716, 15D);
    }
    //endregion
}
