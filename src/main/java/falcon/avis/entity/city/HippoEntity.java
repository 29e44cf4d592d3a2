/*
 * Defines a creature that, on top of the superclass work in method_5773, steers itself
 * horizontally toward its target while method_5869() holds or method_25936() is
 * class_2246.field_10382. It owns a water and a land navigation built once in the constructor.
 * When field_9236 is false, method_5790 points field_6189 at one of them depending on its own
 * water checks and isTargetingUnderwater. The ATTACKING flag in field_6011 drives attackState
 * through setupAnimationStates, and fastSqrt supplies the approximate distance used for steering.
 */
package falcon.avis.entity.city;

import falcon.avis.entity.ai.FarRevengeGoal;
import falcon.avis.entity.ai.QuickLungeGoal;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1379;
import net.minecraft.class_1400;
import net.minecraft.class_1409;
import net.minecraft.class_1412;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7;
import net.minecraft.class_7094;

public class HippoEntity extends class_1588 {
    private static final class_2940<Boolean> ATTACKING =
            class_2945.method_12791(HippoEntity.class, class_2943.field_13323);

    public final class_7094 attackState = new class_7094();
    public int attackTimeout = 0;

    /**
     * Both navigations live as long as the entity; switching only repoints field_6189 and never
     * rebuilds them.
     */
    protected final class_1412 waterNavigation;
    protected final class_1409 landNavigation;
    /**
     * When true, isTargetingUnderwater reports true even with no target.
     */
    boolean targetingUnderwater;

    public HippoEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
        this.waterNavigation = new class_1412(this, world);
        this.landNavigation = new class_1409(this, world);
        this.method_5942().method_6354(true);
        method_49477(1.5f);
        this.method_5941(class_7.field_18, 0.0F);
    }

    @Override
    protected void method_5959() {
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
        // Checking method_41327() first starts attackState once per attack rather than on every
        // call; attackTimeout is not used here.
        if (this.method_6510()) {
            if (!this.attackState.method_41327()) {
                this.attackState.method_41322(this.field_6012);
            }
        } else {
            this.attackState.method_41325();
        }
    }

    // Approximate square root by halving the float's exponent bits
    public static float fastSqrt(float x) {
        // Negative inputs return 0; zero is not special-cased and yields about 8e-20, which still
        // falls under the caller's 0.25 threshold.
        if (x < 0) return 0;
        // Example: 4.0f has bits 0x40800000; shifting gives 0x20400000, and adding the constant
        // gives 0x40000000, exactly 2.0f. For 2.0f the result is 0x3fc00000, which is 1.5 against
        // a true 1.414.
        return Float.intBitsToFloat((Float.floatToIntBits(x) >> 1) + 0x1fc00000);
    }

    @Override
    protected float method_6107() {
        return 1.5f;
    }

    @Override
    public int method_5970() {
        return 400;
    }

    int jumpCooldown = 40;

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_37908().field_9236) {
            setupAnimationStates();
        }

        // Reapplies 300 on every call while method_5869() is true.
        if (this.method_5869()) {
            this.method_5855(300);
        }

        // Without a target, or with neither condition met, no velocity is set here.
        if (this.method_5968() != null && (this.method_5869() || this.method_25936().method_27852(class_2246.field_10382))) {
            double deltaX = this.method_5968().method_19538().field_1352 - this.method_19538().field_1352;
            double deltaZ = this.method_5968().method_19538().field_1350 - this.method_19538().field_1350;

            // Only x and z are used, so height difference never affects the steering speed.
            double horizontalDistance = fastSqrt((float)((deltaX * deltaX) + (deltaZ * deltaZ)));
            // Within 0.25 units nothing is set, which also keeps the divisions below away from
            // near-zero lengths.
            if (horizontalDistance > 0.25) {

                double moveSpeed = 0.3f;
                // fastSqrt is approximate, so the direction is not exactly unit length: deltas of
                // 1 and 1 give length 1.5 and a speed of about 0.283 instead of 0.3.
                double directionX = deltaX / horizontalDistance;
                double directionZ = deltaZ / horizontalDistance;

                // Preserve the current Y velocity
                this.method_18800(directionX * moveSpeed, this.method_18798().field_1351, directionZ * moveSpeed);

                // Matches FalconEntity's yaw-to-direction formula: a target due +x gives -90, and
                // one due +z gives 0.
                float targetYaw = (float)Math.toDegrees(Math.atan2(deltaZ, deltaX)) - 90;
                this.method_36456(targetYaw);
            }
        }
    }

    public void method_5790() {
        if (!this.method_37908().field_9236) {
            // All three checks must pass for the water navigation; otherwise the land one is
            // restored with method_5796(false). The choice is remade on every call.
            if (this.method_6034() && this.method_5799() && this.isTargetingUnderwater()) {
                this.field_6189 = this.waterNavigation;
                this.method_5796(true);
            } else {
                this.field_6189 = this.landNavigation;
                this.method_5796(false);
            }
        }
    }

    boolean isTargetingUnderwater() {
        if (this.targetingUnderwater) {
            return true;
        } else {
            class_1309 livingEntity = this.method_5968();
            // With no target this is false unless the flag is set.
            return livingEntity != null && livingEntity.method_5799();
        }
    }

    public boolean method_6510() {
        return this.field_6011.method_12789(ATTACKING);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        // Set after super.method_5693(), so method_6510() reads false until method_19540 changes
        // it.
        this.field_6011.method_12784(ATTACKING, false);
    }

    public static class_5132.class_5133 hippoAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23721, 13)
                .method_26868(class_5134.field_23719, 0.5f)
                .method_26868(class_5134.field_23716, 30);
    }
}
