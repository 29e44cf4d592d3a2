/*
 * Keeps river segments per region in a concurrent map; startRiver replaces a region's list with
 * one width-1.0 segment from the start point to (startX+5, startZ+5).
 */
package falcon.avis.worldgen;

import falcon.avis.RegionPos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2382;

public class RiverMarker {
    public static Map<RegionPos,List<RiverNode>> riverNodes = new ConcurrentHashMap<>();
    static final int MAX_BRANCHES = 3;
    public record RiverNode(int startX, int startZ, int endX, int endZ, float width) {}

    public static Map<class_2382,Integer> generateSampleMap(RegionPos regionPos) {
        return null;
    }

    public static void startRiver(RegionPos regionPos, int startX, int startZ) {
        List<RiverNode> builtRiverNodes = new ArrayList<>();

        builtRiverNodes.add(new RiverNode(startX,startZ,startX+5,startZ+5,1.0f));
        // put replaces any segments already stored for that region.
        riverNodes.put(regionPos,builtRiverNodes);
    }
}
