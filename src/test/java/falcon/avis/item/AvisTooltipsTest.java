/*
 * Checks the lines that AvisTooltips.init builds into advancedTooltips, comparing their plain
 * strings with the unwrapped tooltip text and with fixed expected lines.
 */
package falcon.avis.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_1802;
import net.minecraft.class_2561;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AvisTooltipsTest {
	/**
	 * Runs once before all tests, since both read the static advancedTooltips map that init fills.
	 */
	@BeforeAll
	static void init() {
		AvisTooltips.init();
	}

	private static List<String> lines(Object item) {
		return AvisTooltips.advancedTooltips.get(item).stream().map(class_2561::getString).collect(Collectors.toList());
	}

	@Test
	void longTooltipsAreWrappedAtWordsWithinTheLineWidth() {
		List<String> bugs = lines(AvisItem.BUGS);
		assertTrue(bugs.size() > 1);
		bugs.forEach(line -> assertTrue(line.length() <= 36, line));
		// Joining the lines with single spaces must rebuild the third individual item's tooltip,
		// so wrapping splits only at spaces and drops no words.
		assertEquals(AvisTooltips.individualItems.get(2).tooltip().getString(), String.join(" ", bugs));
	}

	@Test
	void groupItemsShowTheGroupTextThenTheirOwnAfterABlankLine() {
		assertEquals(List.of("A rare gem that can be used to craft", "a glove, a chakram, or unlock a", "corresponding gem chest"), lines(AvisItem.TOPAZ));
		assertEquals(List.of("bruh", "", "golden test"), lines(class_1802.field_8322));
	}
}
