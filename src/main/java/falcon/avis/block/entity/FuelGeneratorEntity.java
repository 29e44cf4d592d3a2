/*
 * Three-slot block entity that burns fuel items into AvisGenerator's POWER property. Each server
 * tick, fuelTick picks the slot whose fuel has the highest healAmount in FuelData.fuelDataMap and
 * advances that slot's counter. Once enough ticks have passed and power has room, it consumes one
 * item and adds power. The counters and the justConsumed flag are saved with the inventory and
 * sent to clients, where clientTick turns justConsumed into a particle burst.
 */
package falcon.avis.block.entity;

import falcon.avis.FuelData;
import falcon.avis.block.AvisGenerator;
import falcon.avis.screens.screenhandler.FuelGeneratorScreenHandler;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2624;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;

public class FuelGeneratorEntity extends class_2624 implements class_1278 {
    protected class_2371<class_1799> inventory;

    /**
     * Burn progress, one counter per slot at the same index. A counter resets when its item burns
     * or when its slot gets an item that does not stack with the old one.
     */
    private int[] fuelTicks;

    public FuelGeneratorEntity(class_2338 pos, class_2680 state) {
        super(AvisBlockEntities.FUELGEN_ENTITY, pos, state);
        this.inventory = class_2371.method_10213(3, class_1799.field_8037);

        fuelTicks = new int[3];
        fuelTicks[0] = 0;
        fuelTicks[1] = 0;
        fuelTicks[2] = 0;

    }

    @Override
    protected class_2561 method_17823() {
        return class_2561.method_30163("Generator");
    }

    @Override
    protected class_1703 method_5465(int syncId, class_1661 playerInventory) {
        return new FuelGeneratorScreenHandler(syncId, playerInventory, this);
    }

    /**
     * The update packet and the initial chunk data both carry the full saved nbt. This is how the
     * client copy receives justConsumed.
     */
    public @Nullable class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    public class_2487 method_16887() {
        return this.method_38244();
    }

    /**
     * Set by fuelTick when an item burns; the server clears it at the start of its next tick.
     */
    private boolean justConsumed = false;

    /**
     * Spawns five particles at random points over the block at height 0.65, with tiny random
     * velocities. It then clears the flag so the burst plays once.
     */
    public static void clientTick(class_1937 world, class_2338 pos, class_2680 state, FuelGeneratorEntity fuelEntity) {
        if (fuelEntity.justConsumed) {
            for (int i = 0; i < 5; i++) {
                world.method_8406(class_2398.field_11240, pos.method_10263() + world.method_8409().method_43057(), pos.method_10264() + 0.65, pos.method_10260() + world.method_8409().method_43057(), world.method_8409().method_43057() * 0.005, world.method_8409().method_43057() * 0.005, world.method_8409().method_43057() * 0.005);
            }
            fuelEntity.justConsumed = false;
        }
    }

    public static void fuelTick(class_1937 world, class_2338 pos, class_2680 state, FuelGeneratorEntity fuelEntity) {
        if (fuelEntity.justConsumed) {
            fuelEntity.justConsumed = false;
        }

        int bestSlot = -1;
        double highestHeal = -1;

        // Strict > keeps the earliest slot on ties. Items without a FuelData entry are skipped. If
        // no slot holds fuel, bestSlot stays -1 and nothing happens.
        for (int slot = 0; slot < fuelEntity.inventory.size(); slot++) {
            class_1799 stack = fuelEntity.method_5438(slot);
            if (!stack.method_7960()) {
                FuelData fuelData = FuelData.fuelDataMap.get(stack.method_7909());
                if (fuelData != null && fuelData.healAmount > highestHeal) {
                    highestHeal = fuelData.healAmount;
                    bestSlot = slot;
                }
            }
        }

        if (bestSlot != -1) {
            class_1799 stack = fuelEntity.method_5438(bestSlot);
            FuelData fuelData = FuelData.fuelDataMap.get(stack.method_7909());

            // An item burns only when its counter has reached ticksToConsume and the added power
            // fits under 100. For healAmount 5 the item adds 20, so POWER must be at most 80.
            // Otherwise the counter keeps growing, and the item burns on the first tick after
            // power drops far enough.
            if (fuelEntity.fuelTicks[bestSlot] >= fuelData.ticksToConsume && world.method_8320(pos).method_11654(AvisGenerator.POWER) <= 100.0F - (fuelData.healAmount * 4.0F)) {
                stack.method_7934(1);
                // Refueling from zero power also sets the radius to getRadius(1).
                if (world.method_8320(pos).method_11654(AvisGenerator.POWER) == 0) {
                    AvisGenerator.givePower(world, pos, state, (int) fuelData.healAmount * 4);
                    AvisGenerator.updateRadius(world, state, pos, AvisGenerator.getRadius(1));
                } else {
                    AvisGenerator.givePower(world, pos, state, (int) fuelData.healAmount * 4);
                }
                fuelEntity.justConsumed = true;

                // method_5431 marks the entity changed so the reduced stack gets saved.
                fuelEntity.fuelTicks[bestSlot] = 0;
                fuelEntity.method_5431();

            } else {
                fuelEntity.fuelTicks[bestSlot]++;
            }
        }
    }




    @Override
    public int[] method_5494(class_2350 side) {
        return new int[]{0, 1, 2};
    }

    /**
     * Automation may insert only items that have a FuelData entry, into any slot.
     */
    @Override
    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
        return FuelData.fuelDataMap.containsKey(stack.method_7909());
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        return true;
    }

    @Override
    public int method_5439() {
        return this.inventory.size();
    }

    @Override
    public boolean method_5442() {
        for (class_1799 itemStack : this.inventory) {
            if (!itemStack.method_7960()) {
                return false;
            }
        }
        return true;
    }

    /**
     * canCombine holds when the new stack is non-empty and matches the old item and nbt. Topping
     * up a stack keeps the slot's burn progress, while swapping or emptying the slot restarts it.
     */
    @Override
    public void method_5447(int slot, class_1799 stack) {
        class_1799 itemStack = this.inventory.get(slot);
        boolean canCombine = !stack.method_7960() && class_1799.method_31577(itemStack, stack);
        this.inventory.set(slot, stack);
        if (stack.method_7947() > this.method_5444()) {
            stack.method_7939(this.method_5444());
        }
        if (!canCombine) {
            fuelTicks[slot] = 0;
            this.method_5431();
        }
    }
    /**
     * The list is rebuilt at the current size of 3, so slots absent from nbt become empty. Missing
     * fuelticks keys read as 0 and a missing justConsumed reads as false.
     */
    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        this.inventory = class_2371.method_10213(this.method_5439(), class_1799.field_8037);
        class_1262.method_5429(nbt, this.inventory);
        this.fuelTicks[0] = nbt.method_10550("fuelticks1");
        this.fuelTicks[1] = nbt.method_10550("fuelticks2");
        this.fuelTicks[2] = nbt.method_10550("fuelticks3");
        this.justConsumed = nbt.method_10577("justConsumed");

    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        nbt.method_10569("fuelticks1", this.fuelTicks[0]);
        nbt.method_10569("fuelticks2", this.fuelTicks[1]);
        nbt.method_10569("fuelticks3", this.fuelTicks[2]);
        nbt.method_10556("justConsumed", this.justConsumed);
        class_1262.method_5426(nbt, this.inventory);
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return class_1263.method_49105(this, player);
    }

    @Override
    public void method_5448() {
        this.inventory.clear();
    }

    public class_1799 method_5438(int slot) {
        return this.inventory.get(slot);
    }

    public class_1799 method_5434(int slot, int amount) {
        return class_1262.method_5430(this.inventory, slot, amount);
    }

    public class_1799 method_5441(int slot) {
        return class_1262.method_5428(this.inventory, slot);
    }

}
