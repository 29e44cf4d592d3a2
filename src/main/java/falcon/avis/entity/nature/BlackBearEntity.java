/*
 * Defines a black bear mob on class_1296 that fills field_6201 with wandering, melee, flee and
 * look goals and gives field_6185 only FarRevengeGoal. A Boolean ATTACKING value in field_6011 is
 * written by method_19540 and read by method_6510. Each tick, method_5773 runs the superclass tick
 * and then setupAnimationStates, which starts attackState while the flag is true and calls
 * method_41325 on it on every tick the flag is false. method_5613 returns null, and bearAttributes
 * supplies the attribute builder for this type.
 */
package falcon.avis.entity.nature;

import falcon.avis.entity.ai.BlackBearMeleeGoal;
import falcon.avis.entity.ai.FarRevengeGoal;
import falcon.avis.entity.ai.GunFleeGoal;
import falcon.avis.entity.ai.ShortLookGoal;
import falcon.avis.entity.ai.SneakAwareFleeGoal;

import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1347;
import net.minecraft.class_1374;
import net.minecraft.class_1376;
import net.minecraft.class_1379;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7094;

import org.jetbrains.annotations.Nullable;

public class BlackBearEntity extends class_1296 {

    public BlackBearEntity(class_1299<? extends class_1296> entityType, class_1937 world) {
        super(entityType, world);
        this.method_49477(1.5f);
    }

    /**
     * Boolean key registered for this class through class_2945.method_12791. Its value lives in
     * field_6011, starts as false from method_5693, and is the only input setupAnimationStates
     * reads.
     */
    private static final class_2940<Boolean> ATTACKING = class_2945.method_12791(BlackBearEntity.class, class_2943.field_13323);
    public final class_7094 attackState = new class_7094();

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        // Returns null in every case, which the @Nullable annotation on the method permits.
        return null;
    }

    //region goals
     @Override
    protected void method_5959() {
        // Several goals share a number: class_1379 and class_1376 both use 3, and class_1374,
        // GunFleeGoal and SneakAwareFleeGoal all use 2. BlackBearMeleeGoal sits at 1 and
        // class_1347 at 0.
        this.field_6201.method_6277(3, new class_1379(this, 0.33f, 100));
        this.field_6201.method_6277(3, new class_1376(this));
        this.field_6201.method_6277(1, new BlackBearMeleeGoal(this, 0.75D, false));
        this.field_6201.method_6277(2, new class_1374(this, 1.0D));
        this.field_6201.method_6277(5, new ShortLookGoal(this, class_1657.class, 6.0F, 0.65F));
        this.field_6201.method_6277(2, new GunFleeGoal<>(this, class_1657.class, 24.0F, 0.75D, 1.0D, 65));
        this.field_6201.method_6277(2, new SneakAwareFleeGoal<>(this, class_1657.class, 10.0F, 6.0F, 4.0F, 0.75D, 1.0D));
        this.field_6201.method_6277(0, new class_1347(this));
        // Unlike BoarEntity, field_6185 gets no goal aimed at class_1657, only FarRevengeGoal.
        this.field_6185.method_6277(0, new FarRevengeGoal(this));
    }
    //endregion

    @Override
    public void method_5773() {
        super.method_5773();
        setupAnimationStates();
    }

    private void setupAnimationStates() {
        if(method_6510()) {
            // The method_41327 check keeps attackState from being restarted on every tick the flag
            // stays true. If the flag turns true at field_6012 = 100, later ticks leave that start
            // of 100 in place.
            if(!attackState.method_41327()) {
                this.attackState.method_41322(this.field_6012);
            }
        } else {
            this.attackState.method_41325();
        }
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
    }

    @Override
    public int method_5970() {
        return 400;
    }

    //region sound system
    protected float method_6107() {
        return 2.0F;
    }

    @Override
    protected void method_16077(class_1282 damageSource, boolean causedByPlayer) {
        super.method_16077(damageSource, causedByPlayer);
    }

    @Override
    @Nullable
    public class_1542 method_5706(class_1935 item) {
        return super.method_5706(item);
    }
    //endregion

    //region creating attributes
    public static class_5132.class_5133 bearAttributes() {
        // Builder from class_1308.method_26828 with field_23719 at 0.33, field_23721 at 10 and
        // field_23716 at 20.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23719,0.33f)
                .method_26868(class_5134.field_23721,10D)
                .method_26868(class_5134.field_23716, 20D);
    }
    //endregion

}
