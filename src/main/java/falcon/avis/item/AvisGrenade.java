/*
 * Implements a throwable grenade item that stacks to 16. When world.field_9236 is false, using it
 * spawns a GrenadeEntity at the user's position raised by user.method_18381, launches it along the
 * user's pitch and yaw, takes one grenade from the stack unless user.method_7337() is true, and
 * starts a cooldown of 5. When world.field_9236 is true, only the cooldown is applied and nothing
 * is spawned.
 */
package falcon.avis.item;

import falcon.avis.entity.AvisEntities;
import falcon.avis.entity.other.GrenadeEntity;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class AvisGrenade extends class_1792 {

    public AvisGrenade(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // While the cooldown for this item is still running, the use is answered with method_22431
        // and nothing is thrown or consumed.
        if (user.method_7357().method_7904(this)) {
            return class_1271.method_22431(user.method_5998(hand));
        } else if (!world.field_9236) {
            // Create and throw a grenade entity
            GrenadeEntity grenadeEntity = new GrenadeEntity(AvisEntities.GRENADE_ENTITY, world, user);
            // The y coordinate adds user.method_18381 for the user's method_18376 value, so the
            // grenade does not start at the user's base position.
            grenadeEntity.method_23327(user.method_23317(), user.method_23318() + (double) user.method_18381(user.method_18376()), user.method_23321());
            // Speed is 1.0 when user.method_5715() holds and 2.5 otherwise, plus the method_1027
            // value of the user's method_18798 vector; for a user with a zero vector who is not in
            // the method_5715 state that is 2.5 + 0.0 = 2.5.
            grenadeEntity.method_24919(user, user.method_36455(), user.method_36454(), 0.0F, (user.method_5715() ? 1.0F : 2.5F) + (float) user.method_18798().method_1027(), 0.0F);
            world.method_8649(grenadeEntity);

            // Consume the grenade item
            if (!user.method_7337()) {
                // Takes exactly one grenade from the stack held in the hand that was used.
                user.method_5998(hand).method_7934(1);
            }

            // Add cooldown to the player
            user.method_7357().method_7906(this, 5);

            // Return success result
            return class_1271.method_22427(user.method_5998(hand));
        } else {
            // Add cooldown to the player
            user.method_7357().method_7906(this, 5);
            // The client only applies the cooldown and spawns nothing; entity creation is left to
            // the branch above.
            return class_1271.method_22430(user.method_5998(hand));
        }
    }
    public static final class_1792 GRENADE = registerItem("grenade", new AvisGrenade(new FabricItemSettings().rarity(class_1814.field_8907).maxCount(16)));
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("avis", name), item);
    }
    public static void registerItems() {

    }
}
