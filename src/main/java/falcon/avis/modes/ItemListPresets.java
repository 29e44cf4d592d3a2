/*
 * Keeps a shared, mutable list of named item presets and a fixed set of nine defaults. Each preset
 * is an ordered list of entries, and each entry holds an item id string, a float rarity and a min
 * and max amount. Static helpers look presets up by name and insert or delete them. After every
 * insert or delete, the whole list is passed to ClientConfigManager.saveItemListPresets, so
 * storage follows each change. Edits made in place through a preset's getters or setName save
 * nothing until savePresets is called.
 */
package falcon.avis.modes;

import falcon.avis.ClientConfigManager;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_2960;

public class ItemListPresets {


    /**
     * One preset entry. In the defaults below, rarity lies between 0.01 and 1 and min never
     * exceeds max, but nothing here enforces either rule.
     */
    public static class ItemWithRarity {
        public String id;
        public float rarity;
        public int min, max;

        public ItemWithRarity(String id, float rarity, int min, int max) {
            this.id = id;
            this.rarity = rarity;
            this.min = min;
            this.max = max;
        }

        // Items are considered equal when their ids match, regardless of rarity or amounts
        @Override
        public boolean equals(Object o) {
            // The identity check runs first, then the exact-class check, so a subclass instance
            // never equals a base instance. For example, "avis:glock" at 0.01 equals "avis:glock"
            // at 0.15, which means List.contains, indexOf or remove on an item list match by id
            // alone. The receiver's id must be non-null because id.equals is called on it.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ItemWithRarity that = (ItemWithRarity) o;
            return id.equals(that.id);
        }

        @Override
        public String toString() {
            // Yields, for example, "[minecraft:stick] rarity: 1.0 min: 5 max: 6"; a float such as
            // 1f prints as 1.0.
            return "[" + id + "] rarity: " + rarity + " min: " + min + " max: " + max;
        }
    }


    /**
     * A named, ordered group of entries. The name is private, but the outer class's static methods
     * read preset.name directly. The list is public and is handed out as-is.
     */
    public static class ItemListPreset {

        private String name;
        public List<ItemWithRarity> list;

        public ItemListPreset(String name, List<ItemWithRarity> list) {
            this.name = name;
            // Copying into a new ArrayList makes immutable List.of input editable, and adding or
            // removing here leaves the caller's list unchanged. The entry objects themselves are
            // still shared with that list.
            this.list = new ArrayList<>(list);
        }

        public ItemListPreset(ItemListPreset original) {
            this.name = original.getName();
            // Builds a fresh ItemWithRarity for every entry, so changing rarity, min or max on the
            // copy leaves the original preset's entries intact. The result is collected into a
            // mutable ArrayList.
            this.list = original.list.stream()
                .map( item -> new ItemWithRarity(item.id, item.rarity, item.min, item.max) )
                .collect(Collectors.toCollection(ArrayList::new));
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<class_2960> getBasicItemList() {
            // Keeps list order and duplicates: Medley (Rare) holds avis:golden_crowbar twice, so
            // it yields two results. Each result is whatever class_2960.method_12829 returns for
            // that id.
            List<class_2960> itemList = new ArrayList<>();
            for (ItemWithRarity item : list) itemList.add(class_2960.method_12829(item.id));
            return itemList;
        }
        public List<ItemWithRarity> getItemList() {
            // Returns the live list, not a copy. Changes made through it affect this preset
            // directly and are written out only by the next savePresets, addPreset or deletePreset
            // call.
            return list;
        }
    }

    public static ItemListPreset getPreset(String name) {
        // Linear, case-sensitive search in list order. With duplicate names, the preset nearest
        // index 0 wins. A null or unmatched name returns null.
        return presets.stream().filter(preset -> preset.name.equals(name)).findFirst().orElse(null);
    }

    public static void addPreset(ItemListPreset preset) {
        // ItemListPreset does not override equals, so contains compares references. A second
        // preset object with an existing name is still inserted at index 0, and getPreset then
        // returns the newer one. The save runs even when nothing was inserted.
        if (!presets.contains(preset)) {
            presets.add(0, preset);
        }
        ClientConfigManager.saveItemListPresets(presets);
    }
    public static void addPreset(int index, ItemListPreset preset) {
        // The index must lie between 0 and presets.size(), or List.add throws before the save
        // runs. When the same object is already present, nothing is inserted, no exception is
        // thrown, and the list is still saved.
        if (!presets.contains(preset)) {
            presets.add(index, preset);
        }
        ClientConfigManager.saveItemListPresets(presets);
    }
    public static void deletePreset(String name) {
        // Removes every preset with that exact name, not just the first. The save runs even when
        // nothing matched.
        presets.removeIf(preset -> preset.name.equals(name));
        ClientConfigManager.saveItemListPresets(presets);
    }

    public static void savePresets() {
        // Saves the current list as-is, for callers that changed a preset in place through
        // getItemList or setName, since those do not save on their own.
        ClientConfigManager.saveItemListPresets(presets);
    }

    /**
     * Shared static state that starts empty here. getPreset searches it in order, and the add and
     * delete methods mutate it before handing it to ClientConfigManager.
     */
    public static List<ItemListPreset> presets = new ArrayList<>();

    /**
     * Nine built-in presets held in a mutable ArrayList. Each preset wraps its List.of entries in
     * its own ArrayList, and the same id repeats across presets as separate entry objects. In
     * Medley (Rare), avis:golden_crowbar appears at both 0.01 and 0.2; equals treats these as one
     * item, so indexOf finds the 0.01 entry first.
     */
    public static List<ItemListPreset> defaultPresets = new ArrayList<>(List.of(
            new ItemListPreset("Medley (NoWeapons)", List.of(
                new ItemWithRarity("avis:metal_scrap", 1f, 3, 10),
                new ItemWithRarity("minecraft:stick", 1f, 5, 6),
                new ItemWithRarity("minecraft:string", 1f, 2, 3),
                new ItemWithRarity("avis:amethyst", 0.02f, 1, 1),
                new ItemWithRarity("avis:topaz", 0.01f, 1, 1),
                new ItemWithRarity("avis:truffle", 0.15f, 3, 12),
                new ItemWithRarity("avis:venison", 0.55f, 2, 8),
                new ItemWithRarity("avis:cloudberry", 0.15f, 3, 10),
                new ItemWithRarity("avis:elderberry", 0.25f, 5, 12),
                new ItemWithRarity("avis:wild_strawberry", 0.95f, 6, 15),
                new ItemWithRarity("avis:wild_blueberry", 1f, 7, 17),
                new ItemWithRarity("avis:foodcan1", 0.55f, 2, 5),
                new ItemWithRarity("avis:rottencan", 0.75f, 2, 8)
            )),
            new ItemListPreset("Medley (Common)", List.of(
                new ItemWithRarity("avis:metal_scrap", 1f, 3, 10),
                new ItemWithRarity("minecraft:stick", 1f, 1, 5),
                new ItemWithRarity("minecraft:string", 1f, 2, 3),
                new ItemWithRarity("avis:amethyst", 0.02f, 1, 1),
                new ItemWithRarity("avis:topaz", 0.01f, 1, 1),
                new ItemWithRarity("avis:truffle", 0.15f, 3, 12),
                new ItemWithRarity("avis:venison", 0.55f, 2, 8),
                new ItemWithRarity("avis:cloudberry", 0.15f, 3, 10),
                new ItemWithRarity("avis:elderberry", 0.25f, 5, 12),
                new ItemWithRarity("avis:wild_strawberry", 0.95f, 6, 15),
                new ItemWithRarity("avis:wild_blueberry", 1f, 7, 17),
                new ItemWithRarity("avis:foodcan1", 0.55f, 2, 5),
                new ItemWithRarity("avis:rottencan", 0.75f, 2, 8),
                new ItemWithRarity("avis:upgrade_doublejump", 0.08f, 1, 1),
                new ItemWithRarity("avis:upgrade_highjump", 0.1f, 1, 1),
                new ItemWithRarity("avis:upgrade_enhanced_doublejump", 0.03f, 1, 1),
                new ItemWithRarity("avis:recurve_bow", 0.35f, 1, 1),
                new ItemWithRarity("avis:compoundbow", 0.15f, 1, 1),
                new ItemWithRarity("avis:stonespear", 0.45f, 2, 8),
                new ItemWithRarity("avis:metal_spear", 0.15f, 3, 10),
                new ItemWithRarity("avis:stone_knife", 0.65f, 1, 1),
                new ItemWithRarity("avis:branch", 0.25f, 1, 1),
                new ItemWithRarity("avis:metal_knife", 0.35f, 1, 1),
                new ItemWithRarity("avis:cane", 0.25f, 1, 1),
                new ItemWithRarity("avis:switchblade", 0.25f, 1, 1),
                new ItemWithRarity("avis:throwing_knife", 0.15f, 5, 10),
                new ItemWithRarity("avis:tomahawk", 0.05f, 5, 10),
                new ItemWithRarity("avis:golden_crowbar", 0.01f, 1, 1),
                new ItemWithRarity("avis:crowbar", 0.15f, 1, 1),
                new ItemWithRarity("avis:glock", 0.01f, 1, 1)
            )),
            new ItemListPreset("Medley (Uncommon)", List.of(
                new ItemWithRarity("avis:metal_scrap", 1f, 5, 12),
                new ItemWithRarity("minecraft:stick", 1f, 1, 2),
                new ItemWithRarity("minecraft:string", 0.33f, 4, 6),
                new ItemWithRarity("avis:amethyst", 0.03f, 1, 1),
                new ItemWithRarity("avis:topaz", 0.02f, 1, 1),
                new ItemWithRarity("avis:truffle", 0.55f, 4, 16),
                new ItemWithRarity("avis:venison", 0.25f, 4, 9),
                new ItemWithRarity("avis:cloudberry", 0.45f, 4, 12),
                new ItemWithRarity("avis:elderberry", 0.85f, 10, 13),
                new ItemWithRarity("avis:wild_strawberry", 0.15f, 6, 18),
                new ItemWithRarity("avis:wild_blueberry", 0.15f, 10, 20),
                new ItemWithRarity("avis:upgrade_doublejump", 0.3f, 1, 1),
                new ItemWithRarity("avis:upgrade_highjump", 0.2f, 1, 1),
                new ItemWithRarity("avis:upgrade_enhanced_doublejump", 0.05f, 1, 1),
                new ItemWithRarity("avis:metal_spear", 0.25f, 4, 12),
                new ItemWithRarity("avis:metal_knife", 0.25f, 1, 1),
                new ItemWithRarity("avis:throwing_knife", 0.25f, 7, 15),
                new ItemWithRarity("avis:tomahawk", 0.45f, 6, 12),
                new ItemWithRarity("avis:switchblade", 0.65f, 1, 1),
                new ItemWithRarity("avis:compoundbow", 0.45f, 1, 1),
                new ItemWithRarity("avis:crowbar", 0.45f, 1, 1),
                new ItemWithRarity("avis:crossbow", 0.01f, 1, 1),
                new ItemWithRarity("avis:glock", 0.05f, 1, 1),
                new ItemWithRarity("avis:golden_crowbar", 0.05f, 1, 1)
            )),
            new ItemListPreset("Medley (Rare)", List.of(
                new ItemWithRarity("avis:amethyst", 0.08f, 1, 1),
                new ItemWithRarity("avis:topaz", 0.05f, 1, 1),
                new ItemWithRarity("avis:truffle", 0.75f, 3, 12),
                new ItemWithRarity("avis:cloudberry", 0.75f, 3, 10),
                new ItemWithRarity("avis:elderberry", 0.35f, 5, 12),
                new ItemWithRarity("avis:upgrade_doublejump", 0.65f, 1, 1),
                new ItemWithRarity("avis:upgrade_highjump", 0.35f, 1, 1),
                new ItemWithRarity("avis:upgrade_enhanced_doublejump", 0.25f, 1, 1),
                new ItemWithRarity("avis:crowbar", 0.25f, 1, 1),
                new ItemWithRarity("avis:tomahawk", 0.35f, 10, 20),
                new ItemWithRarity("avis:switchblade", 0.25f, 1, 1),
                new ItemWithRarity("avis:golden_crowbar", 0.01f, 1, 1),
                new ItemWithRarity("avis:crossbow", 0.03f, 1, 1),
                new ItemWithRarity("avis:glock", 0.15f, 1, 1),
                new ItemWithRarity("avis:golden_crowbar", 0.2f, 1, 1),
                new ItemWithRarity("avis:ar15", 0.05f, 1, 1),
                new ItemWithRarity("avis:ak", 0.03f, 1, 1),
                new ItemWithRarity("avis:shotgun", 0.15f, 1, 1),
                new ItemWithRarity("avis:amethyst_glove", 0.05f, 1, 1),
                new ItemWithRarity("avis:bixbite_glove", 0.01f, 1, 1)
            )),
            new ItemListPreset("Treasure", List.of(
                new ItemWithRarity("avis:truffle", 1f, 3, 12),
                new ItemWithRarity("avis:cloudberry", 1f, 3, 10),
                new ItemWithRarity("avis:upgrade_enhanced_doublejump", 1f, 1, 1),
                new ItemWithRarity("avis:golden_crowbar", 1f, 1, 1),
                new ItemWithRarity("avis:crossbow", 0.25f, 1, 1),
                new ItemWithRarity("avis:sniper", 0.05f, 1, 1),
                new ItemWithRarity("avis:amethyst_glove", 1f, 1, 1),
                new ItemWithRarity("avis:bixbite_glove", 0.03f, 1, 1)
            )),
            new ItemListPreset("Guns", List.of(
                new ItemWithRarity("avis:revolver", 1f, 1, 1),
                new ItemWithRarity("avis:shotgun", 1f, 1, 1),
                new ItemWithRarity("avis:sniper", 0.15f, 1, 1),
                new ItemWithRarity("avis:silenced_smg", 0.33f, 1, 1),
                new ItemWithRarity("avis:silenced_pistol", 1f, 1, 1),
                new ItemWithRarity("avis:auto_shotgun", 0.33f, 1, 1),
                new ItemWithRarity("avis:ak", 0.55f, 1, 1),
                new ItemWithRarity("avis:ar15", 1f, 1, 1),
                new ItemWithRarity("avis:m1911", 0.5f, 1, 1)
            )),
            new ItemListPreset("Melee", List.of(
                new ItemWithRarity("avis:stone_knife", 0.5f, 1, 1),
                new ItemWithRarity("avis:metal_knife", 0.5f, 1, 1),
                new ItemWithRarity("avis:crowbar", 0.25f, 1, 1),
                new ItemWithRarity("avis:stonespear", 0.33f, 3, 8),
                new ItemWithRarity("avis:switchblade", 0.35f, 1, 1),
                new ItemWithRarity("avis:cane", 0.25f, 1, 1),
                new ItemWithRarity("avis:golden_crowbar", 0.05f, 1, 1)
            )),
            new ItemListPreset("Food", List.of(
                new ItemWithRarity("avis:truffle", 0.35f, 3, 12),
                new ItemWithRarity("avis:venison", 0.75f, 4, 6),
                new ItemWithRarity("avis:cloudberry", 0.35f, 3, 10),
                new ItemWithRarity("avis:elderberry", 0.55f, 5, 12),
                new ItemWithRarity("avis:wild_strawberry", 0.95f, 6, 15),
                new ItemWithRarity("avis:wild_blueberry", 1f, 7, 17),
                new ItemWithRarity("avis:foodcan1", 0.55f, 2, 5),
                new ItemWithRarity("avis:rottencan", 0.75f, 2, 8)
            )),
            new ItemListPreset("Upgrades", List.of(
                new ItemWithRarity("avis:upgrade_doublejump", 0.5f, 1, 1),
                new ItemWithRarity("avis:upgrade_highjump", 1f, 1, 1),
                new ItemWithRarity("avis:upgrade_enhanced_doublejump", 0.1f, 1, 1)
            ))
    ));

}
