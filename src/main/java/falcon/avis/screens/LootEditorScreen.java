/*
 * Edits a working copy of a spawn point's weighted loot list. The screen draws three scrolling
 * lists: presets from ItemListPresets, the loot rows of the copy, and item search results. Each
 * list keeps an index/scroll pair that the wheel, drag and click handlers keep in step. Each
 * visible loot row gets weight, min and max text boxes, and typed values go straight into the
 * row's entry. Any change to the list or to lootItemIndex must be followed by
 * rebuildLootItemBoxes, because box i always stands for entry lootItemIndex+i. Preset buttons
 * create, duplicate, save and delete presets, and the Done button sends the copy in a packet and
 * closes the screen.
 */
package falcon.avis.screens;

import falcon.avis.AvisPackets;
import falcon.avis.AvisUtil;
import falcon.avis.modes.ItemListPresets;
import falcon.avis.modes.SpawnPoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1109;
import net.minecraft.class_1124;
import net.minecraft.class_1129;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_7706;
import net.minecraft.class_7708;
import net.minecraft.class_7923;
import net.minecraft.class_918;

/**
 * The layout is hard-coded pixel offsets from a 253x176 window centred on the screen, and click
 * areas repeat the offsets used when drawing, so a change to one must be mirrored in the other.
 */
public class LootEditorScreen extends class_437 {

    private final class_437 parent;

    /**
     * A private copy built in the constructor; only the Done button sends it anywhere, so leaving
     * by other means discards the edits.
     */
    private final SpawnPoint point;

    /**
     * A texture atlas. The frame sits at u 2 v 2, a search slot at 146,180, a loot row at 2,211,
     * preset rows at 2,181 (normal) and 2,196 (selected), the scroll thumb at 122,180, and the
     * refill icons at 165/181,180.
     */
    private final static class_2960 MAIN_TEXTURE = new class_2960("avis", "textures/gui/preset_editor.png");
    /**
     * Drawn first, under every list, so the frame from MAIN_TEXTURE can be laid over the contents
     * afterwards.
     */
    private final static class_2960 BACKGROUND_TEXTURE = new class_2960("avis", "textures/gui/preset_editor_bg.png");

    class_918 itemRenderer;
    /**
     * search() copies this collection into searchItemList when the query is empty.
     */
    Collection<class_1799> displayStacks = class_7708.method_47572();
    /**
     * The current search results in order; searchItemIndex is the first one shown and
     * searchItemScroll positions its thumb.
     */
    public final class_2371<class_1799> searchItemList = class_2371.method_10211();

    /**
     * Set by clicking a preset row and by the new/duplicate/delete buttons; a null value makes the
     * Save button create a new preset instead of overwriting one.
     */
    private ItemListPresets.ItemListPreset selectedPreset = null;
    /**
     * The preset row whose absolute index equals this value is drawn with the highlighted texture.
     */
    int selectedPresetIndex = -1; // -1 when no preset is selected

    private class_342 searchBox;
    private class_342 presetNameBox;

    /**
     * These three lists hold one box per visible loot row, in row order, and stay the same length;
     * each is refilled only by rebuildLootItemBoxes.
     */
    private List<class_342> rarityBoxes;
    private List<class_342> minBoxes;
    private List<class_342> maxBoxes;

    /**
     * Copies the spawn point so the screen never writes to the caller's object.
     */
    public LootEditorScreen(class_437 parent, SpawnPoint point) {
        super(class_2561.method_43470(""));
        this.parent = parent;

        // copy item list
        this.point = new SpawnPoint(point.toBlockPos(), point.type,
                point.itemList.stream()
                        .map(item -> new ItemListPresets.ItemWithRarity(item.id, item.rarity, item.min, item.max))
                        .collect(Collectors.toCollection(ArrayList::new))
        );
        // Refill is copied separately because the SpawnPoint constructor used here does not take
        // it.
        this.point.refill = point.refill;

        client = class_310.method_1551();
        itemRenderer = client.method_1480();

        class_7706.method_47330(client.method_1562().method_45735(), false, client.field_1724.method_37908().method_30349());
    }



    /**
     * Field initialisers run before the constructor body, using whatever the size fields hold
     * then; method_25426 and every draw compute these values again.
     */
    int centerY = field_22790/2;
    int centerX = field_22789/2;
    class_310 client;
    @Override
    protected void method_25426() {
        // Recomputed here so the boxes created below sit in the right place for the current screen
        // size when the screen is laid out again.
        centerY = field_22790/2;
        centerX = field_22789/2;

        // The search box covers origin + (142, 95), 92 by 9 pixels, above the six-column result
        // grid.
        searchBox = new class_342(field_22793, centerX - mainWindowWidth/2+142, centerY - mainWindowHeight/2+95, 92, 9 , class_2561.method_43470(""));
        // Queries are limited to 50 characters.
        searchBox.method_1880(50);
        searchBox.method_1858(false);
        searchBox.method_1862(true);
        searchBox.method_1868(0xFFFFFF);
        searchBox.method_47404(class_2561.method_43470("add items..."));
        method_25429(searchBox);

        // The name box covers origin + (134, 28); its click area, 133..237 by 28..38, is excluded
        // from the name-sync rule in the click handler.
        presetNameBox = new class_342(field_22793, centerX - mainWindowWidth/2+134, centerY - mainWindowHeight/2+28, 105, 9 , class_2561.method_43470(""));
        // Preset names are limited to 25 characters.
        presetNameBox.method_1880(25);
        presetNameBox.method_1858(false);
        presetNameBox.method_1862(true);
        presetNameBox.method_1868(0xFFFFFF);
        presetNameBox.method_47404(class_2561.method_43470("Preset Name"));
        method_25429(presetNameBox);

        // On a repeated layout call the old lists are emptied rather than replaced, and
        // rebuildLootItemBoxes fills them again for the new centre.
        if (rarityBoxes == null)
        rarityBoxes = new ArrayList<>();
        else rarityBoxes.clear();
        if (minBoxes == null)
            minBoxes = new ArrayList<>();
        else minBoxes.clear();
        if (maxBoxes == null)
            maxBoxes = new ArrayList<>();
        else maxBoxes.clear();

        // Without a list there are no rows, so no row boxes are created.
        if (point.itemList != null) {
            rebuildLootItemBoxes();
        }
    }

    /**
     * Matches the frame region cut from both textures, so centring uses half of each: 126 and 88.
     */
    int mainWindowWidth = 253;
    int mainWindowHeight = 176;

    int maxItemRows = 6;

    /**
     * Computed once from the initial centre, then refreshed only at the top of each draw, so
     * scroll, click and drag hit-tests use the origin from the most recent draw.
     */
    int startX = centerX - mainWindowWidth/2;
    int startY = centerY - mainWindowHeight/2;

    /**
     * Thumb offsets in pixels from the top of each scroll track, each paired with the matching
     * index below.
     */
    float presetsScroll = 0;
    float lootItemScroll = 0;
    float searchItemScroll = 0;

    /**
     * Track length minus thumb travel allowance: presets 44-14 = 30 px, search 55-18 = 37 px, loot
     * rows 65-19 = 46 px.
     */
    float maxPresetsScroll = 44-14;
    float maxSearchScroll = 55-18;
    float maxLootItemScroll = 65-19;

    /**
     * Index of the first visible entry in each list; rows and slots are drawn from here onward.
     */
    int presetIndex = 0;
    int lootItemIndex = 0;
    int searchItemIndex = 0;

    /**
     * Cleared at the start of every draw and set only while the cursor is over a search slot or
     * loot row icon, so a click adds only what is under the cursor now.
     */
    class_1799 hoveredStack = class_1799.field_8037;

    class_2561 presetDivText = class_2561.method_43470("Presets");
    class_2561 lootTableDivText = class_2561.method_43470("Loot Table");
    class_2561 confirmButtonText = class_2561.method_43470("Done");
    class_2561 clearButtonText = class_2561.method_43470("Clear");

    class_2561 rarityText = class_2561.method_43470("Weight");
    class_2561 minText = class_2561.method_43470("Min count");
    class_2561 maxText = class_2561.method_43470("Max count");

    class_2561 deleteText = class_2561.method_43470("Remove item").method_27692(class_124.field_1061);

    /**
     * Cached from the preset list on every draw; the wheel and drag handlers use this cached
     * count.
     */
    int presetsAmount = 0;

    class_2561 addItemText = class_2561.method_43470("Click to add item").method_27692(class_124.field_1060);
    class_2561 willReplaceText = class_2561.method_43470("Will replace loot table with:").method_27692(class_124.field_1061);
    class_2561 newPresetText = class_2561.method_43470("New Preset");
    class_2561 dupePresetText = class_2561.method_43470("Duplicate Preset").method_27692(class_124.field_1075);
    class_2561 savePresetText = class_2561.method_43470("Save Preset").method_27692(class_124.field_1060);
    class_2561 deletePresetText = class_2561.method_43470("Delete Preset").method_27692(class_124.field_1061);
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context);

        presetsAmount = ItemListPresets.presets.size();

        {
            // The origin is taken from the centre of the previous call before the centre is
            // refreshed, so after a resize it lags by one draw.
            startX = centerX - mainWindowWidth/2;
            startY = centerY - mainWindowHeight/2;
            hoveredStack = class_1799.field_8037;
            centerY = field_22790/2;
            centerX = field_22789/2;

            context.method_25302(BACKGROUND_TEXTURE, centerX - mainWindowWidth/2, centerY - mainWindowHeight/2, 2, 2, mainWindowWidth, mainWindowHeight);

            int x;
            int y;

            int itemXOffset = 0;
            int itemYOffset = 0;
            int itemsInRow = 0;
            // Shows up to 18 results from searchItemIndex in rows of six. For example, the eighth
            // shown item (i = searchItemIndex+7) lands in row 1, column 1, at origin + (131+17,
            // 105+16) = (148, 121).
            if (!searchItemList.isEmpty())
            for (int i = searchItemIndex; i < searchItemList.size(); i++) {

                if (i >= searchItemIndex+18)
                    break;

                // After six slots the row is full, so the next slot moves down 16 px and back to
                // the first column.
                if (itemsInRow >= 6) {
                    itemYOffset += 16;
                    itemXOffset = 0;
                    itemsInRow = 0;
                }

                x = centerX - mainWindowWidth/2+(itemXOffset + 131);
                y = centerY - mainWindowHeight/2+(itemYOffset + 105);

                // The hover test is 18 by 18 even though slots are drawn 17 tall and placed 17 or
                // 16 apart, so neighbouring edges overlap by a pixel.
                if (mouseX >= x && mouseX < x+18 && mouseY >= y && mouseY < y+18) {
                    hoveredStack = searchItemList.get(i);
                }
                context.method_25302(MAIN_TEXTURE, x, y, 146, 180, 18, 17);
                context.method_51427(searchItemList.get(i), x, y);
                itemXOffset += 17;

                itemsInRow++;
            }

            itemYOffset = 0;
            itemsInRow = 0;
            // Shows up to three loot rows from lootItemIndex, 19 px apart, starting 95 px below
            // the origin, so the rows line up with the boxes made by rebuildLootItemBoxes.
            if (point.itemList != null && !point.itemList.isEmpty()) {
                for (int i = lootItemIndex; i < point.itemList.size(); i++) {

                    if (i >= lootItemIndex+3)
                        break;

                    x = centerX - mainWindowWidth/2 + 16;
                    y = centerY - mainWindowHeight/2 + (itemYOffset + 95);

                    if (mouseX >= x && mouseX < x+18 && mouseY >= y && mouseY < y+18) {
                        // The entry's id string is parsed and looked up in the registry on every
                        // draw to get a stack for the tooltip and the icon.
                        hoveredStack = class_7923.field_41178.method_10223(class_2960.method_12829(point.itemList.get(i).id)).method_7854();
                    }

                    // The 6 by 6 remove button at origin x 106..112 uses the same bounds as the
                    // removal loop in the click handler.
                    if (mouseX >= startX + 106 && mouseX <= startX + 112 && mouseY >= startY+101+itemYOffset && mouseY <= startY+107+itemYOffset) {
                        context.method_51438(field_22793, deleteText, mouseX, mouseY);
                    }

                    context.method_25302(MAIN_TEXTURE, x, y, 2, 211, 99, 19);
                    context.method_51427(class_7923.field_41178.method_10223(class_2960.method_12829(point.itemList.get(i).id)).method_7854(), centerX - mainWindowWidth/2+17, centerY - mainWindowHeight/2+96+itemYOffset);

                    itemYOffset += 19;

                    itemsInRow++;
                }
            }


            itemYOffset = 0;
            if (ItemListPresets.presets != null && !ItemListPresets.presets.isEmpty()) {
            // Shows up to three preset rows from presetIndex, 14 px apart, starting 28 px below
            // the origin.
            for (int i = presetIndex; i < presetsAmount; i++) {

                if (i >= presetIndex+3)
                    break;

                x = centerX - mainWindowWidth/2 + 16;
                y = centerY - mainWindowHeight/2 + (28+itemYOffset);
                // The selected row uses the texture at v 196 instead of v 181, compared by
                // absolute preset index.
                context.method_25302(MAIN_TEXTURE, x, y, 2, (selectedPresetIndex != -1 && selectedPresetIndex == i) ? 196 : 181, 99, 13);

                // Centres the name on the 99 px row: a 40 px wide name starts at origin x 16 + 49
                // - 20 = 45.
                context.method_51433(field_22793, ItemListPresets.presets.get(i).getName(), centerX - mainWindowWidth/2 + 16 + 49 - field_22793.method_1727(ItemListPresets.presets.get(i).getName())/2, centerY - mainWindowHeight/2 + (30+itemYOffset), 16777215, true);

                itemYOffset += 14;

                // Hovering a preset row previews the items that selecting it would load in place
                // of the current list.
                if (mouseX >= x && mouseX < x+99 && mouseY >= y && mouseY < y+13) {
                    List<class_2561> tooltipLines = new ArrayList<>();

                    int maxWidth = 150;
                    StringBuilder lineBuilder = new StringBuilder();

                    tooltipLines.add(willReplaceText);

                    List<ItemListPresets.ItemWithRarity> items = ItemListPresets.presets.get(i).list;
                    int lastIndex = items.size() - 1;

                    // Joins the item names with ", " and wraps them into 150 px lines. When adding
                    // the next name would push the pending line past 150 px, the pending line is
                    // emitted first and the name starts a new one.
                    for (int j = 0; j < items.size(); j++) {
                        var item = items.get(j);

                        String name = class_7923.field_41178.method_10223(class_2960.method_12829(item.id)).method_7848().getString();
                        if (j != lastIndex) {
                            name += ", ";
                        }

                        String preview = lineBuilder + name;
                        int textWidth = field_22793.method_1727(preview);

                        if (textWidth > maxWidth) {
                            tooltipLines.add(class_2561.method_30163(lineBuilder.toString().trim()));
                            lineBuilder.setLength(0); // clear
                        }

                        lineBuilder.append(name);
                    }

                    // Emits the last partial line, which no width overflow ever flushed.
                    if (!lineBuilder.isEmpty()) {
                        tooltipLines.add(class_2561.method_30163(lineBuilder.toString().trim()));
                    }

                    // The width is the widest line and the height is one font line plus 1 px per
                    // line; these are used only for placement.
                    int tooltipWidth = tooltipLines.stream().mapToInt(field_22793::method_27525).max().orElse(0);
                    int tooltipHeight = tooltipLines.size() * (field_22793.field_2000 + 1);

                    // Centres the tooltip horizontally on the cursor and puts its bottom 2 px
                    // above it, so it does not cover the row being hovered.
                    int offsetX = -tooltipWidth/2;
                    int offsetY = -(tooltipHeight + 2);
                    context.method_51434(field_22793, tooltipLines, mouseX + offsetX, mouseY + offsetY);
                }
            }
            }



            // The frame is drawn over the list contents, so anything drawn outside a list window
            // is hidden under the frame.
            context.method_25302(MAIN_TEXTURE, centerX - mainWindowWidth/2, centerY - mainWindowHeight/2, 2, 2, mainWindowWidth, mainWindowHeight);
            // A thumb is drawn only when a list holds more entries than it can show (3 presets, 18
            // results, 3 loot rows), and it is shifted down by the current scroll offset.
            if (presetsAmount > 3) context.method_25302(MAIN_TEXTURE, centerX - mainWindowWidth/2+116, centerY - mainWindowHeight/2+28+(int)presetsScroll, 122, 180, 4, 11);
            if (searchItemList.size() > 18) context.method_25302(MAIN_TEXTURE, centerX - mainWindowWidth/2+233, centerY - mainWindowHeight/2+105+(int)searchItemScroll, 122, 180, 4, 11);
            if (point.itemList.size() > 3) context.method_25302(MAIN_TEXTURE, centerX - mainWindowWidth/2+116, centerY - mainWindowHeight/2+95+(int)lootItemScroll, 122, 180, 4, 11);
            // Section labels are centred on the screen's centre line.
            context.method_51439(field_22793, presetDivText, centerX-field_22793.method_27525(presetDivText)/2, centerY - mainWindowHeight/2+16, 4868682, false);
            context.method_51439(field_22793, lootTableDivText, centerX-field_22793.method_27525(lootTableDivText)/2, centerY - mainWindowHeight/2+82, 4868682, false);
            // The Done and Clear labels sit 25 px right and left of centre, over the click areas
            // origin x 129..174 and 80..125.
            context.method_51439(field_22793, confirmButtonText, centerX-field_22793.method_27525(confirmButtonText)/2 + 25, centerY - mainWindowHeight/2+159, 0xFFFFFF, true);
            context.method_51439(field_22793, clearButtonText, centerX-field_22793.method_27525(clearButtonText)/2 - 25, centerY - mainWindowHeight/2+159, 0xFFFFFF, true);
        }

        // Text boxes are drawn after the frame so they are not covered by it.
        searchBox.method_25394(context, mouseX, mouseY, delta);
        presetNameBox.method_25394(context, mouseX, mouseY, delta);

        for (class_342 box : rarityBoxes) {
            box.method_25394(context, mouseX, mouseY, delta);
        }
        for (class_342 box : minBoxes) {
            box.method_25394(context, mouseX, mouseY, delta);
        }
        for (class_342 box : maxBoxes) {
            box.method_25394(context, mouseX, mouseY, delta);
        }

        // Keeps only the first line of the stack's tooltip, the item name. The "Click to add item"
        // hint is added only in the right half of the screen, the same test the click handler uses
        // to add the hovered stack.
        if (!hoveredStack.method_7960())
        {
            List<class_2561> tooltip = method_25408(client, hoveredStack);
            if (tooltip.size() > 1) tooltip.subList(1, tooltip.size()).clear();
            if (mouseX >= centerX)
                tooltip.add(addItemText);

            context.method_51437(field_22793, tooltip, hoveredStack.method_32347(), mouseX, mouseY);
        }

        // The four preset buttons are 15 by 16 px, with the first at origin x 140 and the rest
        // every 25 px: new, duplicate, save, delete.
        if (mouseX >= startX+140 && mouseX <= startX+155 && mouseY >= startY+48 && mouseY <= startY+64) {
            context.method_51438(field_22793, newPresetText, mouseX, mouseY);
        }

        if (mouseX >= startX+140 + 25 && mouseX <= startX+155 + 25 && mouseY >= startY+48 && mouseY <= startY+64) {
            context.method_51438(field_22793, dupePresetText, mouseX, mouseY);
        }

        if (mouseX >= startX+140 + 50 && mouseX <= startX+155 + 50 && mouseY >= startY+48 && mouseY <= startY+64) {
            context.method_51438(field_22793, savePresetText, mouseX, mouseY);
        }

        if (mouseX >= startX+140 + 75 && mouseX <= startX+155 + 75 && mouseY >= startY+48 && mouseY <= startY+64) {
            context.method_51438(field_22793, deletePresetText, mouseX, mouseY);
        }

        for (var box : rarityBoxes) {
            if (mouseX >= box.method_46426() && mouseX <= box.method_46426()+box.method_25368() && mouseY >= box.method_46427() && mouseY <= box.method_46427()+box.method_25364()) {
                context.method_51438(field_22793, rarityText, mouseX, mouseY);
            }
        }

        for (var box : minBoxes) {
            // The hover area stops 7 px short of the box's right edge, so the narrow min and max
            // boxes do not show their labels for the neighbouring column.
            if (mouseX >= box.method_46426() && mouseX <= box.method_46426()+box.method_25368()-7 && mouseY >= box.method_46427() && mouseY <= box.method_46427()+box.method_25364()) {
                context.method_51438(field_22793, minText, mouseX, mouseY);
            }
        }

        for (var box : maxBoxes) {
            if (mouseX >= box.method_46426() && mouseX <= box.method_46426()+box.method_25368()-7 && mouseY >= box.method_46427() && mouseY <= box.method_46427()+box.method_25364()) {
                context.method_51438(field_22793, maxText, mouseX, mouseY);
            }
        }

        // The refill toggle and its icon exist only for LOOT spawn points; the click handler
        // applies the same type check.
        if (point.type == SpawnPoint.SpawnType.LOOT) {
            context.method_25302(MAIN_TEXTURE, startX-20, startY, point.refill ? 181 : 165, 180, 15, 15);

            class_2561 refillText = class_2561.method_43470("Toggle refill ").method_10852(class_2561.method_43470((point.refill ? "(enabled)" : "(disabled)")).method_27692(point.refill ? class_124.field_1060 : class_124.field_1061));

            if (mouseX >= startX-20 && mouseX <= startX-20+16 && mouseY >= startY && mouseY <= startY+16) {
                context.method_51438(field_22793, refillText, mouseX, mouseY);
            }
        }

        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {

        // presets
        if (mouseX >= startX+15 && mouseX <= startX+122 && mouseY >= startY+27 && mouseY <= startY+71) {
            int visibleItemCount = 3;
            int totalItems = presetsAmount;
            if (totalItems > visibleItemCount) {
                // Spreads the 30 px track over the hidden positions. With 5 presets the step is
                // 30/(5-3) = 15, so index 1 puts the thumb at 15 and index 2 at 30.
                float scrollStep = maxPresetsScroll / (totalItems - visibleItemCount);
                // A negative amount moves down the list, up to the last index that still fills all
                // visible rows.
                if (amount < 0) {
                    if (presetIndex < totalItems - visibleItemCount) {
                        presetIndex++;
                        presetsScroll = scrollStep * presetIndex;
                    }
                } else {
                    if (presetIndex > 0) {
                        presetIndex--;
                        presetsScroll = scrollStep * presetIndex;
                    }
                }
            }
        }

        // item search
        if (mouseX >= startX+133 && mouseX <= startX+237 && mouseY >= startY+106 && mouseY <= startY+153) {
            int visibleItemCount = 18;
            int totalItems = searchItemList.size();
            if (totalItems > visibleItemCount) {
                // With 30 results the step is 37/12, about 3.08, so index 4 puts the thumb at
                // about 12.3 px.
                float scrollStep = maxSearchScroll / (totalItems - visibleItemCount);
                if (amount < 0) {
                    if (searchItemIndex < totalItems - visibleItemCount) {
                        searchItemIndex++;
                        searchItemScroll = scrollStep * searchItemIndex;
                    }
                } else {
                    if (searchItemIndex > 0) {
                        searchItemIndex--;
                        searchItemScroll = scrollStep * searchItemIndex;
                    }
                }
            }
        }

        // selected item list
        if (mouseX >= startX+17 && mouseX <= startX+121 && mouseY >= startY+95 && mouseY <= startY+153) {
            int visibleItemCount = 3;
            int totalItems = point.itemList.size();
            if (totalItems > visibleItemCount) {
                // With 5 rows the step is 46/2 = 23 px per index.
                float scrollStep = maxLootItemScroll / (totalItems - visibleItemCount);
                if (amount < 0) {
                    if (lootItemIndex < totalItems - visibleItemCount) {
                        lootItemIndex++;
                        lootItemScroll = scrollStep * lootItemIndex;
                    }
                } else {
                    if (lootItemIndex > 0) {
                        lootItemIndex--;
                        lootItemScroll = scrollStep * lootItemIndex;
                    }
                }
                // The boxes are rebuilt after any wheel event here, because box i must again stand
                // for entry lootItemIndex+i.
                rebuildLootItemBoxes();
            }
        }

        return super.method_25401(mouseX, mouseY, amount);
    }

    /**
     * Requires a selected preset; every caller checks for null first. It replaces the preset's
     * entries with the current rows and takes the name box text as its name before persisting.
     */
    public void savePreset() {
        selectedPreset.list.clear();
        selectedPreset.list.addAll(point.itemList);
        selectedPreset.setName(presetNameBox.method_1882());
        ItemListPresets.savePresets();
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Any key while the search box is active returns the results to the top, even one that
        // does not change the text.
        if (searchBox.method_25370() && searchBox.method_1885()) {
            searchItemIndex = 0;
            searchItemScroll = 0;
            String string = this.searchBox.method_1882();
            if (this.searchBox.method_25404(keyCode, scanCode, modifiers)) {
                // The results are rebuilt only when the key actually changed the query, for
                // example not for cursor movement.
                if (!Objects.equals(string, this.searchBox.method_1882())) {
                    this.search();
                }

                return true;
            } else if (keyCode == 256) {
                this.searchBox.method_25365(false);
                return true;
            } else {
                return false;
            }
        } else if (presetNameBox.method_25370() && presetNameBox.method_1885()) {
            if (presetNameBox.method_25404(keyCode, scanCode, modifiers)) {
                return true;
            } else if (keyCode == 256) {
                presetNameBox.method_25365(false);
                return true;
            } else {
                return false;
            }
        } else {
            for (var box : minBoxes) {
                if (box.method_25370()) {
                    if (box.method_25404(keyCode, scanCode, modifiers)) {
                        return true;
                    }
                }
            }

            for (var box : rarityBoxes) {
                if (box.method_25370()) {
                    if (box.method_25404(keyCode, scanCode, modifiers)) {
                        return true;
                    }
                }
            }

            for (var box : maxBoxes) {
                if (box.method_25370()) {
                    if (box.method_25404(keyCode, scanCode, modifiers)) {
                        return true;
                    }
                }
            }

            return super.method_25404(keyCode, scanCode, modifiers);
        }
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        for (int i = 0; i < rarityBoxes.size(); i++) {
            // Skips boxes whose row has no entry, which guards the get below when the list is
            // shorter than the box count.
            if (lootItemIndex+i < point.itemList.size()) {
                var box = rarityBoxes.get(i);
                int itemIndex = lootItemIndex+i;
                if (box.method_25370()) {
                    if (box.method_25400(chr, modifiers)) {
                        String boxText = box.method_1882();
                        // Blank text leaves the stored value unchanged, so a field can be cleared
                        // and retyped.
                        if (!boxText.isBlank()) {
                            try {
                                float val = Float.parseFloat(boxText);
                                point.itemList.get(itemIndex).rarity = val;
                            } catch (NumberFormatException e) {
                                boxText = String.valueOf(point.itemList.get(itemIndex).rarity);
                                box.method_1852(boxText);
                            }
                        }
                        return true;
                    }
                }
            }
        }

        for (int i = 0; i < minBoxes.size(); i++) {
            if (lootItemIndex+i < point.itemList.size()) {
                var box = minBoxes.get(i);
                int itemIndex = lootItemIndex + i;
                if (box.method_25370()) {
                    if (box.method_25400(chr, modifiers)) {
                        String boxText = box.method_1882();
                        if (!boxText.isBlank()) {
                            try {
                                // Min and max accept only whole numbers; a typed "-" or "." fails
                                // parsing and restores the previous count.
                                int val = Integer.parseInt(boxText);
                                point.itemList.get(itemIndex).min = val;
                            } catch (NumberFormatException e) {
                                boxText = String.valueOf(point.itemList.get(itemIndex).min);
                                box.method_1852(boxText);
                            }
                        }
                        return true;
                    }
                }
            }
        }

        for (int i = 0; i < maxBoxes.size(); i++) {
            if (lootItemIndex+i < point.itemList.size()) {
                var box = maxBoxes.get(i);
                int itemIndex = lootItemIndex+i;
                if (box.method_25370()) {
                    if (box.method_25400(chr, modifiers)) {
                        String boxText = box.method_1882();
                        if (!boxText.isBlank()) {
                            try {
                                int val = Integer.parseInt(boxText);
                                point.itemList.get(itemIndex).max = val;
                            } catch (NumberFormatException e) {
                                boxText = String.valueOf(point.itemList.get(itemIndex).max);
                                box.method_1852(boxText);
                            }
                        }
                        return true;
                    }
                }
            }
        }

        String string = this.searchBox.method_1882();
        // The search box gets the character only when no focused row box took it.
        if (searchBox.method_25400(chr, modifiers)) {
            if (!Objects.equals(string, this.searchBox.method_1882())) {
                this.search();
            }

            return true;
        }

        string = this.presetNameBox.method_1882();
        // A change to the name box also runs search() again, over the search box's text.
        if (presetNameBox.method_25400(chr, modifiers)) {
            if (!Objects.equals(string, this.presetNameBox.method_1882())) {
                this.search();
            }

            return true;
        }

        // A weight box accepts digits and '.', and min and max boxes accept digits only. The first
        // focused box found decides the result, rejected characters return false, and this is
        // reached only after the consumers above declined the character.
        for (var box : rarityBoxes) {
            if (box.method_25370()) {
                if (Character.isDigit(chr) || chr == '.') {
                    return box.method_25400(chr, modifiers);
                }
                return false;
            }
        }

        for (var box : minBoxes) {
            if (box.method_25370()) {
                if (Character.isDigit(chr)) {
                    return box.method_25400(chr, modifiers);
                }
                return false;
            }
        }

        for (var box : maxBoxes) {
            if (box.method_25370()) {
                if (Character.isDigit(chr)) {
                    return box.method_25400(chr, modifiers);
                }
                return false;
            }
        }

        return false;
    }

    /**
     * Rebuilds searchItemList from the query in the search box, not from the key that triggered
     * it.
     */
    private void search() {
        this.searchItemList.clear();
        String string = this.searchBox.method_1882();
        // An empty query shows displayStacks instead of running a lookup.
        if (string.isEmpty()) {
            this.searchItemList.addAll(this.displayStacks);
        } else {
            class_1129<class_1799> reloadableResourceManager = this.client.method_1484(class_1124.field_5495);
            // The query is lowercased with Locale.ROOT so the lookup does not depend on the
            // player's locale.
            List<class_1799> results = reloadableResourceManager.method_4810(string.toLowerCase(Locale.ROOT));
            this.searchItemList.addAll(results);
        }
    }

    /**
     * Recreates one weight, min and max box per visible loot row and registers them as children.
     */
    private void rebuildLootItemBoxes() {
        rarityBoxes.clear();
        minBoxes.clear();
        maxBoxes.clear();
        // method_37067 is followed by registering searchBox and presetNameBox again, so the
        // registered set is the two fixed boxes plus the fresh row boxes.
        this.method_37067();
        this.method_25429(searchBox);
        this.method_25429(presetNameBox);

        int baseX = centerX - mainWindowWidth / 2 + 38;
        int baseY = centerY - mainWindowHeight / 2 + 100;
        int verticalSpacing = 19;

        int visibleItems = 3;
        // Caps the rows at the list end: with 4 entries and lootItemIndex 2, boxes are made for
        // entries 2 and 3 only.
        int maxScroll = Math.min(point.itemList.size(), lootItemIndex + visibleItems);

        for (int i = lootItemIndex; i < maxScroll; i++) {
            ItemListPresets.ItemWithRarity item = point.itemList.get(i);
            // Rows go down 19 px each, matching the draw loop: with lootItemIndex 2, entry 3 sits
            // in row 1 at baseY+19.
            int y = baseY + (i - lootItemIndex) * verticalSpacing;

            class_342 rarityBox = new class_342(
                    field_22793, baseX, y, 30, 9, class_2561.method_30163(""));
            // Each box starts with the entry's stored value, so the view and the model agree after
            // every rebuild.
            rarityBox.method_1852(String.valueOf(item.rarity));
            // The weight box holds up to 4 characters, such as "12.5".
            rarityBox.method_1880(4);
            rarityBox.method_1858(false);
            this.method_25429(rarityBox);
            rarityBoxes.add(rarityBox);

            class_342 minBox = new class_342(
                    field_22793, baseX + 30, y, 20, 9, class_2561.method_30163(""));
            minBox.method_1852(String.valueOf(item.min));
            // Min and max hold at most 2 digits, so typed counts range from 0 to 99.
            minBox.method_1880(2);
            minBox.method_1858(false);
            this.method_25429(minBox);
            minBoxes.add(minBox);

            class_342 maxBox = new class_342(
                    field_22793, baseX + 51, y, 20, 9, class_2561.method_30163(""));
            maxBox.method_1852(String.valueOf(item.max));
            maxBox.method_1880(2);
            maxBox.method_1858(false);
            this.method_25429(maxBox);
            maxBoxes.add(maxBox);
        }
    }

    /**
     * Set when a press lands on a thumb and cleared on any release; while set, the drag handler
     * moves the list.
     */
    boolean presetDrag = false;
    boolean lootItemDrag = false;
    boolean searchItemDrag = false;

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {

        if (point.type == SpawnPoint.SpawnType.LOOT && mouseX >= startX-20 && mouseX <= startX-20+16 && mouseY >= startY && mouseY <= startY+16) {
            // Flips refill on the working copy only; it is sent with the rest of the point when
            // Done is clicked.
            point.refill = !point.refill;
            class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1f));
        }

        //presets slider
        if (mouseX >= startX+117 && mouseX <= startX+120 && mouseY >= startY+29+presetsScroll && mouseY <= startY+40+presetsScroll) {
            // The grab area follows the thumb: 4 px wide and 11 px tall from the current scroll
            // offset.
            presetDrag = true;
        }

        //selected items slider
        if (mouseX >= startX+117 && mouseX <= startX+120 && mouseY >= startY+96+lootItemScroll && mouseY <= startY+107+lootItemScroll) {
            lootItemDrag = true;
        }

        //search item slider
        if (mouseX >= startX+234 && mouseX <= startX+237 && mouseY >= startY+106+searchItemScroll && mouseY <= startY+117+searchItemScroll) {
            searchItemDrag = true;
        }

        int offset = 0;

        boolean found = false;

        // The preset rows are 12 px tall at origin y 29, 43 and 57, and the size checks stop a
        // click on an empty row from selecting anything.
        if (mouseX >= startX + 17 && mouseX <= startX + 115) {
            if (!ItemListPresets.presets.isEmpty() && mouseY >= startY + 29 && mouseY <= startY + 41) {
                offset = 0;
                found = true;
            }
            if (ItemListPresets.presets.size() > 1 && mouseY >= startY + 43 && mouseY <= startY + 55) {
                offset = 1;
                found = true;
            }
            if (ItemListPresets.presets.size() > 2 && mouseY >= startY + 57 && mouseY <= startY + 69) {
                offset = 2;
                found = true;
            }

            if (found) {
                // The row offset is added to the scroll index: with presetIndex 2, a click on the
                // second row selects preset 3.
                selectedPresetIndex = presetIndex+offset;
                ItemListPresets.ItemListPreset preset = ItemListPresets.presets.get(presetIndex + offset);
                selectedPreset = preset;
                // The loaded entries are the preset's own objects, so typing into a row box
                // changes the preset's entries directly, before any save.
                point.itemList.clear();
                point.itemList.addAll(preset.list);
                lootItemIndex = 0;
                lootItemScroll = 0;
                presetNameBox.method_1852(preset.getName());
                rebuildLootItemBoxes();
                class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1f));
            }
        }

        if (mouseX >= startX+140 && mouseX <= startX+155 && mouseY >= startY+48 && mouseY <= startY+64) {
            // Picks the first free name: "Blank", then "Blank (1)", "Blank (2)" and so on.
            String baseName = "Blank";
            String newName = baseName;

            Set<String> existingNames = ItemListPresets.presets.stream()
                    .map(ItemListPresets.ItemListPreset::getName)
                    .collect(Collectors.toSet());

            int counter = 1;
            while (existingNames.contains(newName)) {
                newName = baseName + " (" + counter + ")";
                counter++;
            }

            ItemListPresets.addPreset(new ItemListPresets.ItemListPreset(newName, List.of()));

            // The preset at index 0 becomes the selection, the preset list scrolls to the top, and
            // the loot rows are reloaded from it.
            selectedPreset = ItemListPresets.presets.get(0);
            selectedPresetIndex = 0;

            presetsScroll = 0;
            presetIndex = 0;

            lootItemScroll = 0;
            lootItemIndex = 0;

            point.itemList.clear();
            point.itemList.addAll(selectedPreset.list);

            presetNameBox.method_1852(selectedPreset.getName());

            rebuildLootItemBoxes();

            class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.75f));
        }

        // Duplicate works only with a selection.
        if (mouseX >= startX+140 + 25 && mouseX <= startX+155 + 25 && mouseY >= startY+48 && mouseY <= startY+64 && selectedPreset != null) {
            String originalName = selectedPreset.getName();

            // Drops a trailing " (n)" so copies of copies keep numbering from the base: "Chest
            // (2)" gives "Chest", and the loop then tries "Chest", "Chest (1)" and so on.
            String baseName = originalName.replaceAll(" \\(\\d+\\)$", "");
            String newName = baseName;

            Set<String> existingNames = ItemListPresets.presets.stream()
                    .map(ItemListPresets.ItemListPreset::getName)
                    .collect(Collectors.toSet());

            int counter = 1;
            while (existingNames.contains(newName)) {
                newName = baseName + " (" + counter + ")";
                counter++;
            }

            ItemListPresets.ItemListPreset newPreset = new ItemListPresets.ItemListPreset(selectedPreset);
            newPreset.setName(newName);

            // The copy is inserted at the original's index. The entry just before the original's
            // new position is then taken as the selection and its rows are loaded.
            ItemListPresets.addPreset(ItemListPresets.presets.indexOf(selectedPreset), newPreset);

            selectedPreset = ItemListPresets.presets.get(ItemListPresets.presets.indexOf(selectedPreset)-1);

            point.itemList.clear();
            point.itemList.addAll(selectedPreset.list);

            lootItemScroll = 0;
            lootItemIndex = 0;

            presetNameBox.method_1852(selectedPreset.getName());
            rebuildLootItemBoxes();

            class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1f));
        }

        if (mouseX >= startX+140 + 50 && mouseX <= startX+155 + 50 && mouseY >= startY+48 && mouseY <= startY+64) {
            if (selectedPreset == null) {
                // Without a selection, Save creates a preset from the name box text and the
                // current rows, then persists the presets.
                ItemListPresets.addPreset(new ItemListPresets.ItemListPreset(presetNameBox.method_1882(), point.itemList));
                ItemListPresets.savePresets();
            } else
                savePreset();
            class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.75f));
        }

        // Delete works only with a selection.
        if (mouseX >= startX+140 + 75 && mouseX <= startX+155 + 75 && mouseY >= startY+48 && mouseY <= startY+64 && selectedPreset != null) {
            int index = ItemListPresets.presets.indexOf(selectedPreset);

            // Presets in defaultPresets are never deleted, but the selection and rows below are
            // still refreshed.
            if (!ItemListPresets.defaultPresets.contains(selectedPreset)) {
                ItemListPresets.deletePreset(selectedPreset.getName());
            }

            if (!ItemListPresets.presets.isEmpty()) {
                // When the deleted preset was last, the selection moves to the new last one. For
                // example, deleting index 4 of 5 leaves 4 presets, so index becomes 3, and the
                // visible window moves up one row if it can.
                if (index >= ItemListPresets.presets.size()) {
                    index = ItemListPresets.presets.size() - 1;
                    if (presetIndex > 0) {
                        presetIndex--;
                    }
                }
                selectedPreset = ItemListPresets.presets.get(index);
            } else {
                selectedPreset = null;
            }
            // Clamps the window so it never shows past the end: with 4 presets the largest
            // presetIndex is 1, and the thumb goes to 30/1 * 1 = 30 px. With 3 or fewer presets
            // both are 0.
            presetIndex = Math.max(0, Math.min(presetIndex, ItemListPresets.presets.size() - 3));
            presetsScroll = ItemListPresets.presets.size() > 3 ? maxPresetsScroll / (ItemListPresets.presets.size() - 3) * presetIndex : 0;

            if (selectedPreset != null) {
                point.itemList.clear();
                point.itemList.addAll(selectedPreset.list);
                presetNameBox.method_1852(selectedPreset.getName());
            } else {
                selectedPresetIndex = -1;
            }

            lootItemScroll = 0;
            lootItemIndex = 0;
            rebuildLootItemBoxes();
            class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 0.75f));
        }


        offset = 0;
        // Checks the remove button of each visible row, 19 px apart, the same layout as the draw
        // loop.
        for (int i = lootItemIndex; i < point.itemList.size(); i++) {

            if (i >= lootItemIndex+3)
                break;

            if (mouseX >= startX+106 && mouseX <= startX+112 && mouseY >= startY+101+offset && mouseY <= startY+107+offset) {
                // Removing an entry resets the loot list to the top and rebuilds the boxes so box
                // indices match the shorter list.
                point.itemList.remove(i);
                lootItemIndex = 0;
                lootItemScroll = 0;
                rebuildLootItemBoxes();
                class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 0.75f));
            }

            offset += 19;
        }

        // confirm button
        if (mouseX >= startX+129 && mouseX <= startX+174 && mouseY >= startY+157 && mouseY <= startY+171) {

            // The packet is built from the working copy, including refill and any typed values,
            // and is sent before the preset is saved and the screen closes.
            class_2540 buf = SpawnPoint.spawnpointPacket(point);

            ClientPlayNetworking.send(AvisPackets.UPDATE_SPAWN, buf);

            if (selectedPreset != null)
                savePreset();

            client.method_1507(null);
            // Closes the screen and sets AvisUtil.removeSpawnCooldown to 10.
            AvisUtil.removeSpawnCooldown = 10;

            class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1f));
        }

        // clear button
        if (mouseX >= startX+80 && mouseX <= startX+125 && mouseY >= startY+157 && mouseY <= startY+171) {
            // Clear empties only the working copy; a selected preset keeps its entries until it is
            // saved.
            point.itemList.clear();
            lootItemIndex = 0;
            lootItemScroll = 0;
            rebuildLootItemBoxes();
            class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1f));
        }

        // if mouse x is more than center of screen and the stack isn't empty then add the stack that you're hovering over to the loot item list
        if (mouseX >= centerX && hoveredStack != null && !hoveredStack.method_7960()) {
            // The duplicate test compares the list against a probe entry with weight 1 and counts
            // 1, so it rests on ItemWithRarity's equality. A rejected add plays the low 0.75 pitch
            // instead.
            if (!point.itemList.contains(new ItemListPresets.ItemWithRarity(class_7923.field_41178.method_10221(hoveredStack.method_7909()).toString(), 1, 1, 1))) {
                point.itemList.add(new ItemListPresets.ItemWithRarity(class_7923.field_41178.method_10221(hoveredStack.method_7909()).toString(), 1, 1, 1));
                class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.75f));
                rebuildLootItemBoxes();
            }
            else
                class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 0.75f));
        }

        // name preset save
        if (!(mouseX >= startX+133 && mouseX <= startX+237 && mouseY >= startY+28 && mouseY <= startY+38) && selectedPreset != null) {
            // A click anywhere outside the name box's area copies its text into the selected
            // preset's name; the preset is not persisted here.
            selectedPreset.setName(presetNameBox.method_1882());
        }

        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        presetDrag = false;
        lootItemDrag = false;
        searchItemDrag = false;
        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (presetDrag) {
            // presets slider
            int visibleItemCount = 3;
            int totalItems = presetsAmount;
            if (totalItems > visibleItemCount) {
                float scrollStep = maxPresetsScroll / (totalItems - visibleItemCount);
                // With 5 presets the step is 15: a cursor 20 px below the track top gives a scroll
                // of 20 and index round(20/15) = 1. The clamp keeps the scroll between 0 and 30.
                presetsScroll = (float) Math.max(0, Math.min(maxPresetsScroll, mouseY - (startY + 29)));
                presetIndex = Math.round(presetsScroll / scrollStep);
            }
        }

        if (lootItemDrag) {
            // loot items slider
            int visibleItemCount = 3;
            int totalItems = point.itemList.size();
            if (totalItems > visibleItemCount) {
                float scrollStep = maxLootItemScroll / (totalItems - visibleItemCount);
                // With 5 loot rows the step is 23: a cursor 30 px down gives index round(30/23) =
                // 1. The boxes are rebuilt on every drag event to follow it.
                lootItemScroll = (float) Math.max(0, Math.min(maxLootItemScroll, mouseY - (startY + 96)));
                lootItemIndex = Math.round(lootItemScroll / scrollStep);
                rebuildLootItemBoxes();
            }
        }

        if (searchItemDrag) {
            // searched items slider
            int visibleItemCount = 18;
            int totalItems = searchItemList.size();
            if (totalItems > visibleItemCount) {
                float scrollStep = maxSearchScroll / (totalItems - visibleItemCount);
                searchItemScroll = (float) Math.max(0, Math.min(maxSearchScroll, mouseY - (startY + 106)));
                searchItemIndex = Math.round(searchItemScroll / scrollStep);
            }
        }

        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    /**
     * Whether the name box was focused at the end of the previous method_25393 call, so a loss of
     * focus can be detected.
     */
    boolean wasFocused = false;
    @Override
    public void method_25393() {
        // When the name box has just lost focus, its text becomes the selected preset's name; this
        // in-memory change is only persisted by a later save.
        if (selectedPreset != null) {
            if (wasFocused) {
                if (!presetNameBox.method_25370())
                    selectedPreset.setName(presetNameBox.method_1882());
            }
        }
        // method_1865 runs on both fixed boxes on each call; the row boxes are not included.
        searchBox.method_1865();
        presetNameBox.method_1865();

        // Recorded after the check above, so the next call compares against this call's focus.
        wasFocused = presetNameBox.method_25370();

        super.method_25393();
    }
}
