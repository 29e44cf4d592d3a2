/*
 * Tests the animal AI goals one step at a time by calling their goal methods straight from the
 * test, with no goal scheduler involved. Each test spawns animals and players into a fresh test
 * world, builds one goal, and drives it. It then checks the entity state the goal changes: howling
 * flags and delays, target health, velocity and yaw, flee decisions, and the rattlesnake's target
 * and rattling flag. Time of day, sneaking, sprinting, distance and recorded gunshots are the
 * inputs that switch each goal on or off.
 */
package falcon.avis.entity.ai;

import static falcon.avis.entity.EntityTestWorld.player;
import static falcon.avis.entity.EntityTestWorld.spawn;
import static falcon.avis.entity.EntityTestWorld.world;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.AvisSounds;
import falcon.avis.entity.AvisEntities;
import falcon.avis.entity.EntityTestWorld;
import falcon.avis.entity.nature.CoyoteEntity;
import falcon.avis.entity.nature.DeerEntity;
import falcon.avis.entity.nature.RattlesnakeEntity;
import falcon.avis.entity.nature.YakEntity;

import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class AnimalGoalsTest {
    @Test
    void aCoyoteHowlsAtNightAndSetsThePackHowlingAfterIt() {
        EntityTestWorld.World world = world();
        // 18000 stands for night in this test, and 6000 for day further down, matching what the
        // test name expects of the goal.
        world.timeOfDay(18000L);
        CoyoteEntity leader = spawn(AvisEntities.COYOTE, world, 0, 64, 0);
        CoyoteEntity other = spawn(AvisEntities.COYOTE, world, 6, 64, 0);
        HowlGoal howl = new HowlGoal(leader);
        // A zero delay lets the leader's goal report it may run at once, instead of waiting for a
        // countdown.
        leader.setHowlDelay(0);

        assertTrue(howl.method_6264());
        howl.method_6269();
        assertTrue(leader.isHowling());
        // The leader's start gives the second coyote, six blocks away, a delay between 5 inclusive
        // and 24 exclusive, so the pack joins in slightly after the leader rather than on the same
        // tick.
        assertTrue(other.getHowlDelay() >= 5 && other.getHowlDelay() < 24);
        // Forty ticks are enough for the howl to finish, after which method_6266 reports false.
        for (int i = 0; i < 40; i++) howl.method_6268();
        assertFalse(howl.method_6266());

        world.timeOfDay(6000L);
        // Once the time is day, a fresh goal for the other coyote refuses to start even though it
        // has just been set howling.
        assertFalse(new HowlGoal(other).method_6264());
    }

    @Test
    void aYakStrikesATargetInReachThenWaitsOutItsCooldown() {
        class_3218 world = world();
        YakEntity yak = spawn(AvisEntities.YAK, world, 0, 64, 0);
        class_3222 target = player(world, 1, 64, 0);
        yak.method_5980(target);
        YakMeleeGoal melee = new YakMeleeGoal(yak, 1, false);
        melee.method_6269();

        // The target stands one block away, well inside reach, so this first call strikes and
        // leaves it at 10 health.
        melee.method_6288(target, yak.method_5858(target));
        assertTrue(yak.method_6510());
        assertEquals(10.0F, target.method_6032());
        // A second call on the very next step deals no damage, because the strike's cooldown has
        // not run out.
        melee.method_6288(target, yak.method_5858(target));
        assertEquals(10.0F, target.method_6032());

        // A distance value of 400 is far outside reach, and passing it makes the yak's method_6510
        // flag drop back to false.
        melee.method_6288(target, 400.0);
        assertFalse(yak.method_6510());
    }

    @Test
    void aCoyoteLungesOnlyAtATargetAtMidRange() {
        class_3218 world = world();
        CoyoteEntity coyote = spawn(AvisEntities.COYOTE, world, 0, 64, 0);
        coyote.method_24830(true);
        class_3222 target = player(world, 3, 64, 0);
        coyote.method_5980(target);
        // The 0.7 passed here reappears as one component of the lunge velocity checked below.
        QuickLungeGoal lunge = new QuickLungeGoal(coyote, 0.7F);

        assertTrue(lunge.method_6264());
        lunge.method_6269();
        // With the target three blocks along the first axis, the lunge sets a velocity component
        // of 0.51 and one equal to the 0.7 strength, and turns the coyote to yaw -90 to face the
        // target.
        assertEquals(0.51, coyote.method_18798().field_1351, 1e-9);
        assertEquals(0.7, coyote.method_18798().field_1352, 1e-6);
        assertEquals(-90.0F, coyote.method_36454(), 1e-3);

        // At one block the target is too close for a lunge, so the goal only accepts targets at
        // mid range and not at arm's length.
        target.method_5814(1, 64, 0);
        assertFalse(lunge.method_6264());
    }

    @Test
    void aDeerFleesFromAPlayerOnlyOnceAGunIsHeardNearby() {
        class_3218 world = world();
        DeerEntity deer = spawn(AvisEntities.DEER, world, 0, 64, 0);
        class_3222 shooter = player(world, 10, 64, 0);
        GunFleeGoal<class_1657> flee = new GunFleeGoal<>(deer, class_1657.class, 64.0F, 1.0D, 1.3D, 85);

        // With no sound recorded nearby, the deer does not flee from a player ten blocks away.
        assertFalse(flee.method_6264());
        // Recording the gun's sound event at the shooter's block position is what turns on the
        // deer's fear of players.
        LocalSoundTracker.addSound(world, shooter.method_24515(), AvisSounds.AK_SHOT_EVENT.method_14833());
        assertTrue(flee.method_6264());
    }

    @Test
    void aDeerFleesFromWalkersCloserThanSneakersAndFromSprintersFarthest() {
        class_3218 world = world();
        DeerEntity deer = spawn(AvisEntities.DEER, world, 0, 64, 0);
        EntityTestWorld.Player player = player(world, 5, 64, 0);
        SneakAwareFleeGoal<class_1657> flee = new SneakAwareFleeGoal<>(deer, class_1657.class, 24.0F, 6.0F, 4.0F, 1.0D, 1.3D);

        // Five blocks lies inside the range at which a walking player scares the deer, but outside
        // the range for a sneaking one.
        assertTrue(flee.method_6264());
        player.sneaking = true;
        assertFalse(flee.method_6264());
        player.sneaking = false;
        // Twenty blocks lies beyond the walking range, and setting sprint on with method_5728
        // brings it back inside the fleeing range.
        player.method_5814(20, 64, 0);
        assertFalse(flee.method_6264());
        player.method_5728(true);
        assertTrue(flee.method_6264());
    }

    @Test
    void aRattlesnakeRattlesAtWhatStaysCloseAndStrikesItAfterTheWait() {
        class_3218 world = world();
        RattlesnakeEntity snake = spawn(AvisEntities.RATTLESNAKE, world, 0, 64, 0);
        class_3222 intruder = player(world, 2, 64, 0);
        // The 40 passed here is the wait in ticks before the snake strikes at what stays close.
        RattlesnakeTargetGoal goal = new RattlesnakeTargetGoal(snake, 40);

        // During the 40-tick wait the snake neither takes a target nor rattles.
        for (int i = 0; i < 40; i++) goal.method_6268();
        assertNull(snake.method_5968());
        assertFalse(snake.isRattling());
        // Two more ticks past the wait leave the intruder as the snake's target, with rattling on.
        goal.method_6268();
        goal.method_6268();
        assertSame(intruder, snake.method_5968());
        assertTrue(snake.isRattling());

        // Once the intruder steps back to ten blocks, a single tick turns the rattling off.
        intruder.method_5814(10, 64, 0);
        goal.method_6268();
        assertFalse(snake.isRattling());
    }
}
