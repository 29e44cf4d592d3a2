/*
 * Reorders the command suggestions of the mixed-in class_4717 so that those matching the word
 * being typed come first. After the target's sortSuggestions returns, avisItemSuggestions cuts the
 * string from field_21599.method_1882() at index method_1881(). It finds where the last word
 * starts with getStartOfCurrentWord and lowercases that word. Suggestions that begin with the
 * word, or with it after a "minecraft:" or "avis:" prefix, go to the front, and all others follow.
 * The combined list replaces the returned value.
 */
package falcon.avis.mixin;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_342;
import net.minecraft.class_4717;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4717.class)
public class ChatInputSuggestorMixin {
    @Shadow @Final
    private class_342 field_21599;
    @Shadow
    @Final
    private static Pattern field_21596;
    @Unique
    private static int getStartOfCurrentWord(String input) {
        if (Strings.isNullOrEmpty(input)) {
            return 0;
        } else {
            int i = 0;

            // Advance to the end of the last whitespace match
            for (Matcher matcher = field_21596.matcher(input); matcher.find(); i = matcher.end()) {
            }

            return i;
        }
    }
    @Inject(method = "sortSuggestions", at = @At("RETURN"), cancellable = true)
    private void avisItemSuggestions(Suggestions suggestions, CallbackInfoReturnable<List<Suggestion>> cir) {
        // Only text before index method_1881() counts, so the word completed is the one ending at
        // that index, not anything typed after it.
        String string = this.field_21599.method_1882().substring(0, this.field_21599.method_1881());
        int i = getStartOfCurrentWord(string);
        String string2 = string.substring(i).toLowerCase(Locale.ROOT);
        List<Suggestion> finalList = Lists.newArrayList();
        List<Suggestion> nonJujutsuSuccessors = Lists.newArrayList();
        for (Suggestion suggestion : suggestions.getList()) {
            // Suggestion text is not lowercased, only the typed word, so "Diamond" does not match
            // "dia" and lands in the back list.
            if (!suggestion.getText().startsWith(string2) && !suggestion.getText().startsWith("minecraft:" + string2) && !suggestion.getText().startsWith("avis:" + string2)) {
                nonJujutsuSuccessors.add(suggestion);
                continue;
            }
            finalList.add(suggestion);
        }
        finalList.addAll(nonJujutsuSuccessors);
        // The list is built from suggestions.getList(), not from the value sortSuggestions
        // returned. Each group keeps the order that list had.
        cir.setReturnValue(finalList);
    }
}
