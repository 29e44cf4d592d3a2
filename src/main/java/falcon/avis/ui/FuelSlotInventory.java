/*
 * Holds a single fuel slot for a player and spends it as healing. Each updateItems call counts as
 * one tick, and after an item's ticksToConsume calls, one item is used to heal by its healAmount.
 * Fuel items are those in FuelData.fuelDataMap. Normal fuel is used only while health is below
 * max, but an AvisUpgradeItem is used at any health and also sets a progress flag. For a server
 * player, changes detected through wasEmpty, lastStack and lastHealth from the previous call
 * trigger start, done and stop packets.
 */
package falcon.avis.ui;

import falcon.avis.Avis;
import falcon.avis.AvisPackets;
import falcon.avis.AvisPlayerSaver;
import falcon.avis.FuelData;
import falcon.avis.item.AvisUpgradeItem;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1275;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class FuelSlotInventory implements class_1263, class_1275 {

    /**
     * A one-element list filled with the empty stack, so slot 0 always exists.
     */
    private final class_2371<class_1799> fuel = class_2371.method_10213(1, class_1799.field_8037);
    public class_1657 player;

    /**
     * Snapshots from the previous call, which updateItems compares against to detect the slot
     * filling or emptying, damage taken, an upgrade item newly placed, or health reaching max.
     */
    boolean wasEmpty;
    class_1799 lastStack = (null);
    float lastHealth;

    public FuelSlotInventory(class_1657 player) {
        this.player = player;
        this.wasEmpty = false;
        this.lastStack = null;
        // Starting from the current health keeps the first updateItems call from counting as
        // damage.
        this.lastHealth = player.method_6032();
    }

    @Override
    public int method_5439() {
        return 1;
    }


    /**
     * Calls since consumption started; reset whenever the slot holds no fuel or no healing is
     * needed.
     */
    private int tickCounter = 0;

    public void updateItems() {
        class_1799 stack = fuel.get(0);
        // While eating is disabled, the stop packet is sent only on the call where the switch
        // happens, and the snapshots are left unchanged.
        if (Avis.eatingDisabled) {
            if (player instanceof class_3222 serverPlayer && !Avis.wasEatingDisabled) {
                ServerPlayNetworking.send(serverPlayer, AvisPackets.HEAL_WHIRR_STOP, PacketByteBufs.empty());
            }
            return;
        }

        if (stack.method_7960() || !FuelData.fuelDataMap.containsKey(stack.method_7909())) {
            tickCounter = 0;
        } else {
            FuelData data = FuelData.fuelDataMap.get(stack.method_7909());
            if (player.method_6032() < player.method_6063() || stack.method_7909() instanceof AvisUpgradeItem) {


                // Start packets fire when the slot was empty last call, when health dropped since
                // last call, or when an upgrade item follows a non-upgrade item or nothing.
                // Because && binds tighter than ||, the last two tests are grouped together.
                if ((wasEmpty ||
                        lastHealth > player.method_6032() ||
                        (lastStack == null || !(lastStack.method_7909() instanceof AvisUpgradeItem)) && stack.method_7909() instanceof AvisUpgradeItem)
                        && player instanceof class_3222 serverPlayer) {
                    ServerPlayNetworking.send(serverPlayer, AvisPackets.HEAL_WHIRR_PLAY, PacketByteBufs.empty());
                    ServerPlayNetworking.send(serverPlayer, AvisPackets.HEAL_START_PLAY, PacketByteBufs.empty());
                }
                tickCounter++;
                // For example, with ticksToConsume 40, one item is spent on every 40th call while
                // healing continues.
                if (tickCounter >= data.ticksToConsume) {
                    float amount = data.healAmount;
                    if (player instanceof class_3222 recipient) {
                        class_2540 buf = PacketByteBufs.create();
                        // full means this item tops the player up. For example, with 20 max, 15
                        // current and healAmount 6, 6 >= 5. Upgrade items always count as full.
                        boolean full = amount >= player.method_6063() - player.method_6032() || stack.method_7909() instanceof AvisUpgradeItem;
                        buf.writeBoolean(full);
                        ServerPlayNetworking.send(recipient, AvisPackets.HEAL_DONE_PLAY, buf);
                        if (full) {
                            ServerPlayNetworking.send(recipient, AvisPackets.HEAL_WHIRR_STOP, PacketByteBufs.empty());
                        }
                        if (stack.method_7909() instanceof AvisUpgradeItem upgradeItem) {
                            // The flags array is cloned, changed and stored back, and then the
                            // whole array is sent to the client.
                            int[] progressFlags = AvisPlayerSaver.getPlayerState(recipient).progressFlags.clone();
                            int flag = 0;
                            switch (upgradeItem.getType()) {
                                case DOUBLE_JUMP -> flag = 0;
                                case HIGH_JUMP -> flag = 1;
                                case WALL_RUN -> flag = 2;
                                case DOUBLE_JUMP_ENHANCED -> flag = 3;
                                default -> {
                                }
                            }
                            progressFlags[flag] = 1;
                            AvisPlayerSaver.getPlayerState(recipient).progressFlags = progressFlags;
                            class_2540 flagsBuf = PacketByteBufs.create();
                            flagsBuf.method_10806(progressFlags);
                            ServerPlayNetworking.send(recipient, AvisPackets.PROGRESS_FLAGS_UPDATE, flagsBuf);

                        }

                    }
                    // Healing and consumption also run when player is not a server player; only
                    // the packets are skipped.
                    player.method_6025(amount);
                    stack.method_7934(1);
                    if (stack.method_7960()) {
                        // An emptied stack is replaced by the empty constant, so method_5442 and
                        // later calls see an empty slot.
                        fuel.set(0, class_1799.field_8037);
                    }
                    tickCounter = 0;
                }
            } else {
                tickCounter = 0;

            }
        }
        if (player instanceof class_3222 serverPlayer) {
            // The stop packet covers healing that reached max health on this call, and the slot
            // becoming empty on this call.
            if ((lastHealth < player.method_6063() && player.method_6032() == player.method_6063()) || // healed to full
                    (!wasEmpty && stack.method_7960())) {
                ServerPlayNetworking.send(serverPlayer, AvisPackets.HEAL_WHIRR_STOP, PacketByteBufs.empty());
            }
        }

        // Snapshots are taken after consumption, so the next call compares against this call's
        // result.
        lastStack = fuel.get(0);
        wasEmpty = stack.method_7960();
        lastHealth = player.method_6032();
    }

    /**
     * Stores other's stack object in this slot, so both inventories then hold the same instance.
     */
    public void clone(FuelSlotInventory other) {
        this.method_5447(0, other.method_5438(0));
    }

    @Override
    public boolean method_5442() {
        return this.fuel.get(0).method_7960();
    }

    /**
     * Appends one compound with Slot 0 only when the slot is filled, and returns the same list.
     */
    public class_2499 writeNbt(class_2499 nbtList) {
        if (!this.fuel.get(0).method_7960()) {
            class_2487 nbtCompound = new class_2487();
            nbtCompound.method_10567("Slot", (byte)0);
            this.fuel.get(0).method_7953(nbtCompound);
            nbtList.add(nbtCompound);
        }
        return nbtList;
    }

    public void readNbt(class_2499 nbtList) {
        // Clears first, so a list without a slot 0 entry leaves the slot empty. The & 0xFF reads
        // the byte slot as unsigned, and other slots are ignored.
        this.fuel.clear();
        for (int i = 0; i < nbtList.size(); ++i) {
            class_2487 nbtCompound = nbtList.method_10602(i);
            int slot = nbtCompound.method_10571("Slot") & 0xFF;
            if (slot == 0) {
                class_1799 itemStack = class_1799.method_7915(nbtCompound);
                if (!itemStack.method_7960()) {
                    this.fuel.set(0, itemStack);
                }
            }
        }
    }
    /**
     * Returns how many items did not fit; that is the whole count when the slot holds a stack that
     * cannot merge with this one.
     */
    public int addStack(class_1799 stack) {
        int i = this.fuel.get(0).method_7960() || this.canStackAddMore(this.fuel.get(0), stack) ? 0 : -1;
        if (i == -1) {
            return stack.method_7947();
        }
        return this.addStack(i, stack);
    }

    /**
     * An empty slot first gets a zero-count stack of the same item carrying the incoming stack's
     * NBT, then is filled up to the max stack size. For example, 60 of 64 plus 10 incoming adds 4
     * and returns 6. The incoming stack's count is not changed.
     */
    public int addStack(int slot, class_1799 stack) {
        class_1799 existing = this.fuel.get(slot);
        int incoming = stack.method_7947();
        class_1792 item = stack.method_7909();
        if (existing.method_7960()) {
            class_1799 copy = new class_1799(item, 0);
            if (stack.method_7985()) {
                copy.method_7980(stack.method_7969().method_10553());
            }
            this.fuel.set(slot, copy);
            existing = copy;
        }
        int maxAdd = Math.min(incoming, existing.method_7914() - existing.method_7947());
        if (maxAdd <= 0) {
            return incoming;
        }
        existing.method_7933(maxAdd);
        existing.method_7912(5);
        return incoming - maxAdd;
    }

    /**
     * Merging needs a non-empty, stackable, not yet full stack that method_31577 matches with the
     * incoming one.
     */
    private boolean canStackAddMore(class_1799 existing, class_1799 stack) {
        return !existing.method_7960() && class_1799.method_31577(existing, stack) && existing.method_7946() && existing.method_7947() < existing.method_7914();
    }

    public class_1799 method_5438(int slot) {
        return this.fuel.get(slot);
    }

    public class_1799 method_5434(int slot, int amount) {
        return class_1262.method_5430(this.fuel, slot, amount);
    }

    public class_1799 method_5441(int slot) {
        return class_1262.method_5428(this.fuel, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        this.fuel.set(slot, stack);
    }

    public void method_5448() {
        this.fuel.clear();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return true;
    }

    public void method_5431() {
    }

    public class_2561 method_5477() {
        return class_2561.method_43470("Fuel");
    }
}
