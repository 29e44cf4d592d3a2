/*
 * Defines a creature whose only saved state is a variant number kept in the per-entity data store
 * under the VARIANT key. method_5693 registers the key with 0, and method_5943 replaces it with a
 * random pick when the entity is first set up. The NBT pair method_5652 and method_5749 copies the
 * value to and from the "variant" tag, so the pick survives reloads. Movement comes from the goals
 * and the class_1331 controller set in method_5959, with the class_1407 navigation built in
 * method_5965.
 */
package falcon.avis.entity.nature;

import falcon.avis.entity.ai.DragonFlyGoal;

import net.minecraft.class_1266;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1315;
import net.minecraft.class_1331;
import net.minecraft.class_1347;
import net.minecraft.class_1407;
import net.minecraft.class_1408;
import net.minecraft.class_1429;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;

import org.jetbrains.annotations.Nullable;

public class DragonflyEntity extends class_1429 {
    public static final class_2940<Integer> VARIANT = class_2945.method_12791(DragonflyEntity.class, class_2943.field_13327);

    private int variant;
    public DragonflyEntity(class_1299<? extends class_1429> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // The value is read from the data store at save time, so whatever method_5943 or
        // method_5749 last stored is what gets written.
        nbt.method_10569("variant", this.field_6011.method_12789(VARIANT));
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Loading writes straight into the data store, replacing the 0 registered in method_5693.
        this.field_6011.method_12778(VARIANT, nbt.method_10550("variant"));
    }

    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(VARIANT, 0);
    }

    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, @Nullable class_1315 entityData, @Nullable class_2487 entityNbt) {
        // A bound of 2 on the world's random source gives each newly set-up dragonfly variant 0 or
        // 1.
        this.field_6011.method_12778(VARIANT, world.method_8409().method_43048(2));
        method_5875(true);
        return super.method_5943(world, difficulty, spawnReason, entityData, entityNbt);
    }

    @Nullable
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        // Always returns null; RattlesnakeEntity's override of the same method builds a new entity
        // instead.
        return null;
    }

    /**
     * The empty body replaces the inherited handling of this callback with nothing.
     */
    public void method_5712(class_2338 pos, class_2680 state) {
    }

    protected void method_5959() {
        this.field_6201.method_6277(1, new DragonFlyGoal(this, 0.4F));
        this.field_6201.method_6277(0, new class_1347(this));
        // TitmouseEntity builds the same controller class with 10 and false instead of 20 and
        // true.
        this.field_6207 = new class_1331(this, 20, true);
    }

    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
    }

    @Override
    protected class_1408 method_5965(class_1937 world) {
        // Returned in place of the inherited navigation, with its three flag setters called with
        // false, true and true in turn.
        class_1407 birdNavigation = new class_1407(this, world);
        birdNavigation.method_6332(false);
        birdNavigation.method_6354(true);
        birdNavigation.method_6331(true);
        return birdNavigation;
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }
    public static class_5132.class_5133 dragonflyAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23719, 0.55)
                .method_26868(class_5134.field_23720, (double)1.0f)
                .method_26868(class_5134.field_23716, (double)1.0f);
    }
}
