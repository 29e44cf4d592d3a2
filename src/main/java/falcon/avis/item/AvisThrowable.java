/*
 * Throwable weapon (spears, knives, tomahawk, chakrams): held like a spear while charging, and on
 * release after at least 10 ticks (the time the crosshair bar in InGameHudMixin takes to fill) the
 * server throws a ThrowableEntity of this item's entity type carrying the item's damage and range,
 * at the item's speed, plays the throw sound and spends one item unless the thrower is creative.
 */
package falcon.avis.item;

import falcon.avis.entity.other.ThrowableEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

public class AvisThrowable extends class_1792 {

    private final class_1299<? extends ThrowableEntity> entityType;
    private final float damage;
    private final float speed;
    private final class_3414 throwSound;
    // how long a returning throwable flies before it turns back; unused by the ones that don't return
    private final int range;

    public AvisThrowable(class_1792.class_1793 settings, class_1299<? extends ThrowableEntity> entityType, float damage, float speed, class_3414 throwSound) {
        this(settings, entityType, damage, speed, throwSound, 0);
    }

    public AvisThrowable(class_1792.class_1793 settings, class_1299<? extends ThrowableEntity> entityType, float damage, float speed, class_3414 throwSound, int range) {
        super(settings);
        this.entityType = entityType;
        this.damage = damage;
        this.speed = speed;
        this.throwSound = throwSound;
        this.range = range;
    }

    @Override
    public int method_7881(class_1799 stack) {
        return 72000;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8951;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        user.method_6019(hand);
        return class_1271.method_22428(user.method_5998(hand));
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (!(user instanceof class_1657 player)) return;
        // released before the charge is full: nothing is thrown
        if (this.method_7881(stack) - remainingUseTicks < 10) return;

        if (!world.field_9236) {
            // the entity copies one item off the stack, so it is made before the stack shrinks
            ThrowableEntity thrown = new ThrowableEntity(entityType, world, player, stack, damage, range);
            thrown.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, speed, 1.0F);
            if (player.method_7337()) {
                thrown.field_7572 = class_1665.class_1666.field_7594;
            }
            world.method_8649(thrown);
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), throwSound, class_3419.field_15248, 1.0F, 1.0F);

            if (!player.method_7337()) {
                stack.method_7934(1);
            }
        }
    }
}
