/*
 * Times one span at a time through a single shared start value, so a second start() overwrites the
 * first.
 */
package falcon.avis;

public class Benchmark {

  static long start = 0;

  public static void start() {
    start = System.nanoTime();
  }

  public static void stop(String thing) {
    // Divides elapsed nanoseconds by 1,000,000, so 2,345,678 ns prints "2.3ms".
    System.out.println(thing + " took " + String.format("%.1f", (System.nanoTime() - start) / 1000000.0) + "ms");
  }
}
