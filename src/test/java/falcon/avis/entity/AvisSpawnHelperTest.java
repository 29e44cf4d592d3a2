package falcon.avis.entity;

import static falcon.avis.entity.EntityTestWorld.place;
import static falcon.avis.entity.EntityTestWorld.world;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2397;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_4970;

import org.junit.jupiter.api.Test;

class AvisSpawnHelperTest {
    @Test
    void deerSpawnOnlyOnGrassWhileTitmiceSpawnOnAnythingWithRoomAbove() {
        class_3218 world = world();
        place(world, 0, 63, 0, class_2246.field_10219.method_9564());
        place(world, 1, 63, 0, class_2246.field_10340.method_9564());
        place(world, 2, 70, 0, new class_2397(class_4970.class_2251.method_9637()).method_9564());
        class_2338 onGrass = new class_2338(0, 64, 0), onStone = new class_2338(1, 64, 0), onLeaves = new class_2338(2, 71, 0);

        assertTrue(AvisSpawnHelper.isValidSpawnGround(AvisEntities.DEER, world, class_3730.field_16459, onGrass, world.method_8409()));
        assertFalse(AvisSpawnHelper.isValidSpawnGround(AvisEntities.DEER, world, class_3730.field_16459, onStone, world.method_8409()));
        assertTrue(AvisSpawnHelper.isValidSpawn(AvisEntities.TITMOUSE, world, class_3730.field_16459, onLeaves, world.method_8409()));
        assertFalse(AvisSpawnHelper.isValidSpawn(AvisEntities.TITMOUSE, world, class_3730.field_16459, onGrass.method_10084(), world.method_8409()));
        assertFalse(AvisSpawnHelper.isValidSpawn(AvisEntities.TITMOUSE, world, class_3730.field_16459, onGrass.method_10074(), world.method_8409()));
    }
}
