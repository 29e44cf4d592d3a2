/*
 * Creative spawn-point editor: on a client use it ray-casts up to 25 blocks and picks a block
 * position. It sends that position to the server either as a new default spawn of the current
 * AvisUtil.editorMode or as a copy of AvisUtil.copiedSpawn. Use is allowed only when method_7337
 * holds and this item isn't on cooldown, and every use starts a 5-tick cooldown.
 */
package falcon.avis.item;

import falcon.avis.AvisPackets;
import falcon.avis.AvisSounds;
import falcon.avis.AvisUtil;
import falcon.avis.modes.SpawnPoint;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_239;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_7923;

public class AvisEditorItem extends class_1792 {

    public AvisEditorItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public static final class_1792 SPAWN_EDITOR = registerItem("spawn_editor", new AvisEditorItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904)));

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Both sides run this check and both set the cooldown below.
        if (!user.method_7357().method_7904(this) && user.method_7337()) {
            if(world.method_8608()) {
                if (AvisUtil.copiedSpawn == null) {
                    // The cast assumes method_5745 returns a class_3965.
                    class_3965 hit = (class_3965) user.method_5745(25, 1, false);
                    if (hit.method_17783() == class_239.class_240.field_1333) {
                        return class_1271.method_22431(user.method_5998(hand));
                    }
                    class_2338 hitPos = hit.method_17777();
                    // Except in LOOT mode, the position moves one block out from the hit face, so
                    // the spawn sits beside the block; LOOT keeps the hit block itself.
                    if (hit.method_17780() != null && !AvisUtil.editorMode.equals(SpawnPoint.SpawnType.LOOT)) {
                        hitPos = hitPos.method_10093(hit.method_17780());
                    }

                    class_2540 buf = PacketByteBufs.create();

                    // Four ints go out in the order x, y, z, mode ordinal, and the
                    // ADD_SPAWN_DEFAULT receiver must read them in that order. The ordinal shifts
                    // if the SpawnType constants are reordered.
                    buf.writeInt(hitPos.method_10263());
                    buf.writeInt(hitPos.method_10264());
                    buf.writeInt(hitPos.method_10260());
                    buf.writeInt(AvisUtil.editorMode.ordinal());

                    ClientPlayNetworking.send(AvisPackets.ADD_SPAWN_DEFAULT, buf);
                } else {
                    class_3965 hit = (class_3965) user.method_5745(25, 1, false);
                    if (hit.method_17783() == class_239.class_240.field_1333) {
                        return class_1271.method_22431(user.method_5998(hand));
                    }
                    class_2338 hitPos = hit.method_17777();
                    if (hit.method_17780() != null && !AvisUtil.editorMode.equals(SpawnPoint.SpawnType.LOOT)) {
                        hitPos = hitPos.method_10093(hit.method_17780());
                    }

                    // The copied spawn's data, the new position and the mode are packed by
                    // SpawnPoint.copiedSpawnpointPacket and sent on ADD_SPAWN.
                    class_2540 buf = SpawnPoint.copiedSpawnpointPacket(AvisUtil.copiedSpawn, hitPos.method_10263(), hitPos.method_10264(), hitPos.method_10260(), AvisUtil.editorMode);

                    ClientPlayNetworking.send(AvisPackets.ADD_SPAWN, buf);
                }

                world.method_8396(user, user.method_24515(), AvisSounds.EDITOR_PLACE, class_3419.field_15245, 1f, 1f);

                //ts is run clientside only
                AvisUtil.viewmodelRecoil = 1.5f;
            }

            // A 5-tick cooldown on this item, so the check at the top refuses the next presses.
            user.method_7357().method_7906(this, 5);
            return super.method_7836(world, user, hand);
        }
        // The failing result is returned when the item is on cooldown or method_7337 is false.
        return class_1271.method_22431(user.method_5998(hand));
    }

    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("avis", name), item);
    }
    /**
     * Has no body; calling it loads the class, so SPAWN_EDITOR is registered.
     */
    public static void registerItems() {

    }
}
