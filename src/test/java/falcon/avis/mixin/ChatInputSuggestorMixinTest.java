/*
 * Calls the mixin's private avisItemSuggestions handler by reflection on four item suggestions and
 * checks the order it returns through the callback. Before the call, a text field holding "/give
 * @s gl" and a whitespace pattern are written into the mixin's fields.
 */
package falcon.avis.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.regex.Pattern;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_342;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Chat suggestions: ids whose path starts with the typed word come first, in either namespace
class ChatInputSuggestorMixinTest {
	@Test
	void suggestionsMatchingTheTypedWordComeFirst() throws Exception {
		ChatInputSuggestorMixin suggestor = new ChatInputSuggestorMixin();
		class_342 field = new class_342(new class_327(), 0, 0, 200, 20, class_2561.method_43470(""));
		field.method_1852("/give @s gl");
		set(suggestor, "field_21599", field);
		set(null, "field_21596", Pattern.compile("(\\s+)"));
		// Every suggestion starts at index 9, where "gl" begins after "/give @s ".
		Suggestions suggestions = new Suggestions(List.of(new Suggestion(9, "minecraft:apple"), new Suggestion(9, "avis:glock"), new Suggestion(9, "minecraft:glass"), new Suggestion(9, "avis:ammo")));

		Method sort = ChatInputSuggestorMixin.class.getDeclaredMethod("avisItemSuggestions", Suggestions.class, CallbackInfoReturnable.class);
		sort.setAccessible(true);
		CallbackInfoReturnable<List<Suggestion>> sorted = new CallbackInfoReturnable<>("sortSuggestions", true);
		sort.invoke(suggestor, suggestions, sorted);
		// Glock and glass, whose paths start with gl, move ahead in their given relative order;
		// apple and ammo follow, also in their given order.
		assertEquals(List.of("avis:glock", "minecraft:glass", "minecraft:apple", "avis:ammo"), sorted.getReturnValue().stream().map(Suggestion::getText).toList());
	}

	/**
	 * getDeclaredField does not search superclasses, so the name must be declared by
	 * ChatInputSuggestorMixin itself.
	 */
	private static void set(Object owner, String name, Object value) throws Exception {
		Field f = ChatInputSuggestorMixin.class.getDeclaredField(name);
		f.setAccessible(true);
		f.set(owner, value);
	}
}
