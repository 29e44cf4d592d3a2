/*
 * Applies a mixin with priority 1001 to class_2545 that adds no members.
 */
package falcon.avis.mixin;

import net.minecraft.class_2545;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = class_2545.class, priority = 1001)
public class ClientConnectionMixin {
}
