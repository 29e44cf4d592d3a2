/*
 * Immutable pair of an item stack and an int count named ticksHeld.
 */
package falcon.avis;

import net.minecraft.class_1799;

record TrackedHeldItem(class_1799 stack, int ticksHeld) {}
