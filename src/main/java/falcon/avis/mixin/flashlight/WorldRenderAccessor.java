/*
 * Invoker interface exposing class_761's scheduleChunkRender(x, y, z, important) so other code can
 * queue a chunk render at given coordinates.
 */
package falcon.avis.mixin.flashlight;

import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_761.class)
public interface WorldRenderAccessor {
    @Invoker("scheduleChunkRender")
    public void invokeScheduleChunkRender(int x, int y, int z, boolean important);
}
