/*
 * Immutable holder of a sound together with a volume and a pitch value.
 */
package falcon.avis;

import net.minecraft.class_3414;

record SoundData(class_3414 sound, float volume, float pitch) {}
