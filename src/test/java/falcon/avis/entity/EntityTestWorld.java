package falcon.avis.entity;

import falcon.avis.entity.nature.BoarEntity;
import falcon.avis.entity.nature.CoyoteEntity;
import falcon.avis.entity.nature.DeerEntity;
import falcon.avis.entity.nature.RattlesnakeEntity;
import falcon.avis.entity.nature.TitmouseEntity;
import falcon.avis.entity.nature.YakEntity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/** A bare server world with the default attributes Avis.onInitialize registers for the mobs the tests use. */
public final class EntityTestWorld {
    static {
        FabricDefaultAttributeRegistry.register(AvisEntities.DEER, DeerEntity.deerAttributes());
        FabricDefaultAttributeRegistry.register(AvisEntities.COYOTE, CoyoteEntity.coyoteAttributes());
        FabricDefaultAttributeRegistry.register(AvisEntities.BOAR, BoarEntity.boarAttributes());
        FabricDefaultAttributeRegistry.register(AvisEntities.YAK, YakEntity.yakAttributes());
        FabricDefaultAttributeRegistry.register(AvisEntities.TITMOUSE, TitmouseEntity.defaultBirdAttributes());
        FabricDefaultAttributeRegistry.register(AvisEntities.RATTLESNAKE, RattlesnakeEntity.snakeAttributes());
    }

    private EntityTestWorld() {}

    public static class_3218 world() {
        return new class_3218(null, null, null, 0L, null);
    }

    public static <T extends class_1297> T spawn(class_1299<T> type, class_1937 world, double x, double y, double z) {
        T entity = type.method_5883(world);
        entity.method_5814(x, y, z);
        world.method_8649(entity);
        return entity;
    }

    public static class_3222 player(class_3218 world, double x, double y, double z) {
        class_3222 player = new class_3222(null, world);
        player.method_5814(x, y, z);
        world.method_8649(player);
        return player;
    }

    public static void place(class_1937 world, int x, int y, int z, class_2680 state) {
        world.method_8652(new class_2338(x, y, z), state, 3);
    }
}
