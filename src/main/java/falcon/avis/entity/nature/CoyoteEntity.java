/*
 * Defines a coyote mob on class_1296 that attacks, lunges and howls, with ATTACKING and HOWLING
 * flags in field_6011 driving two class_7094 states. Each tick, method_5773 runs the superclass
 * tick, then setupAnimationStates, then counts howlCooldownTicks and howlDelayTicks down toward
 * zero. A howl is requested with setHowlDelay and fires when the delay reaches 0. It plays
 * COYOTE_HOWL once and ends when its 40-tick cooldown runs out, and canHowl reports whether that
 * cooldown has expired. method_5613 creates a new COYOTE, and method_18377 returns smaller
 * dimensions when method_6109 is true.
 */
package falcon.avis.entity.nature;

import falcon.avis.AvisSounds;
import falcon.avis.entity.AvisEntities;
import falcon.avis.entity.ai.CoyoteMeleeGoal;
import falcon.avis.entity.ai.FarRevengeGoal;
import falcon.avis.entity.ai.HowlGoal;
import falcon.avis.entity.ai.QuickLungeGoal;
import falcon.avis.entity.ai.ShortLookGoal;

import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1347;
import net.minecraft.class_1376;
import net.minecraft.class_1379;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7094;

import org.jetbrains.annotations.Nullable;

public class CoyoteEntity extends class_1296 {

    public CoyoteEntity(class_1299<? extends class_1296> entityType, class_1937 world) {
        super(entityType, world);
        this.method_49477(1.5f);
    }

    //region goals
    private static final class_2940<Boolean> ATTACKING = class_2945.method_12791(CoyoteEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> HOWLING = class_2945.method_12791(CoyoteEntity.class, class_2943.field_13323);
    public final class_7094 attackState = new class_7094();
    public int attackTimeout = 0;
    public final class_7094 howlState = new class_7094();
     @Nullable
     @Override
     public class_1296 method_5613(class_3218 world, class_1296 entity) {
         return AvisEntities.COYOTE.method_5883(world);
     }

     @Override
    protected void method_5959() {
         this.field_6201.method_6277(4, new class_1379(this, 0.25D, 50));
         this.field_6201.method_6277(2, new QuickLungeGoal(this, 0.7F));
         // 0.60000002384185791 is the exact double value of the float 0.6f.
         this.field_6201.method_6277(1, new CoyoteMeleeGoal(this, 0.60000002384185791D, false));
         this.field_6201.method_6277(4, new class_1376(this));
         this.field_6201.method_6277(3, new HowlGoal(this));
         this.field_6201.method_6277(5, new ShortLookGoal(this, class_1657.class, 6.0F, -1));
         this.field_6201.method_6277(0, new class_1347(this));
         this.field_6185.method_6277(0, new FarRevengeGoal(this));
     }

    /**
     * A value of zero or below lets canHowl return true. It is set to 40 when a howl starts and
     * lowered by one per tick until it reaches 0.
     */
    private int howlCooldownTicks = 0;

    public boolean canHowl() {
        return howlCooldownTicks <= 0;
    }

    public void setHowlCooldown(int ticks) {
        howlCooldownTicks = ticks;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        setupAnimationStates();
        if(howlCooldownTicks > 0) {
            howlCooldownTicks--;
        }
        if(howlDelayTicks > 0) {
            howlDelayTicks--;
        }
    }


    public void setHowling(boolean howling) {
        this.field_6011.method_12778(HOWLING, howling);
    }
    public boolean isHowling() {
        return this.field_6011.method_12789(HOWLING);
    }
    /**
     * -1 means no howl is pending: method_5773 only lowers positive values, and
     * setupAnimationStates only acts on exactly 0.
     */
    private int howlDelayTicks = -1;

    public void setHowlDelay(int ticks) {
        howlDelayTicks = ticks;
    }
    public int getHowlDelay() {
        return howlDelayTicks;
    }

    private void setupAnimationStates() {
        if(method_6510()) {
            if(!attackState.method_41327()) {
                this.attackState.method_41322(this.field_6012);
            }
        } else if(attackState.method_41327()) {
            this.attackState.method_41325();
        }

        // A delay of 0 fires only when no howl is running. If HOWLING is still true, the delay
        // stays at 0 because the countdown skips it, and it fires on the first tick after HOWLING
        // clears. Resetting it to -1 stops it from firing twice.
        if(howlDelayTicks == 0 && !isHowling()) {
            setHowling(true);
            howlDelayTicks = -1;
        }
        if(isHowling()) {
            if(!howlState.method_41327()) {
                // The pitch base is 1.5 when method_6109() is true and 1.0 otherwise, plus
                // method_43057() times 0.25. A draw of 0.4 on the 1.0 base gives 1.1.
                float pitch = method_6109() ? 1.5F : 1.0F;
                this.method_5783(AvisSounds.COYOTE_HOWL, 3.0F, pitch + this.method_6051().method_43057() * 0.25F);
                this.howlState.method_41322(this.field_6012);
                // The cooldown is lowered later in the same tick. A howl starting at field_6012 =
                // T reads 0 after tick T+39, HOWLING is cleared at T+40, and the else branch stops
                // howlState at T+41.
                howlCooldownTicks = 40;
            }
            if(howlCooldownTicks <= 0) {
                setHowling(false);
            }
        } else {
            if(howlState.method_41327()) {
                this.howlState.method_41325();
            }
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
        this.field_6011.method_12784(HOWLING, false);
    }

    @Override
    public class_4048 method_18377(class_4050 pose) {
        if(this.method_6109()) {
            return class_4048.method_18384(1.0f, 0.925f);
        }
        return class_4048.method_18384(1.2f, 1.15f);
    }

    @Override
    public int method_5970() {
        return 400;
    }
    //endregion

    //region sound system
     @Nullable
     protected class_3414 method_6011(class_1282 damageSource) {
         return class_3417.field_15218;
     }

     @Nullable
     protected class_3414 method_5994() {
         return AvisSounds.COYOTE_AMBIENT;
     }

     protected float method_6107() {
         return 1.5F;
     }



    //endregion

    //region creating attributes
    public static class_5132.class_5133 coyoteAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23721,4D)
                .method_26868(class_5134.field_23719, 0.65f)
                .method_26868(class_5134.field_23716, 15D);
    }
    //endregion
}
