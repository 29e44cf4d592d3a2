/*
 * Builds bare server worlds and places mobs, players and blocks in them for entity tests. The
 * static block registers default attributes for six mob types when the class is first loaded,
 * before any helper here can spawn one. World lets a test set its time of day, and Player returns
 * a test-set field from method_5715 so a test decides whether it sneaks. spawn and player both set
 * the position before adding the entity to the world.
 */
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
        // Runs once, on first load of the class, before world, spawn or player can return
        // anything.
        FabricDefaultAttributeRegistry.register(AvisEntities.DEER, DeerEntity.deerAttributes());
        FabricDefaultAttributeRegistry.register(AvisEntities.COYOTE, CoyoteEntity.coyoteAttributes());
        FabricDefaultAttributeRegistry.register(AvisEntities.BOAR, BoarEntity.boarAttributes());
        FabricDefaultAttributeRegistry.register(AvisEntities.YAK, YakEntity.yakAttributes());
        FabricDefaultAttributeRegistry.register(AvisEntities.TITMOUSE, TitmouseEntity.defaultBirdAttributes());
        FabricDefaultAttributeRegistry.register(AvisEntities.RATTLESNAKE, RattlesnakeEntity.snakeAttributes());
    }

    private EntityTestWorld() {}

    /** A server world with a clock the test sets. */
    public static final class World extends class_3218 {
        private World() { super(null, null, null, 0L, null); }
        /**
         * Writes the world's timeOfDay field directly, so no ticks are needed to change the time.
         */
        public void timeOfDay(long time) { this.timeOfDay = time; }
    }

    /** A player the test can make sneak. */
    public static final class Player extends class_3222 {
        public boolean sneaking;
        private Player(class_3218 world) { super(null, world); }
        /**
         * Returns whatever the test last stored in sneaking, false until then.
         */
        @Override public boolean method_5715() { return sneaking; }
    }

    public static World world() {
        return new World();
    }

    public static <T extends class_1297> T spawn(class_1299<T> type, class_1937 world, double x, double y, double z) {
        // Created, moved to (x, y, z), then added, so it joins the world already at its place.
        T entity = type.method_5883(world);
        entity.method_5814(x, y, z);
        world.method_8649(entity);
        return entity;
    }

    public static Player player(class_3218 world, double x, double y, double z) {
        Player player = new Player(world);
        player.method_5814(x, y, z);
        world.method_8649(player);
        return player;
    }

    /**
     * Places state at (x, y, z), passing 3 through as the set-block flags.
     */
    public static void place(class_1937 world, int x, int y, int z, class_2680 state) {
        world.method_8652(new class_2338(x, y, z), state, 3);
    }
}
