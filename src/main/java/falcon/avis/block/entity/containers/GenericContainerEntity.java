/*
 * Holds the 27-slot item inventory behind each Avis container and tracks who has it open. Player
 * open and close calls go to a viewer tracker, which plays sounds through the overridable getters
 * and passes viewer-count changes to the block as a block event. A player counts as a viewer only
 * while their current screen handler is an AvisContainerScreenHandler that wraps this entity.
 * Subclasses override the name and optionally the sounds, while the inventory is saved to NBT,
 * loaded back, and exposed on all sides.
 */
package falcon.avis.block.entity.containers;

import falcon.avis.screens.screenhandler.AvisContainerScreenHandler;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_2624;
import net.minecraft.class_2680;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5561;

import org.jetbrains.annotations.Nullable;

import java.util.stream.IntStream;

public class GenericContainerEntity extends class_2624 implements class_1278 {
    protected class_2371<class_1799> inventory;
    private final class_2680 state;
    /**
     * Both fields are public so the renderer can use them: it eases openProgress toward 1 while
     * isOpen is true and toward 0 otherwise, and writes the result back here each frame.
     */
    public boolean isOpen = false;
    public float openProgress = 0.0f;
    private final class_5561 stateManager = new class_5561() {
        protected void method_31681(class_1937 world, class_2338 pos, class_2680 state) {
            // Volume is fixed at 0.5; pitch is 0.9 plus a tenth of the value from
            // world.field_9229.method_43057(). The sound comes from the overridable getter, so
            // subclasses change it without touching the tracker.
            world.method_8396(null, pos, GenericContainerEntity.this.getOpenSound(), class_3419.field_15245,
                    0.5f, world.field_9229.method_43057() * 0.1f + 0.9f);
        }

        protected void method_31683(class_1937 world, class_2338 pos, class_2680 state) {
            world.method_8396(null, pos, GenericContainerEntity.this.getCloseSound(), class_3419.field_15245,
                    0.5f, world.field_9229.method_43057() * 0.1f + 0.9f);
        }

        // Count changes are routed to onViewerCountUpdate so subclasses can change how the block
        // is notified.
        protected void method_31682(class_1937 world, class_2338 pos, class_2680 state, int oldViewerCount, int newViewerCount) {
            GenericContainerEntity.this.onViewerCountUpdate(world, pos, state, oldViewerCount, newViewerCount);
        }

        // The inventory comparison is by reference, so a player looking at a different Avis
        // container is not counted as viewing this one.
        protected boolean method_31679(class_1657 player) {
            if (player.field_7512 instanceof AvisContainerScreenHandler) {
                class_1263 inventory = ((AvisContainerScreenHandler)player.field_7512).getInventory();
                return inventory == GenericContainerEntity.this;
            }
            return false;
        }
    };
    /**
     * The renderer reads this flag to swap the metal crate texture; it starts out false.
     */
    private boolean refillable;

    public GenericContainerEntity(class_2591<? extends GenericContainerEntity> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
        // Each slot starts as class_1799.field_8037. method_5439 reports this list's size, and
        // loading from NBT rebuilds a list of that same size.
        this.inventory = class_2371.method_10213(27, class_1799.field_8037);
        this.state = state;

    }


    public boolean isRefillable() {
        return this.refillable;
    }

    public void setRefillable(boolean refill) {
        this.refillable = refill;
    }

    public class_3414 getOpenSound() {
        return class_3417.field_14982;
    }
    public class_3414 getCloseSound() {
        return class_3417.field_14823;
    }

    public static void clientTick(class_1937 world, class_2338 pos, class_2680 state, GenericContainerEntity entity) {
    }

    public static void serverTick(class_1937 world, class_2338 pos, class_2680 state, GenericContainerEntity entity) {
    }


    /**
     * Nothing reaches the tracker when field_11865 is set or the player's method_7325 returns
     * true, so such players neither play sounds nor change the count.
     */
    public void method_5435(class_1657 player) {
        if (!this.field_11865 && !player.method_7325()) {
            this.stateManager.method_31684(player, this.method_10997(), this.method_11016(), this.method_11010());
        }
    }

    public void method_5432(class_1657 player) {
        if (!this.field_11865 && !player.method_7325()) {
            this.stateManager.method_31685(player, this.method_10997(), this.method_11016(), this.method_11010());
        }
    }

    /**
     * Has the tracker re-examine its viewers, using the method_31679 check above, unless
     * field_11865 is set.
     */
    public void onScheduledTick() {
        if (!this.field_11865) {
            this.stateManager.method_31686(this.method_10997(), this.method_11016(), this.method_11010());
        }
    }

    /**
     * Sends the block at pos an event with id 1 and the new count as its data; the old count is
     * not used.
     */
    protected void onViewerCountUpdate(class_1937 world, class_2338 pos, class_2680 state, int oldViewerCount, int newViewerCount) {
        class_2248 block = state.method_26204();
        world.method_8427(pos, block, 1, newViewerCount);
    }

    /**
     * Fallback text for any subclass that does not supply its own name key.
     */
    protected class_2561 method_17823() {
        return class_2561.method_30163("YOU FORGOT TO NAME THIS CONTAINER");
    }

    /**
     * The handler wraps this entity itself, which is the object the viewer check compares against.
     */
    protected class_1703 method_5465(int syncId, class_1661 playerInventory) {
        return new AvisContainerScreenHandler(syncId, playerInventory, this);
    }

    public class_2487 method_16887() {
        return this.method_38244();
    }

    /**
     * Every index from 0 to method_5439() - 1 is offered on every side, and both insert and
     * extract checks below return true, so automated transfer can reach any slot from any face.
     */
    public int[] method_5494(class_2350 side) {
        return IntStream.range(0, this.method_5439()).toArray();
    }

    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
        return true;
    }

    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        return true;
    }

    @Override
    public int method_5439() {
        return inventory.size();
    }

    /**
     * Returns false at the first non-empty stack; only after scanning all slots does it return
     * true.
     */
    @Override
    public boolean method_5442() {
        for (class_1799 itemStack : inventory) {
            if (itemStack.method_7960()) continue;
            return false;
        }
        return true;
    }


    /**
     * The stack is stored first, and then its count is capped at method_5444 on that same object,
     * so the cap also applies to the stored stack; for example, a stack of 80 with a limit of 64
     * is stored as 64.
     */
    public void method_5447(int slot, class_1799 stack) {
        this.inventory.set(slot, stack);
        if (stack.method_7947() > this.method_5444()) {
            stack.method_7939(this.method_5444());
        }
    }

    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // A new list of method_5439 empty slots replaces the old one before loading, so slots
        // missing from the NBT come back empty instead of keeping old stacks.
        this.inventory = class_2371.method_10213(this.method_5439(), class_1799.field_8037);
        class_1262.method_5429(nbt, inventory);
    }

    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        // The inventory is written after the parent's data, using the same class_1262 helper
        // family that method_11014 reads with.
        class_1262.method_5426(nbt, inventory);
    }

    public boolean method_5443(class_1657 player) {
        return class_1263.method_49105(this, player);
    }


    @Override
    public void method_5448() {
        inventory.clear();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return inventory.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // Removing part of a stack and taking a whole slot both go to class_1262 helpers that work
        // on the inventory list directly.
        return class_1262.method_5430(inventory, slot, amount);
    }

    @Override
    public class_1799 method_5441(int slot) {
        return class_1262.method_5428(inventory, slot);
    }
}
