package falcon.avis;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2338;
import net.minecraft.class_238;

/**
 * Keeps track of the bases claimed by players.
 */
public class BaseSystem {

  public enum BaseSize {
    SMALL,
    MEDIUM,
    LARGE
  }

  public static class Base {

    // the owner of the base is the one who claimed it
    UUID owner;
    class_2338 center;
    BaseSize size;
    class_238 box;

    public Base(UUID owner, class_2338 center, BaseSize size) {
      this.owner = owner;
      this.center = center;
      this.size = size;
    }

  }

  public static Map<UUID, List<Base>> bases = new ConcurrentHashMap<>();

  public static void claim(class_2338 center, UUID claimer) {

  }

  public static void unclaim() {

  }

  public static int getDistance() {
    return 0;
  }

  public static void placeGift() {

  }

  public static void spawnGift() {

  }

  public static void giveGift() {

  }
}
