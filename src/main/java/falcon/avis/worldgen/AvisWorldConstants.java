/*
 * Holds the z bands that split the world, in blocks and as derived quarter-scale and chunk-scale
 * values.
 */
package falcon.avis.worldgen;

public class AvisWorldConstants {
    public static int pvpEnd = 9;
    public static int roadEnd = 16;
    public static int level1End = 5000;
    public static int level2End = 20000;

    /**
     * Derived once at class initialization, so assigning roadEnd later leaves these unchanged;
     * 16>>2=4, 5000>>2=1250, 20000>>2=5000.
     */
    public static int biomeRoadEnd = roadEnd >> 2;
    public static int biomeLevel1End = level1End >> 2;
    public static int biomeLevel2End = level2End >> 2;

    public static int chunkRoadEnd = roadEnd >> 4;
    public static int chunkLevel1End = level1End >> 4;
    public static int chunkLevel2End = level2End >> 4;

    public static int structuresBegin = 60;
}
