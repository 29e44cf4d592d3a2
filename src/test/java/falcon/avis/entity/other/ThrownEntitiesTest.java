/*
 * Tests the thrown and placed weapon entities: the throwing knife, the C4 charge, the grenade and
 * the green fruit. It checks damage and rebound on impact, sticking to a block face, dropping
 * items when struck or when the thrower dies, keeping the item stack through NBT save and load,
 * picking up by the thrower only, the grenade fuse, and the fruit following its carrier. Entities
 * are ticked or handed hit results directly rather than flying through the world.
 */
package falcon.avis.entity.other;

import static falcon.avis.entity.EntityTestWorld.place;
import static falcon.avis.entity.EntityTestWorld.player;
import static falcon.avis.entity.EntityTestWorld.spawn;
import static falcon.avis.entity.EntityTestWorld.world;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.entity.AvisEntities;
import falcon.avis.entity.nature.YakEntity;
import falcon.avis.item.AvisC4;
import falcon.avis.item.AvisMelee;

import net.minecraft.class_1282;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import org.junit.jupiter.api.Test;

class ThrownEntitiesTest {
    @Test
    void aThrownKnifeDealsThreeTimesItsDamageAndThenDrops() {
        class_3218 world = world();
        class_3222 thrower = player(world, 0, 64, 0);
        YakEntity yak = spawn(AvisEntities.YAK, world, 4, 64, 0);
        // The knife is built from a stack of five, a damage value of 2.0, and a further argument
        // of 10.
        ThrowableEntity knife = new ThrowableEntity(AvisEntities.THROWING_KNIFE_ENTITY, world, thrower, new class_1799(AvisMelee.THROWING_KNIFE, 5), 2.0F, 10);
        // The knife flies at speed 1 along the first axis, and the rebound check below scales this
        // value.
        knife.method_18800(1.0, 0.0, 0.0);

        // Handing the knife an entity hit result applies the impact without any flight through the
        // world.
        knife.method_7454(new class_3966(yak));
        // The yak loses 6 health, three times the knife's 2.0 damage.
        assertEquals(yak.method_6063() - 6.0F, yak.method_6032());
        // The thrower is recorded as the yak's attacker.
        assertSame(thrower, yak.method_6065());
        // After the hit the knife's first-axis velocity becomes -0.01, a reversal of the incoming
        // 1.0 scaled down to 0.01.
        assertEquals(-0.01, knife.method_18798().field_1352, 1e-9);
        // The knife carries a single item out of the five in the stack it was thrown from.
        assertEquals(1, knife.getStack().method_7947());
    }

    @Test
    void c4SticksToTheSideOfTheBlockItHitsAndDropsWhenStruck() {
        class_3218 world = world();
        class_3222 thrower = player(world, 0, 64, 0);
        // A stone block three blocks ahead gives the charge something to hit.
        place(world, 3, 64, 0, class_2246.field_10340.method_9564());
        C4Entity c4 = new C4Entity(AvisEntities.C4_ENTITY, world, thrower, new class_1799(AvisC4.C4, 3));
        world.method_8649(c4);

        // The hit result names the field_11039 face of the stone at x 3.0.
        c4.method_7488(new class_3965(new class_243(3.0, 64.5, 0.5), class_2350.field_11039, new class_2338(3, 64, 0), false));
        // The charge stores the face as an id, and method_10143 turns that id back into the same
        // face.
        assertEquals(class_2350.field_11039, class_2350.method_10143(c4.getSide()));

        // One point of damage from the thrower is enough to knock the charge loose.
        c4.method_5643(new class_1282("test", thrower, thrower), 1.0F);
        assertTrue(c4.method_31481());
        // This predicate accepts every item entity, so exactly one item of any kind must have
        // dropped.
        assertEquals(1, world.method_8390(class_1542.class, new class_238(-5, 60, -5, 5, 70, 5), item -> true).size());
    }

    @Test
    void thrownWeaponsKeepTheirStackThroughASaveAndReload() {
        class_3218 world = world();
        class_3222 thrower = player(world, 0, 64, 0);
        class_2487 nbt = new class_2487();
        // Writes a live knife's state into the NBT compound, which is then read into a knife built
        // with the world-only constructor.
        new ThrowableEntity(AvisEntities.THROWING_KNIFE_ENTITY, world, thrower, new class_1799(AvisMelee.THROWING_KNIFE, 5), 2.0F, 10).method_5652(nbt);
        ThrowableEntity knife = new ThrowableEntity(AvisEntities.THROWING_KNIFE_ENTITY, world);
        knife.method_5749(nbt);
        assertTrue(knife.method_7445().method_31574(AvisMelee.THROWING_KNIFE));

        C4Entity placed = new C4Entity(AvisEntities.C4_ENTITY, world, thrower, new class_1799(AvisC4.C4, 3));
        // Sets the face as an id through method_10146, so the save must keep both the stack and
        // the face.
        placed.setSide(class_2350.field_11039.method_10146());
        nbt = new class_2487();
        placed.method_5652(nbt);
        C4Entity c4 = new C4Entity(AvisEntities.C4_ENTITY, world);
        c4.method_5749(nbt);
        assertTrue(c4.method_7445().method_31574(AvisC4.C4));
        assertEquals(class_2350.field_11039, class_2350.method_10143(c4.getSide()));
    }

    @Test
    void onlyTheThrowerPicksAThrownKnifeUpIntoTheirInventory() {
        class_3218 world = world();
        class_3222 thrower = player(world, 0, 64, 0);
        class_3222 stranger = player(world, 1, 64, 0);
        ThrowableEntity knife = new ThrowableEntity(AvisEntities.THROWING_KNIFE_ENTITY, world, thrower, new class_1799(AvisMelee.THROWING_KNIFE, 5), 2.0F, 10);
        world.method_8649(knife);

        // A player other than the thrower is refused, while the thrower picks the knife up into
        // inventory slot 0.
        assertFalse(knife.method_34713(stranger));
        assertTrue(knife.method_34713(thrower));
        assertTrue(thrower.method_31548().field_7547.get(0).method_31574(AvisMelee.THROWING_KNIFE));
    }

    @Test
    void c4DropsOffOnceItsThrowerIsDead() {
        class_3218 world = world();
        class_3222 thrower = player(world, 0, 64, 0);
        C4Entity c4 = new C4Entity(AvisEntities.C4_ENTITY, world, thrower, new class_1799(AvisC4.C4, 1));
        world.method_8649(c4);

        // With the thrower alive, a tick leaves the charge in place.
        c4.method_5773();
        assertFalse(c4.method_31481());
        // Dropping the thrower's health to 0 makes the next tick remove the charge and drop one C4
        // item.
        thrower.method_6033(0.0F);
        c4.method_5773();
        assertTrue(c4.method_31481());
        // Unlike the other boxes in this file, this one reaches down to y 0.
        assertEquals(1, world.method_8390(class_1542.class, new class_238(-5, 0, -5, 5, 70, 5), item -> item.method_6983().method_31574(AvisC4.C4)).size());
    }

    @Test
    void aGrenadeExplodesWhenItsFuseRunsOut() {
        class_3218 world = world();
        // The thrower stands 20 blocks away and the yak 2 blocks away, so only the yak is close to
        // the blast.
        class_3222 thrower = player(world, 20, 64, 0);
        YakEntity yak = spawn(AvisEntities.YAK, world, 2, 64, 0);
        GrenadeEntity grenade = new GrenadeEntity(AvisEntities.GRENADE_ENTITY, world, thrower);
        grenade.method_5814(0, 64, 0);
        grenade.method_24830(true);
        world.method_8649(grenade);

        // The fuse lasts 40 ticks; until then the grenade stays and the yak keeps full health.
        for (int i = 0; i < 40; i++) grenade.method_5773();
        assertFalse(grenade.method_31481());
        assertEquals(yak.method_6063(), yak.method_6032());
        // The 41st tick sets the grenade off, removes it, and hurts the yak.
        grenade.method_5773();
        assertTrue(grenade.method_31481());
        assertTrue(yak.method_6032() < yak.method_6063());
    }

    @Test
    void theGreenFruitFollowsTheFirstPlayerToTouchItUntilTheyDie() {
        class_3218 world = world();
        GreenFruitEntity fruit = spawn(AvisEntities.GLOWING_GREEN_FRUIT, world, 0, 64, 0);
        // The carrier stands half a block from the fruit, close enough to touch it.
        class_3222 carrier = player(world, 0.5, 64, 0);

        // The fruit takes its first toucher as owner within two ticks.
        fruit.method_5773();
        fruit.method_5773();
        assertSame(carrier, fruit.getOwner());
        fruit.method_5773();
        // A further tick carries the fruit above height 65.
        assertTrue(fruit.method_23318() > 65.0);

        // Once the carrier dies, the next tick clears the owner.
        carrier.method_6033(0.0F);
        fruit.method_5773();
        assertNull(fruit.getOwner());
    }
}
