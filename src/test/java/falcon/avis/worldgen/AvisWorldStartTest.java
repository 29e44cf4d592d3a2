package falcon.avis.worldgen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.AvisPackets;
import falcon.avis.block.AvisGeneric;
import falcon.avis.entity.nature.DeerEntity;

import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class AvisWorldStartTest {
    static class_2248 block(class_3218 world, int x, int y, int z) {
        return world.method_8320(new class_2338(x, y, z)).method_26204();
    }

    @Test
    void theAvisLevelTypeGeneratesTheRoadAndForestAroundSpawnAndAroundPlayers() throws Exception {
        Properties properties = new Properties();
        properties.setProperty("level-type", "avis:avis_default");
        Launcher launcher = Launcher.start(false, Files.createTempDirectory("avis-generated").toFile(), properties);
        class_3218 world = launcher.server.method_30002();
        int road = 63 + 8; // the preset's sea level and the generator's road height

        // a grass centre, asphalt lanes with a dashed line at z 5 and an edge line at z 9 on both sides, terrain beyond
        assertEquals(class_2246.field_10219, block(world, 3, road, 0));
        for (int side : new int[]{1, -1}) {
            assertEquals(AvisGeneric.ASPHALT, block(world, 3, road - 1, 2 * side));
            assertEquals(AvisGeneric.WHITE_ASPHALT, block(world, 0, road - 1, 5 * side));
            assertEquals(AvisGeneric.ASPHALT, block(world, 2, road - 1, 5 * side));
            assertEquals(AvisGeneric.WHITE_ASPHALT, block(world, 7, road - 1, 9 * side));
            assertTrue(world.method_8320(new class_2338(8, road - 4, 30 * side)).method_26204() != class_2246.field_10124);
        }

        // the oak forest north of the road: trunks of eight logs or more with branches (the mod's trunk placer), and leaves
        class_2248 leaves = class_7923.field_41175.method_10223(new class_2960("oak_leaves"));
        int trunks = 0, branches = 0, leafBlocks = 0, trunksOnLeaves = 0;
        for (int x = -32; x < 48; x++) for (int z = -32; z < -16; z++) for (int y = road - 20; y < road + 40; y++) {
            class_2248 here = block(world, x, y, z);
            if (here == leaves) leafBlocks++;
            if (here != class_2246.field_10431) continue;
            if (block(world, x, y - 1, z) != class_2246.field_10431 && block(world, x, y + 7, z) == class_2246.field_10431) trunks++;
            if (block(world, x, y - 1, z) == leaves && block(world, x, y + 1, z) == class_2246.field_10431) trunksOnLeaves++;
            if (block(world, x + 1, y, z) == class_2246.field_10431 || block(world, x, y, z + 1) == class_2246.field_10431) branches++;
        }
        assertTrue(trunks > 0 && branches > 0 && leafBlocks > 0 && trunksOnLeaves == 0, trunks + " trunks (" + trunksOnLeaves + " on leaves), " + branches + " branches, " + leafBlocks + " leaves");

        List<class_2960> sent = new CopyOnWriteArrayList<>();
        ServerPlayNetworking.Sink sink = ServerPlayNetworking.sink;
        ServerPlayNetworking.sink = (player, channel, buf) -> sent.add(channel);
        class_3222 player;
        try {
            player = launcher.join("Walker");
        } finally {
            ServerPlayNetworking.sink = sink;
        }
        assertTrue(sent.contains(AvisPackets.IS_AVIS_WORLD));

        // chunks generate around a player walking along the road
        player.method_5814(300, road + 1, 0);
        launcher.tick();
        assertEquals(class_2246.field_10219, block(world, 300, road, 0));

        // the forest's creature spawners: deer generated around a player in the forest stand on the ground within two seconds, some on grass
        // (the herd DeerEntity's setup adds stands at its leader's height: it may fall a little, or on a slope stand in the grass block)
        player.method_5814(0, road + 1, -200);
        class_238 forest = new class_238(-48, -64, -248, 64, 320, -144);
        Set<DeerEntity> grounded = new HashSet<>();
        for (int i = 0; i < 40; i++) { launcher.tick(); grounded.addAll(world.method_8390(DeerEntity.class, forest, DeerEntity::method_24828)); }
        List<DeerEntity> deer = world.method_8390(DeerEntity.class, forest, d -> true);
        assertTrue(!deer.isEmpty() && grounded.containsAll(deer));
        assertTrue(deer.stream().anyMatch(d -> block(world, d.method_24515().method_10263(), d.method_24515().method_10264() - 1, d.method_24515().method_10260()) == class_2246.field_10219));
        launcher.stop();
    }
}
