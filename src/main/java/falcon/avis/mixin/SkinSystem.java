/*
 * Replaces the skin texture lookup on class_742 with one of six bundled robot textures, picked at
 * the head of getSkinTexture so that the original lookup never runs. Two things decide the pick:
 * whether AvisUtil.hasCustomFace marks the entity's UUID, and which third of its maximum health
 * the current health falls in.
 */
package falcon.avis.mixin;

import falcon.avis.AvisUtil;

import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_742.class)
public abstract class SkinSystem
{
    @Inject(method = "getSkinTexture", at = @At("HEAD"), cancellable = true)
    public void avisSkin(CallbackInfoReturnable<class_2960> cir)
    {
        // The instance being patched is a class_742, and the code reads its UUID, health and max
        // health through class_1309.
        class_1309 livingEntity = ((class_1309)((Object)this));
        UUID uuid = livingEntity.method_5667();

        float maxHealth = livingEntity.method_6063();
        float health = livingEntity.method_6032();

        // damage3 covers 33% to 66% of max health inclusive. damage2 covers 33% and below, so a
        // value of exactly 33% matches both, and damage3 wins because it is tested first. Example:
        // max 20 gives bounds 13.2 and 6.6, so health 10 is damage3, 5 is damage2 and 15 is
        // neither.
        boolean damage3 = health <= maxHealth * 0.66f && health >= maxHealth * 0.33f;
        boolean damage2 = health <= maxHealth * 0.33f;

        // A UUID missing from the map counts as false, which gives the default robot set.
        if (AvisUtil.hasCustomFace.getOrDefault(uuid, false))
        {
            if (damage3)
                cir.setReturnValue(BLANK_FACE_1);
            else if (damage2)
                cir.setReturnValue(BLANK_FACE_2);
            else
                cir.setReturnValue(BLANK_FACE);
        }
        else
        {
            if (damage3)
                cir.setReturnValue(DEFAULT_1);
            else if (damage2)
                cir.setReturnValue(DEFAULT_2);
            else
                cir.setReturnValue(DEFAULT);
        }
    }

    @Unique
    private static final class_2960 DEFAULT = new class_2960("avis","textures/player/robotplayer_new.png");
    @Unique
    private static final class_2960 DEFAULT_1 = new class_2960("avis","textures/player/robotplayer_new_1.png");
    @Unique
    private static final class_2960 DEFAULT_2 = new class_2960("avis","textures/player/robotplayer_new_2.png");

    @Unique
    private static final class_2960 BLANK_FACE = new class_2960("avis","textures/player/robotplayer_blank.png");
    @Unique
    private static final class_2960 BLANK_FACE_1 = new class_2960("avis","textures/player/robotplayer_blank_1.png");
    @Unique
    private static final class_2960 BLANK_FACE_2 = new class_2960("avis","textures/player/robotplayer_blank_2.png");
}
