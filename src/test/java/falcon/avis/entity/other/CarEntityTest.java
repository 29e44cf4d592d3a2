/*
 * Checks one full drive of the sedan in a single scenario. A player mounts it by interaction,
 * pushes forward to gain speed, holds the reverse input until the car passes through braking into
 * reverse, and then steers to change yaw. The driver's input fields are set directly and the car
 * is advanced by calling its tick.
 */
package falcon.avis.entity.other;

import static falcon.avis.entity.EntityTestWorld.player;
import static falcon.avis.entity.EntityTestWorld.spawn;
import static falcon.avis.entity.EntityTestWorld.world;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.entity.AvisEntities;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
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

        // Interacting with the car returns field_5812 and seats the driver in it.
        assertEquals(class_1269.field_5812, car.method_5688(driver, class_1268.field_5808));
        assertSame(car, driver.method_5854());

        // Setting field_6250 to 1 on the driver is the forward input that the following ten ticks
        // turn into positive speed.
        driver.field_6250 = 1.0F;
        for (int i = 0; i < 10; i++) car.method_5773();
        assertTrue(car.currentSpeed > 0.0F);
        // Forward driving moves the car to a positive method_23321 coordinate.
        assertTrue(car.method_23321() > 0.0);
        assertFalse(car.isReversing());

        driver.field_6250 = -1.0F;
        // The car needs some ticks of braking before it counts as reversing, so the loop waits up
        // to 20 ticks for that switch.
        for (int i = 0; i < 20 && !car.isReversing(); i++) car.method_5773();
        assertTrue(car.isReversing());
        assertTrue(car.currentSpeed < 0.0F);

        // A field_6212 of 1 is the steering input; one tick with it makes yaw increase.
        driver.field_6212 = 1.0F;
        float yaw = car.method_36454();
        car.method_5773();
        assertTrue(car.method_36454() > yaw);
    }
}
