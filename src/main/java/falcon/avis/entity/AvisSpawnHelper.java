package falcon.avis.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3730;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

/*
 * Spawn predicates for the natural spawns registered in Avis: deer spawn on the ground (a grass
 * block below), titmice anywhere with room to stand on something (leaves and branches included).
 */
public class AvisSpawnHelper {
    public static <T extends class_1297> boolean isValidSpawnGround(class_1299<T> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        return world.method_8320(pos.method_10074()).method_27852(class_2246.field_10219) && isValidSpawn(type, world, spawnReason, pos, random);
    }

    public static <T extends class_1297> boolean isValidSpawn(class_1299<T> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        return world.method_22347(pos) && !world.method_22347(pos.method_10074());
    }
}
