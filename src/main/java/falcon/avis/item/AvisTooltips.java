/*
 * Builds, in init, a lookup from item to word-wrapped tooltip lines, drawn from standalone entries
 * and from groups whose shared text is placed before each member's own text. split wraps a text
 * into lines of at most 36 characters and keeps the source style, and combine joins group lines
 * and item lines with an empty line between. advancedTooltips stays empty until init runs.
 */
package falcon.avis.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2561;

public class AvisTooltips {

    public record ItemWithTooltip(class_1792 item, class_2561 tooltip) {}
    /**
     * groupTooltip is shown for every entry in items, and an entry's own tooltip is appended only
     * when it is non-blank.
     */
    public record AvisItemGroup(List<ItemWithTooltip> items, class_2561 groupTooltip) {}

    public static List<AvisItemGroup> itemGroups = List.of(
        new AvisItemGroup(List.of(
                new ItemWithTooltip(class_1802.field_8322, class_2561.method_43470("golden test").method_27692(class_124.field_1065)),
                new ItemWithTooltip(class_1802.field_8699, class_2561.method_43473())
        ), class_2561.method_43470("bruh")),
        new AvisItemGroup(List.of(
                new ItemWithTooltip(AvisItem.AMETHYST, class_2561.method_43473()),
                new ItemWithTooltip(AvisItem.TOPAZ, class_2561.method_43473()),
                new ItemWithTooltip(AvisItem.BIXBITE, class_2561.method_43473())
        ), class_2561.method_43470("A rare gem that can be used to craft a glove, a chakram, or unlock a corresponding gem chest").method_27692(class_124.field_1075))
    );

    public static List<ItemWithTooltip> individualItems = List.of(
        new ItemWithTooltip(class_1802.field_8250, class_2561.method_43470("diamond test should have no bruh")
                .method_27692(class_124.field_1075)),
        new ItemWithTooltip(AvisMelee.CROWBAR, class_2561.method_43470("hlx reference")
                .method_27692(class_124.field_1065)),
        new ItemWithTooltip(AvisItem.BUGS, class_2561.method_43470("super super super super super super super super super super super super long toooooooooooooooooooooooltip")
                .method_27692(class_124.field_1056))
    );

    /**
     * Later puts overwrite earlier ones, so an item listed both alone and in a group keeps the
     * group result.
     */
    public static Map<class_1792, List<class_2561>> advancedTooltips = new HashMap<>();

    private static final int maxLength = 36;

    /**
     * Running init again recomputes the same lines and overwrites the same keys.
     */
    public static void init() {
        for (var item : individualItems)
            advancedTooltips.put(item.item, split(item.tooltip));

        for (var group : itemGroups)
            for (var item : group.items) {
                // A blank item tooltip, such as the empty texts above, yields only the group
                // lines, with no separator.
                var result = item.tooltip.getString().isBlank() ? split(group.groupTooltip)
                        : combine(split(group.groupTooltip), split(item.tooltip));
                advancedTooltips.put(item.item, result);
            }
    }

    /**
     * Greedy wrap on single spaces. The gem text becomes "A rare gem that can be used to craft"
     * (36), then "a glove, a chakram, or unlock a" (31), because 31 plus "corresponding" plus a
     * space is 45, then "corresponding gem chest" (23).
     */
    private static List<class_2561> split(class_2561 text) {
        String[] words = text.getString().split(" ");

        List<class_2561> result = new ArrayList<>();

        StringBuilder line = new StringBuilder();
        for (var word : words) {
            // The +1 reserves the joining space, so a flushed line never exceeds 36 characters
            // unless it is a single longer word; a first word of 36 or more characters flushes an
            // empty line ahead of it.
            if (line.length() + word.length() + 1 > maxLength) {
                // Every line takes the style of the whole source text, since only the flattened
                // string is split; styles on inner parts are not carried over.
                result.add(class_2561.method_43470(line.toString()).method_27694(style -> text.method_10866()));
                line = new StringBuilder();
            }

            if (!line.isEmpty())
                line.append(" ");

            line.append(word);
        }

        // Empty input ends here with an empty list, because its lone empty word leaves the line
        // empty.
        if (!line.isEmpty())
            result.add(class_2561.method_43470(line.toString()).method_27694(style -> text.method_10866()));

        return result;
    }

    /**
     * The first argument's lines come first, then one empty line, then the second's; init passes
     * the group lines first.
     */
    private static List<class_2561> combine(List<class_2561> item, List<class_2561> tooltip) {
        List<class_2561> result = new ArrayList<>(item.size() + tooltip.size());
        result.addAll(item);
        result.add(class_2561.method_30163(""));
        result.addAll(tooltip);
        return result;
    }

}
