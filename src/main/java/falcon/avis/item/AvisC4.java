/*
 * Throwable C4 item: using it on the server spawns a C4Entity launched along the player's view,
 * and one item is taken from the hand unless method_7337 holds. The item itself is registered
 * under the avis namespace when the class loads.
 */
package falcon.avis.item;

import falcon.avis.entity.AvisEntities;
import falcon.avis.entity.other.C4Entity;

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

public class AvisC4 extends class_1792 {
    public AvisC4(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (!world.field_9236) {
            C4Entity c4EntityEntity = new C4Entity(AvisEntities.C4_ENTITY,world,user, user.method_5998(hand));
            // The launch speed is 1 plus the method_1027 value of the user's method_18798 vector;
            // the last argument is 0.
            c4EntityEntity.method_24919(user,user.method_36455(),user.method_36454(),0.0F, 1.0F + (float)user.method_18798().method_1027(),0.0F);
            world.method_8649(c4EntityEntity);

            if (!user.method_7337()) {
                user.method_5998(hand).method_7934(1);
            }

            return class_1271.method_22427(user.method_5998(hand));
        }
        // The other side does no spawning and only returns the method_22430 result.
        return class_1271.method_22430(user.method_5998(hand));
    }

    public static final class_1792 C4 = registerItem("c4", new AvisC4(new FabricItemSettings().rarity(class_1814.field_8903).maxCount(1)));

    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("avis", name), item);
    }

    /**
     * Has no body; calling it still loads the class, which runs the static C4 registration above.
     */
    public static void registerItems() {

    }
}
