/*
 * Lets a mob flee from a chosen entity type only while a gun shot sound has been recorded near it.
 * method_6264 and method_6266 look up each GUN_SOUNDS id in LocalSoundTracker within radius. On
 * the first hit they defer to the superclass, and otherwise they return false. Each check also
 * calls LocalSoundTracker.tickCleanup, which prunes the list shared by every user of the tracker.
 */
package falcon.avis.entity.ai;

import falcon.avis.AvisSounds;
import falcon.avis.item.AvisFlareGun;
import falcon.avis.item.AvisGunItem;

import java.util.Map;

import net.minecraft.class_1301;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1338;
import net.minecraft.class_1792;
import net.minecraft.class_3414;

public class GunFleeGoal<T extends class_1309> extends class_1338<T> {

    private final class_1314 mob;
    private double radius;

    record SoundData2(class_3414 sound, float volume, float pitch) {}


    /**
     * Lookups in this class read only each entry's sound id, so items sharing an event, as
     * FLARE_GUN and M1911 do, are heard as the same shot.
     */
    static final Map<class_1792, SoundData2> GUN_SOUNDS = Map.ofEntries(
            Map.entry(AvisGunItem.AK, new SoundData2(AvisSounds.AK_SHOT_EVENT, 7f, 1.0f)),
            Map.entry(AvisGunItem.SNIPER_RIFLE, new SoundData2(AvisSounds.SNIPER_SHOT_EVENT, 11.5f, 0.95f)),
            Map.entry(AvisGunItem.REVOLVER, new SoundData2(AvisSounds.REVOLVER_SHOT_EVENT, 6.5f, 0.85f)),
            Map.entry(AvisGunItem.SHOTGUN, new SoundData2(AvisSounds.SHOTGUN_SHOT_EVENT, 6.5f, 1.0f)),
            Map.entry(AvisGunItem.AUTO_SHOTGUN, new SoundData2(AvisSounds.BENELLI_SHOT_EVENT, 6.5f, 1.0f)),
            Map.entry(AvisGunItem.AR15, new SoundData2(AvisSounds.AR15_SHOT_EVENT, 7f, 1.0f)),
            Map.entry(AvisGunItem.GLOCK, new SoundData2(AvisSounds.GLOCK_SHOT_EVENT, 5f, 1.0f)),
            Map.entry(AvisGunItem.M1911, new SoundData2(AvisSounds.M1911_SHOT_EVENT, 5.5f, 1.0f)),
            Map.entry(AvisFlareGun.FLARE_GUN, new SoundData2(AvisSounds.M1911_SHOT_EVENT, 5.5f, 1.0f))
    );

    public GunFleeGoal(class_1314 mob, Class<T> fleeFromType, float distance, double slowSpeed, double fastSpeed, double radius) {
        // The extra predicate handed to the superclass is class_1301.field_6154's test, applied to
        // each candidate entity.
        super(mob, fleeFromType, distance, slowSpeed, fastSpeed, (entity) -> class_1301.field_6154.test(entity));
        this.mob = mob;
        this.radius = radius;
    }

    @Override
    public boolean method_6264() {
        // Stops at the first sound found nearby. Map.ofEntries fixes no iteration order, but any
        // hit leads to the same result.
        for(SoundData2 s : GUN_SOUNDS.values()) {
            if (LocalSoundTracker.isSoundNearby(mob, radius, s.sound().method_14833())) {
                LocalSoundTracker.tickCleanup(mob.method_37908());
                return super.method_6264();
            } else {
                LocalSoundTracker.tickCleanup(mob.method_37908());
            }
        }
        // Reached only when no listed sound was recorded within radius inside the tracker's
        // 40-tick window.
        LocalSoundTracker.tickCleanup(mob.method_37908());
        return false;
    }

    @Override
    public boolean method_6266() {
        // The same sound test runs while the behaviour is active, so it ends once the recorded
        // shots age out even if the superclass would carry on.
        for(SoundData2 s : GUN_SOUNDS.values()) {
            if (LocalSoundTracker.isSoundNearby(mob, radius, s.sound().method_14833())) {
                LocalSoundTracker.tickCleanup(mob.method_37908());
                return super.method_6266();
            } else {
                LocalSoundTracker.tickCleanup(mob.method_37908());
            }
        }
        LocalSoundTracker.tickCleanup(mob.method_37908());
        return false;
    }
}
