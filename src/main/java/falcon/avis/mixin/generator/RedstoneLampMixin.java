/*
 * On a server world, a lamp placed within a generator's range is switched on immediately by
 * setting field_11413 to true, and then the superclass placement handling runs as usual.
 */
package falcon.avis.mixin.generator;

import falcon.avis.AvisServerUtil;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2453;
import net.minecraft.class_2680;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_2453.class)
public abstract class RedstoneLampMixin extends class_2248 {
    @Shadow
    @Final
    public static class_2746 field_11413;

    public RedstoneLampMixin(class_4970.class_2251 s) { super(s); }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        // Only server worlds are handled; on any other world the method returns before reaching
        // super, so the superclass placement logic is skipped there.
        if (!(world instanceof class_3218 serverWorld))
            return;
        // The range test only runs for lamps that are not already lit, so lit lamps cost no radius
        // check.
        if (!state.method_11654(field_11413) && AvisServerUtil.generatorRadiusCheck(serverWorld, pos)) {
            class_2680 newState = state.method_11657(field_11413, true);
            if (!state.equals(newState))
                world.method_8501(pos, newState);
        }

        super.method_9567(world, pos, state, placer, itemStack);
    }
}
