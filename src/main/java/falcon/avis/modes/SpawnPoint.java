/*
 * Keeps a shared server-side list of positioned spawn points. Each point is tagged PLAYER, ITEM or
 * LOOT and carries an optional weighted item list and a refill flag. Mutators such as addSpawn,
 * removeSpawn, setRefillable and update change the static spawnPoints list and then call
 * updateSpawnPoints, which writes that list into AvisServerSaver state and sends it to the players
 * for whom method_7337 returns true. loadFromStorage clears the static list and refills it with
 * copies of the saved points, so anything added before it runs is discarded. Instance methods pick
 * items by weighted random draw, and the packet helpers write and read one fixed byte layout.
 */
package falcon.avis.modes;

import falcon.avis.AvisPackets;
import falcon.avis.AvisServerSaver;
import falcon.avis.item.AvisBowItem;
import falcon.avis.item.AvisGloveItem;
import falcon.avis.item.AvisGunItem;
import falcon.avis.item.AvisMelee;
import falcon.avis.item.AvisThrowable;
import falcon.avis.item.AvisUpgradeItem;
import falcon.avis.modes.ItemListPresets.ItemWithRarity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1743;
import net.minecraft.class_1753;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2382;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

import static falcon.avis.modes.ItemListPresets.getPreset;

public class SpawnPoint {
    /**
     * Shared by every static helper here. Because it is a CopyOnWriteArrayList, each for-each loop
     * walks a snapshot, and adds or removes made during a loop don't throw
     * ConcurrentModificationException.
     */
    public static List<SpawnPoint> spawnPoints = new CopyOnWriteArrayList<>();

    /**
     * Block coordinates; every lookup, isPresent and removeSpawn identify a point by comparing all
     * three exactly.
     */
    public int x, y, z;
    /**
     * Within this class it is only set to 0 by the constructors and update(SpawnPoint), or copied
     * by the copy constructor. It is never written to packets, so clients don't receive it.
     */
    public int cooldown;

    public enum SpawnType {
        PLAYER,
        ITEM,
        LOOT;

        /**
         * Instance fields on an enum exist once per constant; fancyName chooses among them by
         * comparing this constant.
         */
        final String playerName = "Player";
        final String itemName = "Item";
        final String lootName = "Loot";

        /**
         * Returns the display label; any constant other than PLAYER or ITEM falls to the last
         * branch, which with the three constants above means LOOT.
         */
        public String fancyName() {
            if (equals(PLAYER))
                return playerName;
            else if (equals(ITEM))
                return itemName;
            else
                return lootName;
        }
    }

    /**
     * Defaults to false; only the refill-taking constructors, the copy constructor,
     * update(SpawnPoint) and setRefillable change it.
     */
    public boolean refill = false;
    /**
     * Starts as an empty ArrayList. Constructors that take a list store that list itself rather
     * than a copy, so later changes by the caller show up here. When the list is null or empty,
     * the random pickers draw from the "Guns" preset instead.
     */
    public List<ItemWithRarity> itemList = new ArrayList<>();
    public SpawnType type;

    /**
     * Leaves refill false and itemList as the default empty list.
     */
    public SpawnPoint(int x, int y, int z, SpawnType type) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.cooldown = 0;
        this.type = type;
    }

    public SpawnPoint(int x, int y, int z, SpawnType type, boolean refill) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.cooldown = 0;
        this.type = type;
        this.refill = refill;
    }

    /**
     * Reads the three coordinates through method_10263, method_10264 and method_10260, the same
     * accessors the lookups compare against.
     */
    public SpawnPoint(class_2338 pos, SpawnType type) {
        this.x = pos.method_10263();
        this.y = pos.method_10264();
        this.z = pos.method_10260();
        this.cooldown = 0;
        this.type = type;
    }

    public SpawnPoint(int x, int y, int z, SpawnType type, List<ItemWithRarity> itemList) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.cooldown = 0;
        this.itemList = itemList;
        this.type = type;
    }

    public SpawnPoint(int x, int y, int z, SpawnType type, List<ItemWithRarity> itemList, boolean refill) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.cooldown = 0;
        this.itemList = itemList;
        this.type = type;
        this.refill = refill;
    }

    public SpawnPoint(class_2338 pos, SpawnType type, List<ItemWithRarity> itemList) {
        this.x = pos.method_10263();
        this.y = pos.method_10264();
        this.z = pos.method_10260();
        this.cooldown = 0;
        this.itemList = itemList;
        this.type = type;
    }

    /**
     * The item list is copied into a new ArrayList, so adding or removing entries on either point
     * leaves the other alone, although the ItemWithRarity objects are shared. loadFromStorage uses
     * this so that field changes on live points don't reach the stored points.
     */
    public SpawnPoint(SpawnPoint spawnPoint) {
        this.x = spawnPoint.x;
        this.y = spawnPoint.y;
        this.z = spawnPoint.z;
        this.cooldown = spawnPoint.cooldown;
        this.refill = spawnPoint.refill;
        this.itemList = new ArrayList<>(spawnPoint.itemList);
        this.type = spawnPoint.type;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getZ() {
        return this.z;
    }

    /**
     * Spans from the point's coordinates to each plus one; for example, point (2,5,-3) gives
     * (2,5,-3) to (3,6,-2). getRandomPlayerSpawn grows this box with method_1014(64) before
     * testing players against it.
     */
    public class_238 getBox() {
        return new class_238(x, y, z, x+1, y+1, z+1);
    }

    /**
     * Weighted draw: it sums all rarities, scales nextFloat (in [0,1)) by that total, then returns
     * the first entry whose running sum reaches the value. With rarities 1 and 3 the total is 4,
     * and nextFloat 0.5 gives 2. The running sum goes 1 then 4, so the second entry wins, about
     * three times in four. Empty options leave the total at 0 and the loop unused, so
     * class_1799.field_8037 comes back.
     */
    public class_1799 randomAnyItem(Random random) {
        List<ItemWithRarity> options;
        // A null or empty itemList falls back to the "Guns" preset's list.
        if(itemList == null || itemList.isEmpty()) {
            options = getPreset("Guns").list;
        }
        else {
            options = itemList;
        }
        float randomValue = 0;
        float totalRarity = 0;

        for(ItemWithRarity itemWithRarity : options) {
            totalRarity += itemWithRarity.rarity;
        }

        randomValue = random.nextFloat() * totalRarity;
        float runningSum = 0;
        for(ItemWithRarity itemWithRarity : options) {
            runningSum += itemWithRarity.rarity;
            if(runningSum >= randomValue) {
                // Builds the result from the entry's id string via class_2960.method_12829 and
                // class_7923.field_41178.method_10223.
                return new class_1799(class_7923.field_41178.method_10223(class_2960.method_12829(itemWithRarity.id)));
            }
        }
        return class_1799.field_8037;
    }

    @Nullable
    public class_1799 randomAnyItem(class_5819 random) {
        List<ItemWithRarity> options;
        if(itemList == null || itemList.isEmpty()) {
            options = getPreset("Guns").list;
        }
        else {
            options = itemList;
        }
        float randomValue = 0;
        float totalRarity = 0;

        for(ItemWithRarity itemWithRarity : options) {
            totalRarity += itemWithRarity.rarity;
        }

        randomValue = random.method_43057() * totalRarity;
        float runningSum = 0;
        for(ItemWithRarity itemWithRarity : options) {
            runningSum += itemWithRarity.rarity;
            if(runningSum >= randomValue) {
                return new class_1799(class_7923.field_41178.method_10223(class_2960.method_12829(itemWithRarity.id)));
            }
        }
        return class_1799.field_8037;
    }

    /**
     * Like randomAnyItem, but when itemList has entries it first drops every entry whose resolved
     * item isSpecial accepts. If every entry is special, the options are empty and
     * class_1799.field_8037 is returned. The "Guns" fallback is used without this filter.
     */
    public class_1799 randomItem(Random random) {
        List<ItemWithRarity> options;
        if(itemList == null || itemList.isEmpty()) {
            options = getPreset("Guns").list;
        }
        else {
            // Each id is resolved once here for the test and again when an entry is chosen;
            // toList() yields a list that is only read below.
            options = itemList.stream().filter((item) -> !isSpecial(class_7923.field_41178.method_10223(class_2960.method_12829(item.id)))).toList();
        }
        float randomValue = 0;
        float totalRarity = 0;

        for(ItemWithRarity itemWithRarity : options) {
            totalRarity += itemWithRarity.rarity;
        }

        randomValue = random.nextFloat() * totalRarity;
        float runningSum = 0;
        for(ItemWithRarity itemWithRarity : options) {
            runningSum += itemWithRarity.rarity;
            if(runningSum >= randomValue) {
                return new class_1799(class_7923.field_41178.method_10223(class_2960.method_12829(itemWithRarity.id)));
            }
        }
        return class_1799.field_8037;
    }

    @Nullable
    public class_1799 randomItem(class_5819 random) {
        List<ItemWithRarity> options;
        if(itemList == null || itemList.isEmpty()) {
            options = getPreset("Guns").list;
        }
        else {
            options = itemList.stream().filter((item) -> !isSpecial(class_7923.field_41178.method_10223(class_2960.method_12829(item.id)))).toList();
        }
        float randomValue = 0;
        float totalRarity = 0;

        for(ItemWithRarity itemWithRarity : options) {
            totalRarity += itemWithRarity.rarity;
        }

        randomValue = random.method_43057() * totalRarity;
        float runningSum = 0;
        for(ItemWithRarity itemWithRarity : options) {
            runningSum += itemWithRarity.rarity;
            if(runningSum >= randomValue) {
                return new class_1799(class_7923.field_41178.method_10223(class_2960.method_12829(itemWithRarity.id)));
            }
        }
        return class_1799.field_8037;
    }

    /**
     * True for an instance of any of the nine listed types; randomItem excludes these and
     * randomSpecial keeps only these.
     */
    public static boolean isSpecial(class_1792 item) {
        return item instanceof AvisGunItem ||
                item instanceof class_1829 ||
                item instanceof AvisBowItem ||
                item instanceof class_1753 ||
                item instanceof AvisThrowable ||
                item instanceof AvisMelee ||
                item instanceof class_1743 ||
                item instanceof AvisGloveItem ||
                item instanceof AvisUpgradeItem;
    }

    /**
     * Returns the chosen entry itself rather than a built item, so callers can read its rarity,
     * min and max. It returns null when nothing is picked, for example when itemList has entries
     * but none is special. As in randomItem, the "Guns" fallback is not filtered.
     */
    public ItemWithRarity randomSpecial(Random random) {
        List<ItemWithRarity> options;
        if(itemList == null || itemList.isEmpty()) {
            options = getPreset("Guns").list;
        }
        else {
            options = itemList.stream().filter((item) -> isSpecial(class_7923.field_41178.method_10223(class_2960.method_12829(item.id)))).toList();
        }
        float randomValue = 0;
        float totalRarity = 0;

        for(ItemWithRarity itemWithRarity : options) {
            totalRarity += itemWithRarity.rarity;
        }

        randomValue = random.nextFloat() * totalRarity;
        float runningSum = 0;
        for(ItemWithRarity itemWithRarity : options) {
            runningSum += itemWithRarity.rarity;
            if(runningSum >= randomValue) {
                return itemWithRarity;
            }
        }
        return null;
    }

    @Nullable
    public ItemWithRarity randomSpecial(class_5819 random) {
        List<ItemWithRarity> options;
        if(itemList == null || itemList.isEmpty()) {
            options = getPreset("Guns").list;
        }
        else {
            options = itemList.stream().filter((item) -> isSpecial(class_7923.field_41178.method_10223(class_2960.method_12829(item.id)))).toList();
        }
        float randomValue = 0;
        float totalRarity = 0;

        for(ItemWithRarity itemWithRarity : options) {
            totalRarity += itemWithRarity.rarity;
        }

        randomValue = random.method_43057() * totalRarity;
        float runningSum = 0;
        for(ItemWithRarity itemWithRarity : options) {
            runningSum += itemWithRarity.rarity;
            if(runningSum >= randomValue) {
                return itemWithRarity;
            }
        }
        return null;
    }

    @Nullable
    public static SpawnPoint getPointAtPos(List<SpawnPoint> spawnPoints, class_243 position) {
        return getPointAtPos(spawnPoints, class_2338.method_49638(position));
    }

    @Nullable
    public static SpawnPoint getPointAtPos(List<SpawnPoint> spawnPoints, class_2382 position) {
        for(SpawnPoint p : spawnPoints) {
            if(p.x == position.method_10263() && p.y == position.method_10264() && p.z == position.method_10260()) {
                return p;
            }
        }
        return null;
    }

    @Nullable
    public static SpawnPoint getPointAtPos(class_2382 position) {
        for(SpawnPoint p : spawnPoints) {
            if(p.x == position.method_10263() && p.y == position.method_10264() && p.z == position.method_10260()) {
                return p;
            }
        }
        return null;
    }

    /**
     * Same matching as getPointAtPos, reporting only whether any point matches.
     */
    public static boolean containsPosition(List<SpawnPoint> spawnPoints, class_243 position) {
        return containsPosition(spawnPoints, class_2338.method_49638(position));
    }

    public static boolean containsPosition(List<SpawnPoint> spawnPoints, class_2382 position) {
        for(SpawnPoint p : spawnPoints) {
            if(p.x == position.method_10263() && p.y == position.method_10264() && p.z == position.method_10260()) {
                return true;
            }
        }
        return false;
    }

    public class_2338 toBlockPos() {
        return new class_2338(x, y, z);
    }

    /**
     * Runs a clear before the refill, so points added earlier are dropped; each stored point is
     * copied through the copy constructor.
     */
    public static void loadFromStorage(MinecraftServer server) {
        spawnPoints.clear();
        AvisServerSaver serverData = AvisServerSaver.getServerState(server);
        for(SpawnPoint s : serverData.server.spawnPoints) {
            spawnPoints.add(new SpawnPoint(s));
        }
    }

    /**
     * Every mutator ends here. The saved list is replaced with the live points, method_80 is
     * called on the saver, and then eligible players get the new list.
     */
    public static void updateSpawnPoints(MinecraftServer server) {
        AvisServerSaver serverData = AvisServerSaver.getServerState(server);
        serverData.server.spawnPoints.clear();
        // addAll stores the live SpawnPoint objects themselves, not copies, so the saved and live
        // lists share instances until the next loadFromStorage.
        serverData.server.spawnPoints.addAll(spawnPoints);
        serverData.method_80();

        broadcastSpawnpoints(server);
    }

    /**
     * Builds one buffer and hands that same buffer to every player whose method_7337 returns true;
     * other players get nothing.
     */
    public static void broadcastSpawnpoints(MinecraftServer server) {
        class_2540 buf = spawnpointsPacket();
        for (class_3222 player : server.method_3760().method_14571()) {
            if(player.method_7337()) {
                ServerPlayNetworking.send(player, AvisPackets.SPAWNPOINTS_TO_CLIENT, buf);
            }
        }
    }

    /**
     * Sends the full list to a single player without the method_7337 check.
     */
    public static void sendSpawnpointsToPlayer(class_3222 player) {
        class_2540 buf = spawnpointsPacket();
        ServerPlayNetworking.send(player, AvisPackets.SPAWNPOINTS_TO_CLIENT, buf);
    }

    /**
     * Layout: the spawn count, then for each spawn x, y, z, the item count, each item as a
     * method_10812 id followed by float rarity, int min and int max, then method_10814 of the type
     * name and the refill boolean. Everything after the count repeats spawnpointPacket's layout,
     * so a reader can take the count and call parseSpawnpointPacket that many times.
     */
    public static class_2540 spawnpointsPacket() {
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(spawnPoints.size());
        for (SpawnPoint spawn : spawnPoints) {
            buf.writeInt(spawn.x);
            buf.writeInt(spawn.y);
            buf.writeInt(spawn.z);
            buf.writeInt(spawn.itemList.size());
            for(ItemWithRarity itemW : spawn.itemList) {
                class_2960 id = class_2960.method_12829(itemW.id);
                buf.method_10812(id);
                buf.writeFloat(itemW.rarity);
                buf.writeInt(itemW.min);
                buf.writeInt(itemW.max);
            }
            buf.method_10814(spawn.type.name());
            buf.writeBoolean(spawn.refill);
        }
        return buf;
    }

    /**
     * When no point sits at these coordinates, nothing is changed, saved or broadcast. Otherwise
     * the flag is set on the first matching point and the list is saved.
     */
    public static void setRefillable(int x, int y, int z, boolean refill, MinecraftServer server) {
        if(isPresent(x, y, z)) {
            getPointAtPos(new class_2382(x, y, z)).refill = refill;
            updateSpawnPoints(server);
        }
    }

    /**
     * Moves and retypes this point in place. The given list is stored by reference, and refill and
     * cooldown keep their values. The save only includes the change if this point is already in
     * spawnPoints.
     */
    public void update(int x, int y, int z, List<ItemWithRarity> itemList, SpawnType type, MinecraftServer server) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.itemList = itemList;
        this.type = type;

        updateSpawnPoints(server);
    }

    /**
     * Copies another point's state into this one, building fresh ItemWithRarity objects so the two
     * lists share nothing, and resets cooldown to 0.
     */
    public void update(SpawnPoint spawnPoint, MinecraftServer server) {
        this.x = spawnPoint.x;
        this.y = spawnPoint.y;
        this.z = spawnPoint.z;
        this.itemList = spawnPoint.itemList.stream().map((i) -> new ItemWithRarity(i.id, i.rarity, i.min, i.max)).collect(Collectors.toCollection(ArrayList::new));
        this.type = spawnPoint.type;
        this.cooldown = 0;
        this.refill = spawnPoint.refill;

        updateSpawnPoints(server);
    }

    /**
     * Single-spawn layout, identical to one entry of spawnpointsPacket; parseSpawnpointPacket
     * reads it back in the same order.
     */
    public static class_2540 spawnpointPacket(SpawnPoint spawnPoint) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(spawnPoint.x);
        buf.writeInt(spawnPoint.y);
        buf.writeInt(spawnPoint.z);
        buf.writeInt(spawnPoint.itemList.size());
        for(ItemWithRarity itemW : spawnPoint.itemList) {
            class_2960 id = class_2960.method_12829(itemW.id);
            buf.method_10812(id);
            buf.writeFloat(itemW.rarity);
            buf.writeInt(itemW.min);
            buf.writeInt(itemW.max);
        }
        buf.method_10814(spawnPoint.type.name());
        buf.writeBoolean(spawnPoint.refill);
        return buf;
    }

    /**
     * Writes the single-spawn layout with the given position and type, but with the source's items
     * and refill flag. For PLAYER the item count is written as 0 and no items follow, so the
     * parsed copy has an empty list.
     */
    public static class_2540 copiedSpawnpointPacket(SpawnPoint spawnPoint, int x, int y, int z, SpawnType type) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(x);
        buf.writeInt(y);
        buf.writeInt(z);
        if(type.equals(SpawnType.PLAYER)) {
            buf.writeInt(0);
        }
        else {
            buf.writeInt(spawnPoint.itemList.size());
            for(ItemWithRarity itemW : spawnPoint.itemList) {
                class_2960 id = class_2960.method_12829(itemW.id);
                buf.method_10812(id);
                buf.writeFloat(itemW.rarity);
                buf.writeInt(itemW.min);
                buf.writeInt(itemW.max);
            }
        }
        buf.method_10814(type.name());
        buf.writeBoolean(spawnPoint.refill);
        return buf;
    }

    /**
     * Reads fields in exactly the order spawnpointPacket writes them, so a change to either side
     * must be mirrored in the other. SpawnType.valueOf throws IllegalArgumentException if the read
     * name matches no constant.
     */
    public static SpawnPoint parseSpawnpointPacket(class_2540 packet) {
        int x = packet.readInt();
        int y = packet.readInt();
        int z = packet.readInt();
        int size = packet.readInt();
        List<ItemWithRarity> list = new ArrayList<>();
        if(size > 0) {
            for(int i = 0; i < size; i++) {
                class_2960 id = packet.method_10810();
                float rarity = packet.readFloat();
                int min = packet.readInt();
                int max = packet.readInt();
                ItemWithRarity item = new ItemWithRarity(id.toString(), rarity, min, max);
                list.add(item);
            }
        }
        SpawnType type = SpawnType.valueOf(packet.method_10800(Short.MAX_VALUE));
        boolean refill = packet.readBoolean();

        // With no items, the constructor without a list is used, so the point keeps its own
        // default empty ArrayList.
        if(list.isEmpty()) {
            return new SpawnPoint(x, y, z, type, refill);
        }
        return new SpawnPoint(x, y, z, type, list, refill);
    }

    /**
     * Uniform pick among PLAYER points that ignores where players are; returns null when there are
     * none.
     */
    public static class_2338 getRandomPlayerSpawn(Random random) {
        var s = spawnPoints.stream().filter((spawn) -> spawn.type == SpawnType.PLAYER).toList();
        if(s.isEmpty()) {
            return null;
        }
        else {
            SpawnPoint spawnPoint = s.get(random.nextInt(s.size()));
            return new class_2338(spawnPoint.x, spawnPoint.y, spawnPoint.z);
        }
    }

    /**
     * A PLAYER point stays a candidate only if no player selected near it gets a ray result of
     * type field_1333 toward it. One candidate is then picked uniformly. If no point qualifies,
     * the pick is uniform among all PLAYER points, so null comes back only when none exist.
     */
    public static class_2338 getRandomPlayerSpawn(class_5819 random, MinecraftServer server) {
        List<SpawnPoint> spawns = spawnPoints.stream().filter((spawn) -> spawn.type == SpawnType.PLAYER).toList();
        if(spawns.isEmpty()) {
            return null;
        }

        // Prefer spawns that no nearby player has a clear line of sight to
        List<SpawnPoint> paths = new ArrayList<>();
        for(SpawnPoint spawn : spawns) {
            class_2338 pos = spawn.toBlockPos();
            class_243 end = class_243.method_24953(pos);

            boolean visible = false;
            // Selects players whose method_5829 box meets the point's box grown by
            // method_1014(64), with 128 passed as method_47540's second argument.
            List<class_3222> players = server.method_30002().method_47540((p) -> spawn.getBox().method_1014(64).method_994(p.method_5829()), 128);
            for(class_3222 player : players) {
                // The ray runs from the player's method_5836(1.0f) to method_24953 of the point's
                // block position.
                class_243 start = player.method_5836(1.0f);
                class_3965 hitResult = player.method_37908().method_17742(new class_3959(start, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player));
                // One such player is enough to mark the spawn, though the loop still traces for
                // the remaining players.
                if(hitResult.method_17783() == class_239.class_240.field_1333) {
                    visible = true;
                }
            }

            // A spawn with no selected players is always a candidate, since visible then stays
            // false.
            if(!visible || players.isEmpty()) {
                paths.add(spawn);
            }
        }

        if(!paths.isEmpty()) {
            SpawnPoint spawnPoint = paths.get(random.method_43048(paths.size()));
            return new class_2338(spawnPoint.x, spawnPoint.y, spawnPoint.z);
        }
        else {
            SpawnPoint spawnPoint = spawns.get(random.method_43048(spawns.size()));
            return spawnPoint.toBlockPos();
        }
    }

    /**
     * Exact coordinate match over the static list; the coordinate overloads of addSpawn use it to
     * skip occupied positions.
     */
    public static boolean isPresent(int x, int y, int z) {
        for(SpawnPoint s : spawnPoints) {
            if(s.x == x && s.y == y && s.z == z) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPresent(class_2338 pos) {
        for(SpawnPoint s : spawnPoints) {
            if(s.x == pos.method_10263() && s.y == pos.method_10264() && s.z == pos.method_10260()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds without a position check, so two points can share coordinates. getPointAtPos then
     * returns the earlier one, and removeSpawn removes both.
     */
    public static void addSpawn(SpawnPoint spawnPoint, MinecraftServer server) {
        spawnPoints.add(spawnPoint);
        updateSpawnPoints(server);
    }

    /**
     * Adds only when the position is free, but saves and broadcasts either way, so calling it on
     * an occupied spot just resends the unchanged list.
     */
    public static void addSpawn(int x, int y, int z, SpawnType type, MinecraftServer server) {
        if(!isPresent(x, y, z)) {
            spawnPoints.add(new SpawnPoint(x, y, z, type));
        }
        updateSpawnPoints(server);
    }

    public static void addSpawn(class_2338 pos, SpawnType type, MinecraftServer server) {
        if(!isPresent(pos.method_10263(), pos.method_10264(), pos.method_10260())) {
            spawnPoints.add(new SpawnPoint(pos.method_10263(), pos.method_10264(), pos.method_10260(), type));
        }
        updateSpawnPoints(server);
    }

    public static void addSpawn(int x, int y, int z, SpawnType type, List<ItemWithRarity> itemList, MinecraftServer server) {
        if(!isPresent(x, y, z)) {
            spawnPoints.add(new SpawnPoint(x, y, z, type, itemList));
        }
        updateSpawnPoints(server);
    }

    public static void addSpawn(class_2338 pos, SpawnType type, List<ItemWithRarity> itemList, MinecraftServer server) {
        if(!isPresent(pos.method_10263(), pos.method_10264(), pos.method_10260())) {
            spawnPoints.add(new SpawnPoint(pos, type, itemList));
        }
        updateSpawnPoints(server);
    }

    public static void removeSpawn(class_2338 pos, MinecraftServer server) {
        // removeIf drops every point at the position, duplicates included; the save runs even when
        // nothing matched.
        spawnPoints.removeIf((s) -> s.x == pos.method_10263() && s.y == pos.method_10264() && s.z == pos.method_10260());
        updateSpawnPoints(server);
    }

    public static void removeSpawn(int x, int y, int z, MinecraftServer server) {
        spawnPoints.removeIf((s) -> s.x == x && s.y == y && s.z == z);
        updateSpawnPoints(server);
    }

    /**
     * Removes only points of the given type, so the others stay and are saved.
     */
    public static void resetSpawns(MinecraftServer server, SpawnType type) {
        spawnPoints.removeIf((s) -> s.type == type);
        updateSpawnPoints(server);
    }

    /**
     * Empties the live list; updateSpawnPoints then replaces the saved list with that empty list.
     */
    public static void resetAllSpawns(MinecraftServer server) {
        spawnPoints.clear();
        updateSpawnPoints(server);
    }
}
