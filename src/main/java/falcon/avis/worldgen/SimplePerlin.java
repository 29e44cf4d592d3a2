/*
 * Seeded two-dimensional Perlin gradient noise. The constructor shuffles 0 to 255 into a
 * permutation table that is never changed afterwards, so two instances with the same seed give the
 * same values. noise hashes the four lattice corners around a point through the table, takes a
 * gradient dot product at each corner, and blends the four with the fade curve. octaveNoise adds
 * several of those layers at rising frequencies.
 */
package falcon.avis.worldgen;

import java.util.Random;

public class SimplePerlin {
    private final int[] perm = new int[512];

    public SimplePerlin(long seed) {
        // shuffle 0..255 with the seed, doubled so lookups never wrap
        int[] p = new int[256];
        for (int i = 0; i < 256; i++) {
            p[i] = i;
        }
        Random random = new Random(seed);
        for (int i = 255; i > 0; i--) {
            // Fisher–Yates shuffle: j is drawn from [0, i], so every ordering of 0 to 255 is
            // reachable from some seed.
            int j = random.nextInt(i + 1);
            int t = p[i];
            p[i] = p[j];
            p[j] = t;
        }
        for (int i = 0; i < 512; i++) {
            // The largest index used is perm[xi + 1] + zi + 1, which is at most 255 + 255 + 1 =
            // 511, inside the 512 entries.
            perm[i] = p[i & 255];
        }
    }

    // 2-D gradient noise, roughly in [-1, 1], 0 on integer lattice points
    private double noise(double x, double z) {
        int xi = (int) Math.floor(x);
        int zi = (int) Math.floor(z);
        double xf = x - xi;
        double zf = z - zi;
        // The fractions are taken before masking, so negative inputs work: x = -0.25 gives xi = -1
        // and xf = 0.75, and then xi & 255 = 255. The pattern repeats every 256 units.
        xi &= 255;
        zi &= 255;

        // fade(t) = 6t⁵ - 15t⁴ + 10t³ gives fade(0) = 0, fade(0.5) = 0.5 and fade(1) = 1. Its
        // slope is zero at both ends, so neighbouring cells join smoothly.
        double u = fade(xf);
        double v = fade(zf);

        int aa = perm[perm[xi] + zi];
        int ab = perm[perm[xi] + zi + 1];
        int ba = perm[perm[xi + 1] + zi];
        int bb = perm[perm[xi + 1] + zi + 1];

        // Each corner's gradient is dotted with the offset from that corner. For the x + 1 corners
        // that offset is xf - 1. The results are blended along x by u, then the two rows along z
        // by v.
        double x1 = lerp(grad(aa, xf, zf), grad(ba, xf - 1, zf), u);
        double x2 = lerp(grad(ab, xf, zf - 1), grad(bb, xf - 1, zf - 1), u);
        return lerp(x1, x2, v);
    }

    // fractal sum: each octave doubles the frequency and scales the amplitude by persistence, normalised to the noise range
    public double octaveNoise(double x, double z, int octaves, double persistence) {
        double total = 0;
        double frequency = 1;
        double amplitude = 1;
        double maxAmplitude = 0;
        for (int i = 0; i < octaves; i++) {
            total += noise(x * frequency, z * frequency) * amplitude;
            maxAmplitude += amplitude;
            amplitude *= persistence;
            frequency *= 2;
        }
        // Dividing by the sum of amplitudes keeps the result in the single-octave range. For
        // example, 3 octaves with persistence 0.5 give 1 + 0.5 + 0.25 = 1.75. With zero or
        // negative octaves the loop never runs and the result is 0.
        return maxAmplitude == 0 ? 0 : total / maxAmplitude;
    }

    private static double fade(double t) {
        return t * t * t * (t * (t * 6 - 15) + 10);
    }

    private static double lerp(double a, double b, double t) {
        return a + t * (b - a);
    }

    private static double grad(int hash, double x, double z) {
        // eight gradient directions; diagonals scaled so the output stays within [-1, 1]
        switch (hash & 7) {
            case 0: return x + z;
            case 1: return -x + z;
            case 2: return x - z;
            case 3: return -x - z;
            case 4: return x * 1.4142135623730951;
            case 5: return -x * 1.4142135623730951;
            case 6: return z * 1.4142135623730951;
            default: return -z * 1.4142135623730951;
        }
    }
}
