/*
 * Registers a fixed set of class_3414 values under the "avis" namespace and keeps each one in a
 * public static final field for other code to use. Every field initializer calls registerSound, so
 * all registrations run together, in declaration order, during this class's static initialization.
 * register() has an empty body, and calling it is enough to force that initialization; after it
 * returns, every field below is set. The string passed to registerSound, not the field name,
 * decides the registered id.
 */
package falcon.avis;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/**
 * The annotation covers the whole class, so fields that no other code reads raise no unused
 * warnings.
 */
@SuppressWarnings("unused")
public class AvisSounds {

    /**
     * Each string becomes the path of its id, and every string in this class is distinct, so a new
     * entry needs a string not already used here.
     */
    public static final class_3414 SPAWN = registerSound("spawn");
    public static final class_3414 NOTHING = registerSound("nothing");
    public static final class_3414 HONK = registerSound("honk");
    /**
     * Field name and id differ here: the id uses "glowing_green_fruit", so anything that looks
     * this entry up by id must use that string.
     */
    public static final class_3414 GREEN_FRUIT_COLLECT = registerSound("glowing_green_fruit");
    public static final class_3414 DOUBLE_JUMP = registerSound("double_jump");
    public static final class_3414 HUNGERGAMES_BEACON = registerSound("hungergames_beacon");
    public static final class_3414 HEAL_START = registerSound("heal_start");
    /**
     * Its own id, separate from HEAL_START; the two are registered independently of each other.
     */
    public static final class_3414 HEAL_START_MONO = registerSound("heal_start_mono");
    public static final class_3414 HEAL_DONE = registerSound("heal_done");
    public static final class_3414 HEAL_WHIRR = registerSound("heal_whirr");
    public static final class_3414 PING = registerSound("ping");
    /**
     * The id is "dead_robot", without the "_event" ending the field name carries.
     */
    public static final class_3414 DEAD_ROBOT_EVENT = registerSound("dead_robot");
    public static final class_3414 OLD_TV_AMBIENT = registerSound("old_tv_ambient");
    public static final class_3414 OLD_TV_AMBIENT_NEWS_1 = registerSound("old_tv_ambient_news_1");
    public static final class_3414 OLD_TV_AMBIENT_NEWS_2 = registerSound("old_tv_ambient_news_2");
    public static final class_3414 OLD_TV_AMBIENT_NEWS_3 = registerSound("old_tv_ambient_news_3");

    /**
     * These ids drop the word "chest", giving "amethyst_open" and "amethyst_close".
     */
    public static final class_3414 AMETHYST_CHEST_OPEN = registerSound("amethyst_open");
    public static final class_3414 AMETHYST_CHEST_CLOSE = registerSound("amethyst_close");
    public static final class_3414 NIGHTSTAND_OPEN = registerSound("nightstand_open");
    public static final class_3414 NIGHTSTAND_CLOSE = registerSound("nightstand_close");
    public static final class_3414 CARDBOARD_BOX_OPEN = registerSound("cardboard_box_open");
    public static final class_3414 CARDBOARD_BOX_CLOSE = registerSound("cardboard_box_close");

    public static final class_3414 TITMOUSE_GROUND_AMBIENT = registerSound("titmouse_ground_ambient");
    public static final class_3414 TITMOUSE_BRANCH_AMBIENT = registerSound("titmouse_branch_ambient");
    public static final class_3414 CARDINAL_GROUND_AMBIENT = registerSound("cardinal_ground_ambient");
    public static final class_3414 CARDINAL_BRANCH_AMBIENT = registerSound("cardinal_branch_ambient");
    public static final class_3414 RATTLE = registerSound("rattle");
    public static final class_3414 CRICKET_AMBIENT = registerSound("cricket_ambient");
    public static final class_3414 COYOTE_HOWL = registerSound("coyote_howl");
    public static final class_3414 COYOTE_AMBIENT = registerSound("coyote_ambient");
    /**
     * Numbered variants are separate ids, and nothing in this class chooses between them.
     */
    public static final class_3414 MOURNING_DOVE_AMBIENT_1 = registerSound("mourning_dove_ambient_1");
    public static final class_3414 MOURNING_DOVE_AMBIENT_2 = registerSound("mourning_dove_ambient_2");
    /**
     * The id spells out "mourning_dove_fly", which the field name shortens.
     */
    public static final class_3414 DOVE_FLY = registerSound("mourning_dove_fly");
    public static final class_3414 DOWNY_WOODPECKER_AMBIENT_1 = registerSound("downy_woodpecker_ambient_1");
    public static final class_3414 DOWNY_WOODPECKER_AMBIENT_2 = registerSound("downy_woodpecker_ambient_2");
    public static final class_3414 WOODPECKER_PECK = registerSound("woodpecker_peck");
    public static final class_3414 FROGS_AMBIENT = registerSound("frogs_ambient");
    public static final class_3414 CROCODILE_AMBIENT = registerSound("crocodile_ambient");
    public static final class_3414 FALCON_AMBIENT = registerSound("falcon_ambient");

    public static final class_3414 METAL_HIT = registerSound("metal_hit");
    public static final class_3414 THROWING_KNIFE_THROW = registerSound("throwing_knife_throw");
    public static final class_3414 STONE_SPEAR_THROW = registerSound("stone_spear_throw");

    // weapon shoot sound events
    public static final class_3414 AK_SHOT_EVENT = registerSound("ak_shoot");
    /**
     * This group and the "_fp" group below list the same twelve weapons in the same order, and
     * each "_fp" id is the matching id here plus "_fp", for example "ak_shoot" and "ak_shoot_fp".
     */
    public static final class_3414 SNIPER_SHOT_EVENT = registerSound("sniper_shoot");
    public static final class_3414 BENELLI_SHOT_EVENT = registerSound("benelli_shoot");
    public static final class_3414 AR15_SHOT_EVENT = registerSound("ar15_shoot");
    public static final class_3414 SHOTGUN_SHOT_EVENT = registerSound("shotgun_shoot");
    public static final class_3414 REVOLVER_SHOT_EVENT = registerSound("revolver_shoot");
    public static final class_3414 GLOCK_SHOT_EVENT = registerSound("glock_shoot");
    public static final class_3414 GLOCK_PDW_SHOT_EVENT = registerSound("glock_pdw_shoot");
    public static final class_3414 M1911_SHOT_EVENT = registerSound("m1911_shoot");
    public static final class_3414 RUGER_SHOT_EVENT = registerSound("ruger_shoot");
    public static final class_3414 AIR_RIFLE_SHOT_EVENT = registerSound("air_rifle_shoot");
    public static final class_3414 CROSSBOW_SHOT_EVENT = registerSound("crossbow_shoot");

    // first person versions
    public static final class_3414 AK_SHOT_FP_EVENT = registerSound("ak_shoot_fp");
    public static final class_3414 SNIPER_SHOT_FP_EVENT = registerSound("sniper_shoot_fp");
    public static final class_3414 BENELLI_SHOT_FP_EVENT = registerSound("benelli_shoot_fp");
    public static final class_3414 AR15_SHOT_FP_EVENT = registerSound("ar15_shoot_fp");
    public static final class_3414 SHOTGUN_SHOT_FP_EVENT = registerSound("shotgun_shoot_fp");
    public static final class_3414 REVOLVER_SHOT_FP_EVENT = registerSound("revolver_shoot_fp");
    public static final class_3414 GLOCK_SHOT_FP_EVENT = registerSound("glock_shoot_fp");
    public static final class_3414 GLOCK_PDW_SHOT_FP_EVENT = registerSound("glock_pdw_shoot_fp");
    public static final class_3414 M1911_SHOT_FP_EVENT = registerSound("m1911_shoot_fp");
    public static final class_3414 RUGER_SHOT_FP_EVENT = registerSound("ruger_shoot_fp");
    public static final class_3414 AIR_RIFLE_SHOT_FP_EVENT = registerSound("air_rifle_shoot_fp");
    public static final class_3414 CROSSBOW_SHOT_FP_EVENT = registerSound("crossbow_shoot_fp");
    /**
     * Listed with the first-person entries, but its id has no "_fp" ending and has no counterpart
     * in the group above.
     */
    public static final class_3414 CROSSBOW_RELOAD_EVENT = registerSound("crossbow_reload");

    /**
     * Generic zoom pair; the sniper pair below registers its own separate ids.
     */
    public static final class_3414 ZOOM_IN_EVENT = registerSound("zoom_in");
    public static final class_3414 ZOOM_OUT_EVENT = registerSound("zoom_out");

    public static final class_3414 SNIPER_ZOOM_IN_EVENT = registerSound("sniper_zoom_in");
    public static final class_3414 SNIPER_ZOOM_OUT_EVENT = registerSound("sniper_zoom_out");

    public static final class_3414 HEADSHOT_EVENT = registerSound("headshot");
    public static final class_3414 HEADSHOT_KILL_EVENT = registerSound("headshot_kill");

    public static final class_3414 HURT_EVENT = registerSound("hurt");
    public static final class_3414 DEATH_EVENT = registerSound("death");
    public static final class_3414 HITMARKER = registerSound("hitmarker");

    public static final class_3414 GLOVE_POWER = registerSound("glove_power");
    public static final class_3414 GLOVE_POWER_DEEP = registerSound("glove_power_deep");
    public static final class_3414 CHAKRAM_POWER = registerSound("chakram_power");

    public static final class_3414 EDITOR_PLACE = registerSound("editor_place");
    public static final class_3414 EDITOR_DESTROY = registerSound("editor_destroy");

    /**
     * Builds the id from "avis" and the name, creates the class_3414 from that id with
     * method_47908, and registers it in class_7923.field_41172 under the same id. It returns
     * whatever method_10230 returns, and that is the value each field stores.
     */
    private static class_3414 registerSound(String name) {
        var id = new class_2960("avis", name);
        var event = class_3414.method_47908(id);
        return class_2378.method_10230(class_7923.field_41172, id, event);
    }

    /**
     * Calling a static method triggers class initialization. The first call therefore runs every
     * registerSound call above, and later calls do nothing.
     */
    public static void register() {}
}
