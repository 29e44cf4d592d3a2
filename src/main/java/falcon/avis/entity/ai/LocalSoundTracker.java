/*
 * Keeps one static list of recent sounds shared by all worlds. addSound appends the world, its
 * method_8510 time, the block's method_46558 point and the sound id. isSoundNearby searches the
 * list, and tickCleanup prunes it.
 */
package falcon.avis.entity.ai;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;

public class LocalSoundTracker {
    private static final List<SoundEventData> recentSounds = new ArrayList<>();
    private static final int MAX_LIFETIME_TICKS = 40;

    public static void addSound(class_1937 world, class_2338 pos, class_2960 soundId) {
        // Entries are added only when field_9236 is false.
        if(!world.field_9236) {
            recentSounds.add(new SoundEventData(world, world.method_8510(), pos.method_46558(), soundId));
        }
    }

    public static boolean isSoundNearby(class_1297 entity, double radius, class_2960 targetSoundId) {
        class_1937 world = entity.method_37908();
        long now = world.method_8510();
        class_243 pos = entity.method_19538();
        synchronized (recentSounds) {
            // An entry matches only if it has the same world instance, an equal id, and an age of
            // at most 40, and its method_1025 value is at most radius squared. For example, at
            // time 1000 timestamps from 960 on count, and radius 2.0 allows up to 4.0.
            return recentSounds.stream().anyMatch(data ->
                    data.world == world &&
                            data.soundId.equals(targetSoundId) &&
                            data.timestamp >= now - MAX_LIFETIME_TICKS &&
                            data.position.method_1025(pos) <= radius * radius);
        }
    }

    public static void tickCleanup(class_1937 world) {
        long now = world.method_8510();
        synchronized (recentSounds) {
            // Removes entries older than 40 from every world, using this world's time as the
            // clock.
            recentSounds.removeIf(data -> data.timestamp < now - MAX_LIFETIME_TICKS);
        }
    }

    private record SoundEventData(class_1937 world, long timestamp, class_243 position, class_2960 soundId) {}
}
