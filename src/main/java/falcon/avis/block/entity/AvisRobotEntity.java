/*
 * Block entity for the dead robot. On the server only, it plays DEAD_ROBOT_EVENT quietly on a
 * timer driven by AvisServerUtil.loadedTime.
 */
package falcon.avis.block.entity;

import falcon.avis.AvisServerUtil;
import falcon.avis.AvisSounds;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3419;

public class AvisRobotEntity extends class_2586{

    public AvisRobotEntity(class_2338 pos, class_2680 state) {
        super(AvisBlockEntities.DEAD_ROBOT_ENTITY, pos, state);
    }
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, class_2586 blockEntity) {
        if (!world.field_9236) {
            // The sound fires when loadedTime equals 50 and on every multiple of 561, including 0.
            if (AvisServerUtil.loadedTime == 50 || (AvisServerUtil.loadedTime % 561) == 0) {
                world.method_8396(null, pos, AvisSounds.DEAD_ROBOT_EVENT, class_3419.field_15245, 0.175f, 1f);

            }
        }
    }

}
