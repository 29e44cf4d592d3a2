package falcon.avis;

import falcon.avis.modes.ObjectiveMarker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_238;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/*
 * The tutorial is server-side.
 * It is completely reactive, when the player moves to certain bounds we trigger the objectives.
 */
public class AvisTutorialHandler {

  public static boolean inTutorial = false;

  // the player going through the tutorial
  public static class_3222 tutorialGuy = null;

  /*
  Order of the Tutorial Sections
  1. Intro Begins
  2. Food Kitchen
  3. Flashlight
  4. Upgrades
  5. Sides
  6. Levels
  7. Weapons - Close
  8. Weapons - Far
  9. Bases
  10. Customize
  11. Exit
  */
  public enum TutorialSection {
    INTRO_BEGIN,
    FOOD_KITCHEN,
    FLASHLIGHT,
    UPGRADES,
    SIDES,
    LEVELS,
    WEAPONS_RANGE_CLOSE,
    WEAPONS_RANGE_FAR,
    BASES,
    CUSTOMIZE,
    EXIT
  }

  public static Map<TutorialSection, class_238> tutorialBounds = new HashMap<>();
  public static Map<TutorialSection, List<ObjectiveMarker.Objective>> tutorialObjectives = new HashMap<>();
  // added/deleted by the tutorial section
  public static List<Integer> activeObjectives = new ArrayList<>();

  public static TutorialSection currentSection = TutorialSection.INTRO_BEGIN;
  public static TutorialSection lastSection = TutorialSection.INTRO_BEGIN;

  // deletes old objectives and sets up new ones
  public static void setupObjectives(MinecraftServer server, TutorialSection section) {
    for (int activeObjective : activeObjectives) {
      ObjectiveMarker.Objective objective = ObjectiveMarker.getObjective(activeObjective);
      AvisServerUtil.deleteObjective(server, activeObjective, objective != null && objective.wallhack);
    }
    activeObjectives.clear();
    for (ObjectiveMarker.Objective objective : tutorialObjectives.get(section)) {
      if (objective.type.equals(ObjectiveMarker.ObjectiveType.ICON_FOLLOW) || objective.type.equals(ObjectiveMarker.ObjectiveType.ICON)) {
        AvisServerUtil.sendIconObjective(server, objective.x, objective.y, objective.z, ++AvisServerUtil.nextID, objective.maxAge, objective.iconTexture.toString(), objective.color,
                objective.wallhack, objective.followingEntityId != -1, objective.followingEntityId);
        activeObjectives.add(AvisServerUtil.nextID);
      } else if (objective.type.equals(ObjectiveMarker.ObjectiveType.RADIUS)) {
        AvisServerUtil.sendRadiusObjective(server, objective.x, objective.y, objective.z, ++AvisServerUtil.nextID, objective.maxAge, objective.radius);
        activeObjectives.add(AvisServerUtil.nextID);
      }
    }
  }

  public static void tickTutorial(MinecraftServer server) {
    for (Map.Entry<TutorialSection, class_238> entry : tutorialBounds.entrySet()) {
      // get section
      if (entry.getValue().method_1006(tutorialGuy.method_19538())) {
        currentSection = entry.getKey();
      }
    }
    if (currentSection != lastSection) {
      setupObjectives(server, currentSection);
    }
    lastSection = currentSection;
  }
}
