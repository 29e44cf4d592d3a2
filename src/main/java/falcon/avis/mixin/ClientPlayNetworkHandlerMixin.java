/*
 * Changes two packet handlers of the mixed-in class_634. replaceVelocityUpdate runs just before
 * setVelocityClient in onEntityVelocityUpdate. It sets the captured entity's velocity from the
 * float components the packet exposes through VelocityPacketFloats, then cancels. chatBubble runs
 * in onChatMessage after forceMainThread and puts a bubble for the sending entity into
 * AvisUtil.chatBubbles.
 */
package falcon.avis.mixin;

import falcon.avis.AvisUtil;
import falcon.avis.VelocityPacketFloats;

import net.minecraft.class_1297;
import net.minecraft.class_2743;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_7438;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(class_634.class)
public class ClientPlayNetworkHandlerMixin {
    @Shadow
    private class_638 field_3699;
    @Inject(method = "onEntityVelocityUpdate(Lnet/minecraft/network/packet/s2c/play/EntityVelocityUpdateS2CPacket;)V", at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/entity/Entity;setVelocityClient(DDD)V"
    ), locals = LocalCapture.CAPTURE_FAILHARD, cancellable = true)
    private void replaceVelocityUpdate(class_2743 packet, CallbackInfo ci, class_1297 entity) {
        // The casts need the packet object to implement VelocityPacketFloats at runtime; otherwise
        // they throw ClassCastException.
        entity.method_5750(((VelocityPacketFloats)(Object)packet).getVelocityXFloat(), ((VelocityPacketFloats)(Object)packet).getVelocityYFloat(), ((VelocityPacketFloats)(Object)packet).getVelocityZFloat());
        // Cancelling returns from onEntityVelocityUpdate at this point, so setVelocityClient and
        // everything after it in that method are skipped.
        ci.cancel();
    }
    @Inject(method = "onChatMessage", at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/network/NetworkThreadUtils;forceMainThread(Lnet/minecraft/network/packet/Packet;Lnet/minecraft/network/listener/PacketListener;Lnet/minecraft/util/thread/ThreadExecutor;)V",
            shift = At.Shift.AFTER
    ))
    public void chatBubble(class_7438 packet, CallbackInfo ci) {
        if(this.field_3699 != null) {
            // No bubble is added when field_3699 is null or has no entity for the packet's
            // comp_1099().
            class_1297 entity = this.field_3699.method_18470(packet.comp_1099());
            if (entity != null) {
                // Removing any bubble with the same entity id first means the new bubble replaces
                // that entity's earlier one instead of stacking with it. Each new bubble is
                // created with a third argument of 0.
                AvisUtil.chatBubbles.removeIf(chatBubble -> chatBubble.id == entity.method_5628());
                AvisUtil.chatBubbles.add(new AvisUtil.ChatBubble(entity.method_5628(), packet.comp_1102().comp_1090(), 0));
            }
        }
    }
}
