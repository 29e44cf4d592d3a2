/*
 * Worms and bugs: fuel food like the other food items (their heal values are in FuelData), and used
 * on a block that can be fertilised they fertilise it the way bone meal does, spending one item on
 * the server unless the player is creative.
 */
package falcon.avis.item;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2256;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public class AvisBonemealItem extends AvisFoodItem {

    public AvisBonemealItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 state = world.method_8320(pos);
        if (!(state.method_26204() instanceof class_2256 fertilizable) || !fertilizable.method_9651(world, pos, state, world.field_9236)) {
            return class_1269.field_5811;
        }

        if (world instanceof class_3218 serverWorld) {
            if (fertilizable.method_9650(world, world.field_9229, pos, state)) {
                fertilizable.method_9652(serverWorld, world.field_9229, pos, state);
            }
            class_1657 player = context.method_8036();
            if (player == null || !player.method_7337()) {
                context.method_8041().method_7934(1);
            }
        }
        return class_1269.field_5812;
    }
}
