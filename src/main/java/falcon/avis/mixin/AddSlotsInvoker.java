/*
 * Exposes the addSlot method of class_1703 to outside code, which reaches it by casting an
 * instance to this interface.
 */
package falcon.avis.mixin;

import net.minecraft.class_1703;
import net.minecraft.class_1735;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1703.class)
public interface AddSlotsInvoker {
	@Invoker("addSlot")
    class_1735 invokeAddSlot(class_1735 slot);
}
