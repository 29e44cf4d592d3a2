/*
 * Defines a creature that uses the same goal set, ATTACKING flag handling and attribute values as
 * HippoEntity, plus a LionMeleeGoal. It has no steering or navigation switching of its own. Its
 * method_5773 only runs the superclass work and, when method_37908().field_9236 is true,
 * setupAnimationStates.
 */
package falcon.avis.entity.city;

import falcon.avis.entity.ai.FarRevengeGoal;
import falcon.avis.entity.ai.LionMeleeGoal;
import falcon.avis.entity.ai.QuickLungeGoal;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1361;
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
import net.minecraft.class_7;
import net.minecraft.class_7094;

public class LionEntity extends class_1588 {
    private static final class_2940<Boolean> ATTACKING =
            class_2945.method_12791(LionEntity.class, class_2943.field_13323);

    public final class_7094 attackState = new class_7094();
    public int attackTimeout = 0;

    boolean targetingUnderwater;

    public LionEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
        method_49477(1.5f);
        this.method_5941(class_7.field_18, 0.0F);
    }

    @Override
    protected void method_5959() {
        // LionMeleeGoal, given 1D and false, is the goal HippoEntity lacks; the rest mirror
        // HippoEntity's registrations.
        this.field_6201.method_6277(1, new LionMeleeGoal(this, 1D, false));
        this.field_6201.method_6277(2, new QuickLungeGoal(this, 0.85F));
        this.field_6201.method_6277(6, new class_1376(this));
        this.field_6201.method_6277(5, new class_1379(this, 0.25));
        this.field_6201.method_6277(7, new class_1361(this, class_1657.class, 4.0F));

        this.field_6185.method_6277(0, new FarRevengeGoal(this));
        this.field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true));
    }

    public void method_19540(boolean attacking) {
        this.field_6011.method_12778(ATTACKING, attacking);
    }

    private void setupAnimationStates() {
        if (this.method_6510()) {
            // A running attackState is left alone while the flag stays true, so the animation
            // starts once per attack and stops as soon as the flag clears.
            if (!this.attackState.method_41327()) {
                this.attackState.method_41322(this.field_6012);
            }
        } else {
            this.attackState.method_41325();
        }
    }


    int jumpCooldown = 40;

    @Override
    public void method_5773() {
        super.method_5773();
        // setupAnimationStates runs only when field_9236 is true.
        if (this.method_37908().field_9236) {
            setupAnimationStates();
        }
    }

    public boolean method_6510() {
        return this.field_6011.method_12789(ATTACKING);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        // Set after super.method_5693(), so method_6510() reads false until method_19540 writes
        // it.
        this.field_6011.method_12784(ATTACKING, false);
    }

    public static class_5132.class_5133 lionAttributes() {
        // The same three values as hippoAttributes, so both creatures start alike here.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23721, 13)
                .method_26868(class_5134.field_23719, 0.5f)
                .method_26868(class_5134.field_23716, 30);
    }
}
