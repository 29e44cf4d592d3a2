package falcon.avis;

import java.util.Objects;

import net.minecraft.class_1923;
import net.minecraft.class_2338;

public class RegionPos {
    public int x;
    public int z;

    public RegionPos(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public RegionPos(class_1923 chunkPos) {
        this.x = chunkPos.field_9181 >> 6;
        this.z = chunkPos.field_9180 >> 6;
    }

    public RegionPos(class_2338 blockPos) {
        // Convert block coordinates to chunk coordinates
        int chunkX = blockPos.method_10263() >> 4;
        int chunkZ = blockPos.method_10260() >> 4;
        // Convert chunk coordinates to region coordinates
        this.x = chunkX >> 6;
        this.z = chunkZ >> 6;
    }

    public int getX() {
        return x;
    }

    public int getZ() {
        return z;
    }

    public static class_1923 getStartChunkPos(RegionPos regionPos) {
        return new class_1923(regionPos.getX() << 6, regionPos.getZ() << 6);
    }

    public static class_1923 getEndChunkPos(RegionPos regionPos) {
        int startX = regionPos.getX() << 6;
        int startZ = regionPos.getZ() << 6;
        return new class_1923(startX + 63, startZ + 63); // Last chunk of the 64x64-chunk region
    }

    public static class_2338 getStartBlockPos(RegionPos regionPos) {
        int startX = regionPos.getX() << 10; // Region size in blocks is 1024
        int startZ = regionPos.getZ() << 10;
        return new class_2338(startX, 0, startZ);
    }

    public static class_2338 getEndBlockPos(RegionPos regionPos) {
        int startX = regionPos.getX() << 10;
        int startZ = regionPos.getZ() << 10;
        int endX = startX + 1023; // 64 chunks * 16 blocks per chunk, minus one for the last block
        int endZ = startZ + 1023; // 64 chunks * 16 blocks per chunk, minus one for the last block
        return new class_2338(endX, 0, endZ);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof RegionPos that) {
            return x == that.x && z == that.z;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(x, z);
    }

    @Override
    public String toString() {
        return "RegionPos{" +
                "x=" + x +
                ", z=" + z +
                '}';
    }
}
