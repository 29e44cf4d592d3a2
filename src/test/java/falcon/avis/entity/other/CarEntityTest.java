package falcon.avis.entity.other;

import static falcon.avis.entity.EntityTestWorld.player;
import static falcon.avis.entity.EntityTestWorld.spawn;
import static falcon.avis.entity.EntityTestWorld.world;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.entity.AvisEntities;
import falcon.avis.entity.EntityTestWorld;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class CarEntityTest {
    @Test
    void aPlayerGetsInAndDrivesForwardThenBrakesIntoReverse() {
        class_3218 world = world();
        SedanEntity car = spawn(AvisEntities.SEDAN, world, 0, 64, 0);
        car.method_24830(true);
        class_3222 driver = player(world, 2, 64, 0);

        assertEquals(class_1269.field_5812, car.method_5688(driver, class_1268.field_5808));
        assertSame(car, driver.method_5854());

        driver.field_6250 = 1.0F;
        for (int i = 0; i < 10; i++) car.method_5773();
        assertTrue(car.currentSpeed > 0.0F);
        assertTrue(car.method_23321() > 0.0);
        assertFalse(car.isReversing());

        driver.field_6250 = -1.0F;
        for (int i = 0; i < 20 && !car.isReversing(); i++) car.method_5773();
        assertTrue(car.isReversing());
        assertTrue(car.currentSpeed < 0.0F);

        driver.field_6212 = 1.0F;
        float yaw = car.method_36454();
        car.method_5773();
        assertTrue(car.method_36454() > yaw);
    }

    @Test
    void aSneakingPlayerOrASecondPlayerDoesNotGetIn() {
        class_3218 world = world();
        Sedan2Entity car = spawn(AvisEntities.SEDAN2, world, 0, 64, 0);
        EntityTestWorld.Player first = player(world, 2, 64, 0);
        class_3222 second = player(world, -2, 64, 0);

        first.sneaking = true;
        assertEquals(class_1269.field_5811, car.method_5688(first, class_1268.field_5808));
        first.sneaking = false;
        assertEquals(class_1269.field_5812, car.method_5688(first, class_1268.field_5808));
        assertEquals(class_1269.field_5811, car.method_5688(second, class_1268.field_5808));
        assertFalse(second.method_5765());
    }

    @Test
    void headlightsAndReverseLightsSurviveBeingSavedAndLoaded() {
        class_3218 world = world();
        WagonEntity car = spawn(AvisEntities.WAGON, world, 0, 64, 0);
        car.setHeadlights(true);
        car.currentSpeed = -0.1F;
        car.method_5773();
        class_2487 nbt = new class_2487();
        car.method_5652(nbt);

        WagonEntity loaded = AvisEntities.WAGON.method_5883(world);
        loaded.method_5651(nbt);
        assertEquals(1, loaded.getCarId());
        assertTrue(loaded.areHeadlightsOn());
        assertTrue(loaded.isReversing());
    }
}
