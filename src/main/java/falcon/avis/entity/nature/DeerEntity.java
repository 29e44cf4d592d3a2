/*
 * Defines a deer on class_1429 that flees class_1657 through GunFleeGoal, SneakAwareFleeGoal and
 * class_1374 and has no melee or targeting goal. method_6481 rejects every stack, method_5613
 * creates a new DEER, and method_18377 sizes the deer by method_6109. When method_5943 runs with
 * class_3730.field_16459, it places up to two more deer near this one. isBaby caches method_6109
 * once per tick for getIsBaby.
 */
package falcon.avis.entity.nature;

import falcon.avis.entity.AvisEntities;
import falcon.avis.entity.ai.GunFleeGoal;
import falcon.avis.entity.ai.ShortLookGoal;
import falcon.avis.entity.ai.SneakAwareFleeGoal;

import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1315;
import net.minecraft.class_1347;
import net.minecraft.class_1374;
import net.minecraft.class_1376;
import net.minecraft.class_1379;
import net.minecraft.class_1429;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;

import org.jetbrains.annotations.Nullable;

public class DeerEntity extends class_1429 {
    /**
     * Copy of method_6109 taken after each superclass tick. It is false until the first tick, so
     * getIsBaby can trail the real value by one tick.
     */
    private boolean isBaby = false;

    public DeerEntity(class_1299<? extends class_1429> entityType, class_1937 world) {
        super(entityType, world);
        this.method_49477(1.5f);
    }

    //region goals
    @Nullable
    @Override
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        return AvisEntities.DEER.method_5883(world);
    }
    @Override
    public boolean method_6481(class_1799 stack) {
        // Ignores its argument and returns false for every class_1799.
        return false;
    }

    @Override
     protected void method_5959() {
         this.field_6201.method_6277(2, new class_1379(this, 0.65f, 85));
         this.field_6201.method_6277(2, new class_1376(this));
         this.field_6201.method_6277(1, new class_1374(this, 1.0D));
         this.field_6201.method_6277(4, new ShortLookGoal(this, class_1657.class, 6.0F, -1));
         // These flee goals share number 1 with class_1374 and get larger first float arguments
         // than the black bear's: 64 and 24 here against 24 and 10.
         this.field_6201.method_6277(1, new GunFleeGoal<>(this, class_1657.class, 64.0F, 1.0D, 1.3D, 85));
         this.field_6201.method_6277(1, new SneakAwareFleeGoal<>(this, class_1657.class, 24.0F, 6.0F, 4.0F, 1.0D, 1.3D));
         this.field_6201.method_6277(0, new class_1347(this));
     }

    public boolean getIsBaby() {
        return isBaby;
    }

    @Override
    public class_4048 method_18377(class_4050 pose) {
        if(this.method_6109()) {
            return class_4048.method_18384(0.95f, 1.45f);
        }
        return class_4048.method_18384(1.25f, 2.25f);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        isBaby = this.method_6109();
    }

    @Override
    public int method_5970() {
        return 400;
    }
    //endregion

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

    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, @Nullable class_1315 entityData, @Nullable class_2487 entityNbt) {
        entityData = super.method_5943(world, difficulty, spawnReason, entityData, entityNbt);
        // Only this spawn reason adds companions. The two new deer are placed with method_5883 and
        // method_8649 without calling method_5943, so they never reach this branch and cannot
        // spawn further deer.
        if(spawnReason == class_3730.field_16459) {
            for(int i = 0; i < 2; i++) {
                DeerEntity deer = AvisEntities.DEER.method_5883(world.method_8410());
                if(deer != null) {
                    // Each offset is this deer's x or z plus method_43059() times 2.0, so a draw
                    // of -0.5 places the companion 1.0 lower on that axis. Y is copied unchanged,
                    // and yaw is method_43057() times 360.
                    double offsetX = this.method_23317() + world.method_8409().method_43059() * 2.0;
                    double offsetZ = this.method_23321() + world.method_8409().method_43059() * 2.0;
                    deer.method_5808(offsetX, this.method_23318(), offsetZ, world.method_8409().method_43057() * 360.0f, 0.0f);
                    world.method_8649(deer);
                }
            }

        }
        return entityData;
    }
    //endregion

    //region creating attributes
    public static class_5132.class_5133 deerAttributes() {
        // Only field_23719 at 0.33 and field_23716 at 8 are set; the other builders here also set
        // field_23721.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23719,0.33f)
                .method_26868(class_5134.field_23716, 8D);
    }
    //endregion
}
