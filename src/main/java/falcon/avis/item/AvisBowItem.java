/*
 * Bow item whose draw time and arrow speed depend on which bow stack is held: the plain bow,
 * AvisItem.RECURVE_BOW or AvisItem.COMPOUND_BOW. method_7836 starts the draw only when ammo is
 * found or the player is creative. method_7840 turns the elapsed ticks into a pull value through
 * getPullProgress, then spawns the arrow, damages the bow and spends ammo. AvisUtil.pullingBow is
 * set when drawing begins and cleared on release, so the draw sound plays once per draw.
 */
package falcon.avis.item;

import falcon.avis.AvisUtil;

import java.util.function.Predicate;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1744;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1811;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_5150;

public class AvisBowItem extends class_1811 implements class_5150 {

    public AvisBowItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        // Cleared here so the next method_7836 can play the draw sound again.
        if (world.field_9236) AvisUtil.pullingBow = false;
        if (user instanceof class_1657 playerEntity) {
            boolean creative = playerEntity.method_31549().field_7477;
            class_1799 itemStack = playerEntity.method_18808(stack);
            // With no ammo a creative player still shoots, using a substitute field_8107 stack
            // built below; anyone else gets nothing.
            if (itemStack.method_7960() && !creative) {
                return;
            }
            if (itemStack.method_7960()) {
                itemStack = new class_1799(class_1802.field_8107);
            }
            // method_7881 returns 72000, so 72000 minus the remaining ticks is how long the bow
            // was held.
            float pullProgress = getPullProgress(this.method_7881(stack) - remainingUseTicks, stack);
            // Releases under 0.1 pull do nothing: a plain bow needs 3 ticks, since 2 ticks give
            // (0.01+0.2)/3 = 0.07 and 3 ticks give about 0.108.
            if (!((double) pullProgress < 0.1) && !itemStack.method_7960()) {
                boolean freeShot = creative && itemStack.method_31574(class_1802.field_8107);
                // This multiplier scales both the launch speed and the pitch of the release sound;
                // a full pull gives speed 3.0 for the plain bow, 3.75 for recurve and 4.2 for
                // compound.
                float velocity = 1.0F;
                if (stack.method_31574(AvisItem.RECURVE_BOW)) velocity = 1.25f;
                if (stack.method_31574(AvisItem.COMPOUND_BOW)) velocity = 1.4f;
                if (!world.field_9236) {
                    // Ammo whose item is not a class_1744 falls back to field_8107, so a
                    // projectile can still be made.
                    class_1744 arrowItem = (class_1744)(itemStack.method_7909() instanceof class_1744 ? itemStack.method_7909() : class_1802.field_8107);
                    class_1665 persistentProjectileEntity = arrowItem.method_7702(world, itemStack, playerEntity);
                    persistentProjectileEntity.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0.0f, pullProgress * 3.0f * velocity, 0.45f);

                    // Only an exact full pull, which getPullProgress reaches once it clamps, calls
                    // method_7439(true).
                    if (pullProgress == 1.0F) {
                        persistentProjectileEntity.method_7439(true);
                    }

                    stack.method_7956(1,playerEntity, (livingEntity) -> livingEntity.method_20236(playerEntity.method_6058()));

                    // Free shots, and creative shots of field_8236 or field_8087, get field_7572
                    // set to field_7594.
                    if (freeShot || playerEntity.method_31549().field_7477 && (itemStack.method_31574(class_1802.field_8236) || itemStack.method_31574(class_1802.field_8087))) {
                        persistentProjectileEntity.field_7572 = class_1665.class_1666.field_7594;
                    }

                    world.method_8649(persistentProjectileEntity);
                }
                // The pitch adds pullProgress times velocity times 0.165 to a random base; a full
                // plain pull adds 0.165.
                world.method_43128((class_1657)null, playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(), class_3417.field_14600, class_3419.field_15248, 1.0F, 1.0F / (world.method_8409().method_43057() * 0.4F + 1.2F) + pullProgress * (velocity * 0.33f) * 0.5F);

                // Ammo is spent only outside creative; an emptied stack is then passed to
                // method_7378 on the inventory.
                if (!freeShot && !playerEntity.method_31549().field_7477) {
                    itemStack.method_7934(1);
                    if (itemStack.method_7960()) {
                        playerEntity.method_31548().method_7378(itemStack);
                    }
                }

                playerEntity.method_7259(class_3468.field_15372.method_14956(this));
            }
        }
    }

    /**
     * Divides the held ticks by the bow's full-draw time (26 recurve, 18 compound, 20 otherwise),
     * eases the result with (f²+2f)/3, and clamps it to 1. Example, plain bow at 10 ticks: f =
     * 0.5, giving (0.25+1)/3 ≈ 0.417; at 20 ticks it reaches 1.
     */
    public static float getPullProgress(int useTicks, class_1799 bowType)  { //lower = faster
        float f;
        if(bowType.method_31574(AvisItem.RECURVE_BOW)) {
            f = (float)useTicks / 26.0f;
        } else if(bowType.method_31574(AvisItem.COMPOUND_BOW)) {
            f = (float)useTicks / 18.0f;
        } else {
            f = (float)useTicks / 20.0f;
        }
        f = (f * f + f * 2.0f) / 3.0f;
        if (f > 1.0f) {
            f = 1.0f;
        }
        return f;
    }

    public int method_7881(class_1799 stack) {
        return 72000;
    }

    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        // Ammo is looked up with method_18808, the same way the release step does it, so a draw
        // that couldn't shoot fails at once.
        boolean hasProjectile = !user.method_18808(itemStack).method_7960();
        // While the flag stays set, the draw sound is not replayed.
        if (world.method_8608() && !AvisUtil.pullingBow && (user.method_31549().field_7477 || hasProjectile)) {
            AvisUtil.pullingBow = true;
            AvisUtil.playBowSound(user, itemStack);
        }
        if (!user.method_31549().field_7477 && !hasProjectile) {
            return class_1271.method_22431(itemStack);
        } else {
            user.method_6019(hand);
            return class_1271.method_22428(itemStack);
        }
    }

    public Predicate<class_1799> method_19268() {
        return field_18281;
    }

    public int method_24792() {
        return 15;
    }
}
