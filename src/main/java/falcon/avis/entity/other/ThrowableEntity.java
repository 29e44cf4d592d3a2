/*
 * A thrown melee weapon that flies as a persistent projectile and hits one entity. Afterwards it
 * either falls away or, for items in AvisMelee.RETURNING, flies back to its owner. The thrown
 * stack, the axe, chakram and returning flags and the range sit in tracked data so the client
 * renderer can pick the item and its spin, and the server's copy of the stack is saved to NBT
 * under Weapon. Each tick counts airborne time, marks the weapon spent once it has hit something,
 * sat stuck or outlived its range, and then steers a spent returning weapon toward its owner's
 * eyes until it is picked up or removed.
 */
package falcon.avis.entity.other;

import falcon.avis.AvisSounds;
import falcon.avis.item.AvisMelee;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

public class ThrowableEntity extends class_1665 {
    /**
     * Random roll from 0 to 359 degrees, chosen only on the client; the renderer uses it for items
     * that are neither axes nor chakrams.
     */
    public int initialSpin;
    /**
     * Spin angle that the renderer adds to each frame while an axe or chakram is airborne.
     */
    public float verticalSpin = 0.0F;

    /**
     * Single-item copy of the thrown weapon; pickup gives back copies of it, and it is what NBT
     * stores.
     */
    private class_1799 thrownStack = class_1799.field_8037;
    private static final class_2940<class_1799> STACK = class_2945.method_12791(ThrowableEntity.class, class_2943.field_13322);
    /**
     * Number of airborne ticks after which a returning weapon turns back.
     */
    private static final class_2940<Integer> RANGE = class_2945.method_12791(ThrowableEntity.class, class_2943.field_13327);
    private static final class_2940<Boolean> IS_AXE = class_2945.method_12791(ThrowableEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> IS_CHAKRAM = class_2945.method_12791(ThrowableEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> IS_RETURNING = class_2945.method_12791(ThrowableEntity.class, class_2943.field_13323);

    /**
     * Set after an entity hit, when field_7576 is positive, or once a returning weapon passes its
     * range; it blocks further entity hits and starts the return.
     */
    boolean dealtDamage;
    /**
     * Base damage set by the throwing constructor; hits deal three times this, and the world-only
     * constructor leaves it at 0.
     */
    private final float damageAmount;
    private boolean isAxe = false;

    public boolean isInAir = false;
    public int returnTimer;
    /**
     * Ticks spent not in the ground; it is only ever incremented, so it also drives the 85-tick
     * give-up limit.
     */
    public int inAirTime;
    public int range;

    /**
     * Spawn path without a thrower: damage stays 0 and every tracked value keeps its default until
     * the server sends its own.
     */
    public ThrowableEntity(class_1299<? extends ThrowableEntity> type, class_1937 world) {
        super(type, world);
        if (world.field_9236) {
            this.initialSpin = this.field_5974.method_43048(360);
        }
        this.damageAmount = 0.0F;
    }

    /**
     * The stack is copied and cut to one item so the entity owns a single weapon whatever the held
     * count; the item's membership in the AvisMelee sets decides each flag, and returning weapons
     * fly without gravity.
     */
    public ThrowableEntity(class_1299<? extends ThrowableEntity> type, class_1937 world, class_1309 owner, class_1799 stack, float damage, int range) {
        super(type, owner, world);
        this.thrownStack = stack.method_7972();
        this.thrownStack.method_7939(1);
        this.setStack(thrownStack);
        this.setIsAxe(AvisMelee.AXES.contains(stack.method_7909()));
        this.setIsChakram(AvisMelee.CHAKRAMS.contains(stack.method_7909()));

        boolean returning = AvisMelee.RETURNING.contains(stack.method_7909());
        this.method_5875(returning);
        this.setIsReturning(returning);
        this.setRange(range);

        this.damageAmount = damage;
        this.range = range;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        this.isInAir = !field_7588;

        if (this.field_7576 > 0) {
            this.dealtDamage = true;
        }

        if (this.isInAir) {
            this.inAirTime++;
        }
        // With a range of 20, a returning weapon is marked spent on its 21st airborne tick and
        // starts back.
        if (this.inAirTime > this.getRange() && this.isReturning()) {
            this.dealtDamage = true;
        }

        class_243 velocity = this.method_18798();
        if (this.isReturning()) {
            // Four trail particles along this tick's motion, each shifted by 0 to 0.33 per axis,
            // drift opposite to the weapon with an extra 0.2 upward push.
            for (int i = 0; i < 4; ++i) {
                this.method_37908().method_8406(class_2398.field_29644, this.method_23317() + (0.33 - this.field_5974.method_43057() * 0.33F) + velocity.field_1352 * (double)i / 4.0, this.method_23318() + (0.33 - this.field_5974.method_43057() * 0.33F) + velocity.field_1351 * (double)i / 4.0, this.method_23321() + (0.33 - this.field_5974.method_43057() * 0.33F) + velocity.field_1350 * (double)i / 4.0, -velocity.field_1352, -velocity.field_1351 + 0.2, -velocity.field_1350);
            }
        }

        class_1297 owner = this.method_24921();
        // The return runs only for returning weapons that are spent or already noclipping, and
        // only while an owner exists.
        if (this.isReturning() && (this.dealtDamage || this.method_7441()) && owner != null) {
            // It gives up when the owner is gone or the weapon has been airborne more than 85
            // ticks: the server drops the item if the pickup mode is class_1666.field_7593, then
            // the entity removes itself.
            if (!this.isOwnerAlive() || this.inAirTime > 85) {
                if (!this.method_37908().field_9236 && this.field_7572 == class_1665.class_1666.field_7593) {
                    this.method_5699(this.method_7445(), 0.1F);
                }
                this.method_31472();
            }
            else {
                // Noclip lets it pass through blocks, and velocity is reset each tick to aim at
                // the owner's eyes at 3 blocks per tick, so it follows a moving owner.
                this.method_7433(true);
                class_243 dir = owner.method_33571().method_1020(this.method_19538()).method_1029();
                double speed = 3.0;
                this.method_18799(dir.method_1021(speed));

                // The return sound plays only on the first homing tick, because returnTimer counts
                // up from 0.
                if (this.returnTimer == 0) {
                    this.method_5783(AvisSounds.STONE_SPEAR_THROW, 8.0F, 0.6F + this.field_5974.method_43057() * 0.12F);
                }
                returnTimer++;
            }
        }
    }

    /**
     * False when there is no owner, when the owner is not alive, or when it is a server player for
     * whom method_7325 holds.
     */
    private boolean isOwnerAlive() {
        class_1297 entity = this.method_24921();
        if (entity != null && entity.method_5805()) {
            return !(entity instanceof class_3222) || !entity.method_7325();
        }
        return false;
    }

    public class_1799 getStack() {
        return this.method_5841().method_12789(STACK);
    }

    public void setStack(class_1799 stack) {
        this.method_5841().method_12778(STACK, stack);
    }

    public boolean isAxe() {
        return this.method_5841().method_12789(IS_AXE);
    }

    public void setIsAxe(boolean value) {
        this.method_5841().method_12778(IS_AXE, value);
    }

    public boolean isChakram() {
        return this.method_5841().method_12789(IS_CHAKRAM);
    }

    public void setIsChakram(boolean value) {
        this.method_5841().method_12778(IS_CHAKRAM, value);
    }

    public boolean isReturning() {
        return this.method_5841().method_12789(IS_RETURNING);
    }

    public void setIsReturning(boolean value) {
        this.method_5841().method_12778(IS_RETURNING, value);
    }

    public int getRange() {
        return this.method_5841().method_12789(RANGE);
    }

    public void setRange(int value) {
        this.method_5841().method_12778(RANGE, value);
    }

    @Override
    protected void method_5693() {
        this.method_5841().method_12784(STACK, class_1799.field_8037);
        this.method_5841().method_12784(IS_AXE, false);
        this.method_5841().method_12784(IS_CHAKRAM, false);
        this.method_5841().method_12784(IS_RETURNING, false);
        this.method_5841().method_12784(RANGE, 0);
        super.method_5693();
    }

    @Override
    public void method_5674(class_2940<?> data) {
        super.method_5674(data);
        // When a new stack arrives through tracked data, it is linked to this entity as its
        // holder.
        if (STACK.equals(data)) {
            this.getStack().method_27320(this);
        }
    }

    /**
     * Returns a new copy on each call, so callers that insert or drop it cannot change
     * thrownStack.
     */
    protected class_1799 method_7445() {
        return this.thrownStack.method_7972();
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10566("Weapon", this.thrownStack.method_7953(new class_2487()));
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Type 10 is the compound tag; the tracked STACK is refreshed so clients see the loaded
        // weapon.
        if (nbt.method_10573("Weapon", 10)) {
            this.thrownStack = class_1799.method_7915(nbt.method_10562("Weapon"));
            this.setStack(this.thrownStack);
        }
    }

    @Nullable
    protected class_3966 method_7434(class_243 currentPosition, class_243 nextPosition) {
        // A spent weapon reports no entity hits, so a returning one passes through mobs on the way
        // back.
        if (this.dealtDamage) {
            return null;
        }
        return super.method_7434(currentPosition, nextPosition);
    }

    protected void method_7454(class_3966 entityHitResult) {
        class_1297 entity = entityHitResult.method_17782();
        class_1297 owner = this.method_24921();
        class_1282 damageSource = this.method_48923().method_48799(this, owner == null ? this : owner);

        this.dealtDamage = true;

        // The fire-ticks value is saved so it can be restored if the damage is refused, which
        // undoes the ignition below.
        boolean isTargetType = entity.method_5864() == class_1299.field_6091;
        int fireTicks = entity.method_20802();

        if (this.method_5809() && !isTargetType) {
            entity.method_5639(5);
        }

        // Hits deal three times damageAmount, so 4 becomes 12; for the field_6091 type the method
        // stops right after a landed hit, with no knockback step, slowdown or sound.
        if (entity.method_5643(damageSource, this.damageAmount * 3)) {
            if (entity.method_5864() == class_1299.field_6091) {
                return;
            }

            if (entity instanceof class_1309 livingEntity) {
                this.method_7450(livingEntity);
            }
        } else {
            entity.method_20803(fireTicks);
        }

        // A non-returning weapon nearly stops and rebounds, with x and z scaled by -0.01 and y by
        // -0.1.
        if (!this.isReturning()) {
            this.method_18799(this.method_18798().method_18805(-0.01, -0.1, -0.01));
        } else {
            this.method_5783(AvisSounds.CHAKRAM_POWER, 4.0F, 0.9F + this.field_5974.method_43057() * 0.1F);
        }

        if (entity.method_5709()) {
            this.method_5783(class_3417.field_14940, 8.0F, 1.0F);
        }
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);
        if (this.isReturning()) {
            this.method_5783(AvisSounds.CHAKRAM_POWER, 4.0F, 0.9F + this.field_5974.method_43057() * 0.1F);
        } else {
            // This branch runs only for non-returning weapons, so the volume always comes out as
            // 1.5.
            this.method_5783(class_3417.field_15213, this.isReturning() ? 3.5F : 1.5F, 0.9F + this.field_5974.method_43057() * 0.1F);
        }
    }

    /**
     * Creative players get no item, and a returning weapon that touches one is simply removed.
     * Otherwise a pickup allowed by method_34714 goes to the inventory; if the inventory refuses
     * it, the item is dropped at the entity, which is then removed and false is returned.
     */
    protected boolean method_34713(class_1657 player) {
        if (player.method_7337()) {
            if (this.isReturning()) {
                this.method_31472();
            }
            return false;
        } else if (this.method_34714(player)) {
            if (!player.method_31548().method_7394(this.method_7445())) {
                this.method_5775(this.method_7445());
                this.method_31472();
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Hits make no default sound; the hit methods play their own.
     */
    protected class_3414 method_7440() {
        return AvisSounds.NOTHING;
    }

    /**
     * Only players allowed by method_34714, or any player when there is no owner, reach the
     * inherited pickup handling.
     */
    public void method_5694(class_1657 player) {
        if (this.method_34714(player) || this.method_24921() == null) {
            super.method_5694(player);
        }
    }


    /**
     * The inherited method_7446 is skipped while the pickup mode is class_1666.field_7593.
     */
    public void method_7446() {
        if (this.field_7572 != class_1665.class_1666.field_7593) {
            super.method_7446();
        }
    }

    protected float method_7436() {
        return 0.5F;
    }

    @Override
    public boolean method_5727(double cameraX, double cameraY, double cameraZ) {
        return true;
    }
}
