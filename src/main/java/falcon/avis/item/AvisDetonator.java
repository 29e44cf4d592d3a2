/*
 * Detonator item that, when used on the server, blows up every C4Entity inside the user's box
 * grown by 64 and removes it. A short guard stops detonation right after C4 is held in the
 * field_5808 hand.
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
import net.minecraft.class_3417;
import net.minecraft.class_7923;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class AvisDetonator extends class_1792 {
    public AvisDetonator(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * World time until which each player's detonator use is refused, kept per player entity.
     */
    private final Map<class_1657, Long> dontKillYourselfUntil = Collections.synchronizedMap(new WeakHashMap<>());

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        //dont kill yourself cooldown
        if(hand.equals(class_1268.field_5810) && user.method_5998(class_1268.field_5808).method_31574(AvisC4.C4)) {dontKillYourselfUntil.put(user, world.method_8510() + 15);}
        // Once the check above records a time for this player, their use is refused until 15
        // world ticks have passed.
        Long dontKillYourselfEnd = dontKillYourselfUntil.get(user);
        if (dontKillYourselfEnd != null && world.method_8510() < dontKillYourselfEnd) {
            return class_1271.method_22431(user.method_5998(hand));
        }

        if (!world.field_9236) {
            int count = 0;
            // The query box is the user's box grown by 64 in every direction, and the predicate
            // accepts every entity.
            for (C4Entity c4EntityEntity : world.method_18023(AvisEntities.C4_ENTITY,user.method_5829().method_1014(64), entity -> true)) {
                count++;
                // The 65th charge and any later ones are skipped unless method_7337 holds, which
                // caps one use at 64 blasts.
                if (count > 64 && !user.method_7337()) {break;}
                // Blast power is 5.5 plus half of method_43057 from the user's random source, and
                // the charge entity is removed right after.
                world.method_8437(c4EntityEntity,c4EntityEntity.method_23317(),c4EntityEntity.method_23318(),c4EntityEntity.method_23321(),5.5f + user.method_6051().method_43057() * 0.5f, class_1937.class_7867.field_40891);
                c4EntityEntity.method_31472();
            }
            return super.method_7836(world, user, hand);
        } else {
            // The other side only plays field_15015 at volume 0.3 and pitch 1.75.
            user.method_5783(class_3417.field_15015.comp_349(), 0.3f, 1.75f);
        }
        return class_1271.method_22427(user.method_5998(hand));
    }

    public static final class_1792 DETONATOR = registerItem("detonator", new AvisDetonator(new FabricItemSettings().rarity(class_1814.field_8903).maxCount(1)));

    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("avis", name), item);
    }

    public static void registerItems() {

    }
}
