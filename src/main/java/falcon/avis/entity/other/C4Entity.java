/*
 * Implements a thrown class_1665 that carries a one-item copy of the stack it was created with,
 * held both in thrownStack and in the synced STACK slot. On a block hit it records the struck face
 * in SIDE, which C4EntityRenderer reads to orient the model. Each tick it checks its owner, and if
 * isOwnerAlive fails it drops a copy of its stack and removes itself. Being attacked or damaged on
 * the server does the same.
 */
package falcon.avis.entity.other;

import falcon.avis.AvisSounds;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_239;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class C4Entity extends class_1665 {
    /**
     * Starts as class_1799.field_8037, so an entity made with the two-argument constructor, or
     * loaded without "C4Stack", still has a stack for method_7445 to copy.
     */
    private class_1799 thrownStack = class_1799.field_8037;
    private static final class_2940<class_1799> STACK = class_2945.method_12791(C4Entity.class, class_2943.field_13322);
    private static final class_2940<Integer> SIDE = class_2945.method_12791(C4Entity.class, class_2943.field_13327);
    public boolean isInAir = false;

    public C4Entity(class_1299<? extends C4Entity> type, class_1937 world) {
        super(type, world);
    }

    public C4Entity(class_1299<? extends C4Entity> type, class_1937 world, class_1309 owner, class_1799 stack) {
        super(type, owner, world);
        this.thrownStack = stack.method_7972();
        // Works on a copy so the caller's stack is unchanged, then sets its count to 1 so that any
        // drop returns a single item.
        this.thrownStack.method_7939(1);
        this.setStack(thrownStack);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Not a synced value: it is set on whichever side ticks and read by C4EntityRenderer to
        // decide whether to apply the face rotation.
        this.isInAir = !this.field_7588;
        if (!isOwnerAlive()) {
            method_5775(method_7445());
            this.method_31472();
        }

    }

    private boolean isOwnerAlive() {
        class_1297 entity = method_24921();
        if (entity != null && entity.method_5805()) {
            // A class_3222 owner also counts as gone when method_7325 is true; any other live
            // owner passes, and a null owner fails.
            return !(entity instanceof class_3222) || !entity.method_7325();
        } else {
            return false;
        }
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
        if (hitResult instanceof class_3965 blockHit) {
            // Only blocks whose state passes method_51367 record a face; any other hit leaves SIDE
            // as it was.
            if (method_37908().method_8320(blockHit.method_17777()).method_51367()) {
                class_2350 side = blockHit.method_17780();
                // The face is stored as its method_10146 integer because SIDE holds an int; the
                // renderer turns it back with class_2350.method_10143.
                this.field_6011.method_12778(SIDE, side.method_10146());
                this.method_5783(class_3417.field_14667, 1.2F, 1.0F);
            }
        }
    }

    @Override
    public boolean method_5659() { return true; }

    @Override
    public boolean method_5732() {return true;}

    @Override
    public boolean method_5863() {
        return true;
    }

    protected boolean method_26958(class_1297 entity) {
        // Excludes other C4Entity instances, so two of these never hit each other.
        return !(entity instanceof C4Entity);
    }

    public class_1799 getStack() {
        return this.method_5841().method_12789(STACK);
    }

    public void setStack(class_1799 stack) {
        this.method_5841().method_12778(STACK, stack);
    }

    public int getSide() {
        return this.method_5841().method_12789(SIDE);
    }

    public void setSide(int side) {
        this.method_5841().method_12778(SIDE, side);
    }

    protected void method_5693() {
        this.method_5841().method_12784(STACK, class_1799.field_8037);
        this.method_5841().method_12784(SIDE, 0);
        super.method_5693();
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Saves thrownStack rather than the synced STACK; every assignment in this class sets both
        // to the same value.
        nbt.method_10566("C4Stack", this.thrownStack.method_7953(new class_2487()));
        nbt.method_10569("C4Side", this.getSide());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Without the key, thrownStack keeps its current value.
        if (nbt.method_10545("C4Stack")) {
            this.thrownStack = class_1799.method_7915(nbt.method_10562("C4Stack"));
            this.setStack(this.thrownStack);
        }
        this.setSide(nbt.method_10550("C4Side"));
    }

    public boolean method_5698(class_1297 attacker) {
        if (!this.method_37908().field_9236) {
            this.method_5783(class_3417.field_15026, 1.0F, 1.0F);
            // This path and method_5643 do the same server-only work (sound, drop a copy, remove),
            // and both return true on the client as well.
            this.method_5775(method_7445());
            this.method_31472();
        }
        return true;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (!this.method_37908().field_9236) {
            this.method_5783(class_3417.field_15026, 1.0F, 1.0F);
            this.method_5775(method_7445());
            this.method_31472();
        }
        return true;
    }

    @Override
    public void method_5674(class_2940<?> data) {
        super.method_5674(data);
        if (STACK.equals(data)) {
            // Runs whenever STACK is updated, including on the receiving side, so the new stack is
            // passed this entity through method_27320.
            this.getStack().method_27320(this);
        }
    }

    protected class_1799 method_7445() {
        // Returns a fresh copy on each call, so dropped items never share the stored stack.
        return this.thrownStack.method_7972();
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // There is no super call; velocity is scaled by (-0.01, -0.1, -0.01), so (1.0, -2.0, 0.5)
        // becomes (-0.01, 0.2, -0.005), a weak rebound off the entity.
        this.method_18799(method_18798().method_18805(-0.01, -0.1, -0.01));
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);
    }

    @Override
    protected boolean method_34713(class_1657 player) {
        return false;
    }

    @Override
    protected class_3414 method_7440() {
        return AvisSounds.NOTHING;
    }

    @Override
    public void method_5694(class_1657 player) {
        // The inherited handling runs only when method_34714 accepts the player or the entity has
        // no owner.
        if (this.method_34714(player) || this.method_24921() == null) {
            super.method_5694(player);
        }
    }

    @Override
    public void method_7446() {
        if (this.field_7572 != class_1665.class_1666.field_7593)
            super.method_7446();
    }

    @Override
    protected float method_7436() {
        return 0.5F;
    }

    @Override
    public boolean method_5727(double cameraX, double cameraY, double cameraZ) {
        return true;
    }
}
