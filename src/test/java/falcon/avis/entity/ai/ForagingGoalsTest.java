/*
 * Tests foraging behaviour driven by the block beneath an animal and by the time of day. The
 * boar's truffle goal digs only on grass and drops one truffle item when it finishes. The bird
 * goal pecks on grass in daylight, idles on leaves, and at night launches toward a leaf block at a
 * set distance. Each test places blocks by hand, spawns the animal, and calls the goal's tick
 * method directly.
 */
package falcon.avis.entity.ai;

import static falcon.avis.entity.EntityTestWorld.place;
import static falcon.avis.entity.EntityTestWorld.player;
import static falcon.avis.entity.EntityTestWorld.spawn;
import static falcon.avis.entity.EntityTestWorld.world;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.entity.AvisEntities;
import falcon.avis.entity.EntityTestWorld;
import falcon.avis.entity.nature.BoarEntity;
import falcon.avis.entity.nature.TitmouseEntity;
import falcon.avis.item.AvisFoodItem;

import net.minecraft.class_1542;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2397;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4970;

import org.junit.jupiter.api.Test;

class ForagingGoalsTest {
    /**
     * A leaf block built from default settings that exists only in these tests; later checks
     * compare placed blocks against this exact instance with method_27852.
     */
    private static final class_2397 LEAVES = new class_2397(class_4970.class_2251.method_9637());

    @Test
    void aBoarDigsUpATruffleOnGrassWhenAPlayerIsAround() {
        class_3218 world = world();
        // The grass block under the boar is what lets it dig.
        place(world, 0, 63, 0, class_2246.field_10219.method_9564());
        BoarEntity boar = spawn(AvisEntities.BOAR, world, 0.5, 64, 0.5);
        // A player five blocks away supplies the player the test name requires to be around.
        player(world, 5, 64, 0);
        TruffleGoal dig = new TruffleGoal(boar);

        dig.method_6269();
        assertTrue(boar.isDigging());
        // Twenty ticks complete one dig, after which method_6266 reports false.
        for (int i = 0; i < 20; i++) dig.method_6268();
        assertFalse(dig.method_6266());
        dig.method_6270();
        assertFalse(boar.isDigging());
        // Exactly one truffle item entity is expected in the box around the boar; other item
        // entities are filtered out by the predicate.
        assertEquals(1, world.method_8390(class_1542.class, new class_238(-5, 60, -5, 5, 70, 5), item -> item.method_6983().method_31574(AvisFoodItem.TRUFFLE)).size());

        // At (8.5, 64, 8.5) there is no grass below, so the goal cannot start again.
        boar.method_5814(8.5, 64, 8.5);
        assertFalse(dig.method_6264());
    }

    @Test
    void aGroundedBirdPecksOnGrassByDayAndIdlesOnLeaves() {
        EntityTestWorld.World world = world();
        world.timeOfDay(6000L);
        place(world, 0, 63, 0, class_2246.field_10219.method_9564());
        TitmouseEntity bird = spawn(AvisEntities.TITMOUSE, world, 0.5, 64, 0.5);
        bird.method_24830(true);
        AvisBirdGoal goal = new AvisBirdGoal(bird, 0.55);
        // The loop bound of 3000 only limits how long the test waits; it does not set when pecking
        // begins.
        for (int i = 0; i < 3000 && !bird.isPecking(); i++) goal.method_6268();
        assertTrue(bird.isPecking());
        // A peck lasts no more than 75 ticks.
        for (int i = 0; i < 75; i++) goal.method_6268();
        assertFalse(bird.isPecking());

        // Replacing the grass with leaves makes the bird settle into idling rather than pecking.
        place(world, 0, 63, 0, LEAVES.method_9564());
        for (int i = 0; i < 3000 && !bird.isIdle(); i++) goal.method_6268();
        assertTrue(bird.isIdle());
        assertFalse(bird.isPecking());
    }

    @Test
    void aBirdFliesOffToTheTopOfALeafBlockTenToFifteenBlocksAwayAtNight() {
        EntityTestWorld.World world = world();
        world.timeOfDay(18000L);
        for (int dx = -15; dx <= 15; dx++) {
            for (int dz = -15; dz <= 15; dz++) {
                // Only cells whose squared horizontal distance lies between 100 and 225 are
                // filled, so the blocks form a ring from 10 to 15 blocks out. For example, (6, 8)
                // gives 36 + 64 = 100 and is kept, while (3, 4) gives 25 and is skipped.
                if (dx * dx + dz * dz < 100 || dx * dx + dz * dz > 225) continue;
                place(world, dx, 63, dz, class_2246.field_10219.method_9564());
                place(world, dx, 70, dz, LEAVES.method_9564());
            }
        }
        TitmouseEntity bird = spawn(AvisEntities.TITMOUSE, world, 0.5, 64, 0.5);
        // A single tick at night is enough to launch the bird toward one of the leaf blocks.
        new AvisBirdGoal(bird, 0.55).method_6268();

        class_243 velocity = bird.method_18798();
        // The launch speed equals the 0.55 passed to the goal.
        assertEquals(0.55, velocity.method_1033(), 1e-9);
        // This scales the velocity so that the height rises from 64 to 71.5, half a block above
        // the top face of a leaf block at height 70. For example, an upward component of 0.3 gives
        // a scale of 25.
        double reach = (71.5 - 64) / velocity.field_1351;
        class_243 target = bird.method_19538().method_1019(velocity.method_1021(reach));
        // The point reached along the flight line must fall over one of the placed leaf blocks at
        // height 70.
        assertTrue(world.method_8320(new class_2338((int) Math.floor(target.field_1352), 70, (int) Math.floor(target.field_1350))).method_27852(LEAVES));
        double distSq = Math.pow(target.field_1352 - 0.5, 2) + Math.pow(target.field_1350 - 0.5, 2);
        // That point must also lie inside the 10-to-15-block ring measured from the spawn at (0.5,
        // 0.5).
        assertTrue(distSq >= 100 && distSq <= 225);
    }
}
