/*
 * Defines firearm items whose per-stack state lives in tag data: "mag" holds rounds left,
 * "reloading" and "reload_timer" drive a timed reload, "ammo_to_load" is the number of rounds a
 * reload adds, and "gunuse" stores a world time. reload starts the timer, the method_7888 override
 * calls tickReload each time it runs to count it down and fill the magazine, and the tooltip shows
 * the magazine count. Reload times come from the static RELOAD_SPEEDS map, which stays empty until
 * registerItems is called. The use override only toggles the client-side sniper scope flag in
 * AvisUtil and fires nothing.
 */
package falcon.avis.item;

import falcon.avis.AvisGameRules;
import falcon.avis.AvisSounds;
import falcon.avis.AvisUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class AvisGunItem extends class_1792 {

    /**
     * Full magazine size; getCurrentMag also uses it as the starting count for a stack that has no
     * "mag" key yet.
     */
    private int magazineCapacity;
    private class_1814 rarity;
    /**
     * Ammo category index following the legend below, e.g. 1 for pistol ammo; this class only
     * stores and returns it.
     */
    private int ammoType = 0;

    //0 - bb, 1 - pistol, 2 - rifle, 3 - shell, 4 - sniper, 5 - water, 6 - bolt
    private static final Map<class_1792, Integer> RELOAD_SPEEDS = new HashMap<>();

    public AvisGunItem(class_1792.class_1793 settings, int magazineCapacity, class_1814 rarity, int ammoType) {
        super(settings);
        this.magazineCapacity = magazineCapacity;
        this.rarity = rarity;
        this.ammoType = ammoType;
    }

    /**
     * Returns the constructor's rarity for every stack, whatever the stack holds.
     */
    @Override
    public class_1814 method_7862(class_1799 stack) {
        return rarity;
    }

    public int getMagazineCapacity() {
        return magazineCapacity;
    }

    public int getAmmoType() {
        return ammoType;
    }

    /**
     * Initializes lazily: it creates an empty tag if the stack has none and writes a full magazine
     * when "mag" is missing, so a fresh gun reads as loaded (a new GLOCK reports 17). Even a plain
     * read can therefore write to the stack.
     */
    public int getCurrentMag(class_1799 stack) {
        if (!stack.method_7985()) {
            stack.method_7980(new class_2487());
        }
        if (!stack.method_7969().method_10545("mag")) {
            setCurrentMag(stack, getMagazineCapacity());
        }
        return stack.method_7969().method_10550("mag");
    }

    public void setCurrentMag(class_1799 stack, int ammo) {
        if (!stack.method_7985()) {
            stack.method_7980(new class_2487());
        }
        stack.method_7969().method_10569("mag", ammo);
    }

    public int getReloadSpeed() {
        return RELOAD_SPEEDS.get(this);
    }

    public void reload(class_1799 stack) {

        // A full magazine never starts a reload. Otherwise the flag is set and the timer is seeded
        // from RELOAD_SPEEDS, or 20 when the item has no entry; this method does not write
        // "ammo_to_load", which tickReload later adds to the magazine.
        if (getCurrentMag(stack) == magazineCapacity) { return; }
        class_2487 nbt = stack.method_7948();
        nbt.method_10556("reloading", true);
        nbt.method_10569("reload_timer", RELOAD_SPEEDS.getOrDefault(stack.method_7909(), 20));
    }

    /**
     * Creates an empty tag first so method_7969 is never read on a stack without one.
     */
    public boolean isReloading(class_1799 stack) {
        if (!stack.method_7985()) {
            stack.method_7980(new class_2487());
        }
        return stack.method_7969().method_10577("reloading");
    }

    public void tickReload(class_1799 stack, class_1937 world, class_1297 holder) {
        if (!stack.method_7985()) {
            stack.method_7980(new class_2487());
        }
        if (isReloading(stack)) {
            // Counts down by one per call: with a seeded timer of 45 (AK) the magazine fills on
            // the 45th call, when the decremented value reaches 0.
            int timer = stack.method_7969().method_10550("reload_timer") - 1;
            if (timer <= 0) {
                int ammoToLoad = stack.method_7969().method_10550("ammo_to_load");
                // The new count is current rounds plus ammo_to_load; for example, 3 left plus 27
                // queued gives 30 on an AK.
                setCurrentMag(stack, getCurrentMag(stack) + ammoToLoad);
                // Sounds play only when world.field_9236 is false. The crossbow gets its own
                // reload sound, while every other gun plays two class_3417 sounds at fixed volume
                // and pitch.
                if (stack.method_31574(CROSSBOW)) {
                    if (!world.field_9236) world.method_8396(null, holder.method_24515(), AvisSounds.CROSSBOW_RELOAD_EVENT, class_3419.field_15248, 1.75f, 1.0f);
                }
                else {
                    if (!world.field_9236) world.method_8396(null, holder.method_24515(), class_3417.field_22273, class_3419.field_15248, 2.0f, 0.626f);
                    if (!world.field_9236) world.method_8396(null, holder.method_24515(), class_3417.field_14883, class_3419.field_15248, 0.33f, 0.95f);
                }
                // Clears the flag and removes both timer keys, so the next reload starts from a
                // clean state.
                stack.method_7969().method_10556("reloading", false);
                stack.method_7969().method_10551("reload_timer");
                stack.method_7969().method_10551("ammo_to_load");
            } else {
                stack.method_7969().method_10569("reload_timer", timer);
            }
        }
    }

    /**
     * Returns the world time that updateLastGunUse stored under "gunuse".
     */
    public long getLastGunUse(class_1799 stack) {
        class_2487 nbt = stack.method_7948();
        return nbt.method_10537("gunuse");
    }

    public void updateLastGunUse(class_1799 stack, class_1937 world) {
        stack.method_7948().method_10544("gunuse", world.method_8510());
    }

    /**
     * While AvisGameRules.INFINITE_AMMO is on, the magazine is set to 99 on every call regardless
     * of capacity, so a 6-round REVOLVER shows 99/6; the reload countdown still advances
     * afterwards.
     */
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (world.method_8450().method_8355(AvisGameRules.INFINITE_AMMO)) {
            setCurrentMag(stack, 99);
        }
        tickReload(stack, world, entity);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        super.method_7851(stack, world, tooltip, context);
        int currentAmmo = getCurrentMag(stack);
        int maxMag = getMagazineCapacity();
        // SILENCED_SMG and AIR_RIFLE get an extra line styled with class_124.field_1080 naming
        // their ammo; every gun then ends with current/max, e.g. 12/17.
        if (stack.method_7909() == SILENCED_SMG) {
            tooltip.add(class_2561.method_43470("uses pistol ammo").method_27694(style -> style.method_10977(class_124.field_1080)));
        }
        if (stack.method_7909() == AIR_RIFLE) {
            tooltip.add(class_2561.method_43470("uses BBs").method_27694(style -> style.method_10977(class_124.field_1080)));
        }
        tooltip.add(class_2561.method_43470(currentAmmo + "/" + maxMag));
    }
    /**
     * Each gun gets a magazine size, a rarity and an ammo index from the legend above
     * RELOAD_SPEEDS; WATER_GUN and TEST take capacities of 999999 and 999999999.
     */
    public static final class_1792 WATER_GUN = registerItem("watergun", new AvisGunItem(new class_1792.class_1793().method_7889(1), 999999, class_1814.field_8904, 5));
    public static final class_1792 SNIPER_RIFLE = registerItem("sniper", new AvisGunItem(new class_1792.class_1793().method_7889(1), 5, class_1814.field_8904, 4));
    public static final class_1792 AK = registerItem("ak", new AvisGunItem(new class_1792.class_1793().method_7889(1), 30, class_1814.field_8903, 2));
    public static final class_1792 AUTO_SHOTGUN = registerItem("auto_shotgun", new AvisGunItem(new class_1792.class_1793().method_7889(1), 7, class_1814.field_8903, 3));
    public static final class_1792 SILENCED_SMG = registerItem("silenced_smg", new AvisGunItem(new class_1792.class_1793().method_7889(1), 35, class_1814.field_8903, 1));
    public static final class_1792 M1911 = registerItem("m1911", new AvisGunItem(new class_1792.class_1793().method_7889(1), 7, class_1814.field_8903, 1));
    public static final class_1792 SHOTGUN = registerItem("shotgun", new AvisGunItem(new class_1792.class_1793().method_7889(1), 6, class_1814.field_8907, 3));
    public static final class_1792 REVOLVER = registerItem("revolver", new AvisGunItem(new class_1792.class_1793().method_7889(1), 6, class_1814.field_8907, 1));
    public static final class_1792 AR15 = registerItem("ar15", new AvisGunItem(new class_1792.class_1793().method_7889(1), 30, class_1814.field_8907, 2));
    public static final class_1792 GLOCK = registerItem("glock", new AvisGunItem(new class_1792.class_1793().method_7889(1), 17, class_1814.field_8907, 1));
    public static final class_1792 SILENCED_PISTOL = registerItem("silenced_pistol", new AvisGunItem(new class_1792.class_1793().method_7889(1), 12, class_1814.field_8907, 1));
    public static final class_1792 AIR_RIFLE = registerItem("air_rifle", new AvisGunItem(new class_1792.class_1793().method_7889(1), 10, class_1814.field_8906, 0));
    public static final class_1792 CROSSBOW = registerItem("crossbow", new AvisGunItem(new class_1792.class_1793().method_7889(1), 1, class_1814.field_8904, 6));
    public static final class_1792 TEST = registerItem("testgun", new AvisGunItem(new class_1792.class_1793().method_7889(1), 999999999, class_1814.field_8903, 2));
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("avis", name), item);
    }
    /**
     * Calling this first initializes the class, which registers all fourteen guns, and then gives
     * each of them a reload time: the sniper's timer starts at 60 and the M1911's at 20. It must
     * run before any getReloadSpeed call.
     */
    public static void registerItems() {
        RELOAD_SPEEDS.put(WATER_GUN, 5);
        RELOAD_SPEEDS.put(SNIPER_RIFLE, 60);
        RELOAD_SPEEDS.put(CROSSBOW, 35);
        RELOAD_SPEEDS.put(SHOTGUN, 40);
        RELOAD_SPEEDS.put(AIR_RIFLE, 40);
        RELOAD_SPEEDS.put(AK, 45);
        RELOAD_SPEEDS.put(REVOLVER, 50);
        RELOAD_SPEEDS.put(AUTO_SHOTGUN, 40);
        RELOAD_SPEEDS.put(AR15, 45);
        RELOAD_SPEEDS.put(GLOCK, 30);
        RELOAD_SPEEDS.put(SILENCED_SMG, 35);
        RELOAD_SPEEDS.put(M1911, 20);
        RELOAD_SPEEDS.put(SILENCED_PISTOL, 30);
        RELOAD_SPEEDS.put(TEST, 1);
    }

    /**
     * Returns false for every block, whatever the state or position.
     */
    @Override
    public boolean method_7885(class_2680 state, class_1937 world, class_2338 pos, class_1657 miner) {
        return false;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {

        // Runs only when world.field_9236 is true and always reads the class_1268.field_5808
        // stack, whichever hand was passed. The scope toggles only for SNIPER_RIFLE once
        // System.currentTimeMillis() reaches AvisUtil.scopeTimer, and the zoom sound matches the
        // new state; a reloading gun forces the scope off.
        if (world.field_9236) {
            if (!isReloading(user.method_5998(class_1268.field_5808))) {
                if (user.method_5998(class_1268.field_5808).method_7909() == SNIPER_RIFLE && System.currentTimeMillis() >= AvisUtil.scopeTimer) {
                    AvisUtil.scoped = !AvisUtil.scoped;
                    if (AvisUtil.scoped) {
                        user.method_5783(AvisSounds.SNIPER_ZOOM_IN_EVENT, 0.35f, 1.0f);
                    } else {
                        user.method_5783(AvisSounds.SNIPER_ZOOM_OUT_EVENT, 0.7f, 1.0f);
                    }
                }
            } else {
                AvisUtil.scoped = false;
            }
        }

        // Every path ends here with method_22430 and the held stack, so this method itself spends
        // no ammo.
        return class_1271.method_22430(user.method_5998(hand));
    }

    /**
     * Returns the same constant for every context; no gun logic runs on this path.
     */
    @Override
    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }
}
