/*
 * Forwards the chat message carried by each constructed class_7438 to a webhook through
 * AvisServerUtil.sendToWebhook. The constructor hook builds a key from the sender plus the
 * signature, or the body when the signature is null. It skips the post when that key equals the
 * previous one, held in the static lastMessage. The send is handed to the executor from
 * class_156.method_27958() instead of running inside the constructor.
 */
package falcon.avis.mixin;

import falcon.avis.AvisServerUtil;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_156;
import net.minecraft.class_2556;
import net.minecraft.class_2561;
import net.minecraft.class_7438;
import net.minecraft.class_7469;
import net.minecraft.class_7608;
import net.minecraft.class_7649;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_7438.class)
public class ChatMessageS2CMixin{
    // the packet is built once per recipient: a message (its shared signature, or its body when unsigned) is posted once
    @Unique private static Object lastMessage;

    @Inject(method = "<init>(Ljava/util/UUID;ILnet/minecraft/network/message/MessageSignatureData;Lnet/minecraft/network/message/MessageBody$Serialized;Lnet/minecraft/text/Text;Lnet/minecraft/network/message/FilterMask;Lnet/minecraft/network/message/MessageType$Serialized;)V", at = @At("TAIL"))
    public void discordMessage(UUID sender, int index, class_7469 signature, class_7608.class_7824 body, class_2561 unsignedContent, class_7649 filterMask, class_2556.class_7603 serializedParameters, CallbackInfo ci) throws IOException {
        // List.of compares element by element with equals, so two packets match only when both the
        // sender and the signature or body are equal.
        Object message = List.of(sender, signature != null ? signature : body);
        // Only back-to-back repeats are dropped, because one key is kept: messages A, A, B, A post
        // A, B, A.
        if (message.equals(lastMessage)) {
            return;
        }
        lastMessage = message;
        class_156.method_27958().execute(() -> {
            try {
                AvisServerUtil.sendToWebhook(sender, body.comp_1090(), AvisServerUtil.WebhookMessageType.CHAT);
            } catch (IOException | URISyntaxException e) {
                // A Runnable cannot throw checked exceptions, so they are wrapped, and the
                // RuntimeException is raised on the executor's thread, not in the constructor.
                throw new RuntimeException(e);
            }
        });
    }
}
