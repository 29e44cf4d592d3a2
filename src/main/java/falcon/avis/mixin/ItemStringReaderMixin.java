/*
 * Takes over item id parsing and suggestions in class_2291. Suggestions list every registry key
 * whose full id or path starts with the lowercased typed text. Parsing reads an identifier at the
 * reader's cursor and looks it up in field_37972, retrying under the avis namespace when the text
 * had no colon and nothing matched. A hit stores the entry in field_37973 and cancels the target,
 * while a miss rewinds the cursor and throws.
 */
package falcon.avis.mixin;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.datafixers.util.Either;

import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_1792;
import net.minecraft.class_2291;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_6885;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2291.class)
public class ItemStringReaderMixin {

    @Shadow
    @Final
    private class_7225<class_1792> field_37972;
    @Shadow
    private Either<class_6880<class_1792>, class_6885<class_1792>> field_37973;
    @Final
    @Shadow
    private StringReader field_10802;
    /**
     * Formats argument.item.id.invalid with the rejected identifier, and being static, one
     * instance serves all readers.
     */
    @Unique
    private final static DynamicCommandExceptionType ID_INVALID_EXCEPTION = new DynamicCommandExceptionType((id) -> class_2561.method_43469("argument.item.id.invalid", id));

    @Inject(method = "suggestItemId", at = @At("HEAD"), cancellable = true)
    private void avisItemSuggestions(SuggestionsBuilder builder, CallbackInfoReturnable<CompletableFuture<Suggestions>> cir) {
        // Lowercasing with Locale.ROOT keeps matching independent of the default locale; for
        // example, typed STONE becomes stone.
        String string = builder.getRemaining().toLowerCase(Locale.ROOT);
        // Suggest ids whose full form or path matches the typed text
        for (class_5321<class_1792> registryKey : this.field_37972.method_46754().toList()) {
            class_2960 identifier = registryKey.method_29177();
            // For example, typed cob matches minecraft:cobblestone through its path, and typed
            // minecraft:cob matches it through the full form; the suggestion is always the full
            // form.
            if (!identifier.toString().startsWith(string) && !identifier.method_12832().startsWith(string)) continue;
            builder.suggest(identifier.toString());
        }
        // Setting a return value on a cancellable callback cancels the target, so only these
        // suggestions are returned.
        cir.setReturnValue(builder.buildFuture());
    }

    @Inject(method = "readItem", at = @At("HEAD"), cancellable = true)
    private void avisItemSuggestions2(CallbackInfo ci) throws CommandSyntaxException {
        // The starting cursor is kept both to measure the consumed text and to rewind before
        // throwing, so the error points at the start of the id.
        int i = this.field_10802.getCursor();
        class_2960 identifier = class_2960.method_12835(this.field_10802);
        // For example, for diamond the consumed slice has no colon, so the fallback may apply,
        // while for minecraft:diamond it never does.
        boolean usedDefaultNamespace = !this.field_10802.getString().substring(i, this.field_10802.getCursor()).contains(":");
        class_5321<class_1792> registryKey = class_5321.method_29179(class_7924.field_41197, identifier);
        Optional<class_6880.class_6883<class_1792>> optional = this.field_37972.method_46746(registryKey);


        // Fall back to the avis namespace when no item matches
        if (usedDefaultNamespace && optional.isEmpty()) {
            // For example, typed ruby that is not found as a default-namespace id is retried as
            // avis:ruby.
            class_2960 identifier2 = new class_2960("avis",identifier.method_12832());
            class_5321<class_1792> registryKey2 = class_5321.method_29179(class_7924.field_41197, identifier2);
            optional = this.field_37972.method_46746(registryKey2);
            if(optional.isPresent()){
                // Stores the found entry as the left side of field_37973, and cancelling skips the
                // target's own lookup.
                this.field_37973 = Either.left(optional.get());
                ci.cancel();
                return;
            }
        }


        // Reached when the first lookup found the id, when a namespace was typed, or when the avis
        // retry also missed.
        if (optional.isPresent()) {
            this.field_37973 = Either.left(optional.get());
            ci.cancel();
        } else {
            // Rewinding to the saved cursor makes the exception context start at the id rather
            // than after it.
            this.field_10802.setCursor(i);
            throw ID_INVALID_EXCEPTION.createWithContext(this.field_10802, identifier);
        }
    }


}
