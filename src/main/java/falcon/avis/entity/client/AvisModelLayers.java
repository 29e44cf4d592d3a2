/*
 * Declares the model layer keys that renderers pass to their context to fetch a model's root part.
 * Each key pairs an "avis" path with the layer name "main", and the key's identity comes from that
 * pair rather than the field name. The list covers animals as well as throwables, vehicles, crates
 * and furniture.
 */
package falcon.avis.entity.client;

import net.minecraft.class_2960;
import net.minecraft.class_5601;

/**
 * Holds constants only. Every field is static final and is built once when the class loads, so
 * renderers always get the same key object for a given entity.
 */
public class AvisModelLayers {
    /**
     * Every entry uses the layer name "main", so only the path string keeps keys apart. A new
     * entry needs a path that no other constant uses, or two models would share one key.
     */
    public static final class_5601 CROCODILE = new class_5601(new class_2960("avis", "crocodle"), "main");
    public static final class_5601 CASSOWARY = new class_5601(new class_2960("avis", "cassowary"), "main");
    public static final class_5601 BUTTERFLY = new class_5601(new class_2960("avis", "butterfly"), "main");
    public static final class_5601 DRAGONFLY = new class_5601(new class_2960("avis", "dragonfly"), "main");
    public static final class_5601 FALCON = new class_5601(new class_2960("avis", "falcon"), "main");
    public static final class_5601 DEER = new class_5601(new class_2960("avis", "deer"), "main");
    public static final class_5601 COYOTE = new class_5601(new class_2960("avis", "coyote"), "main");
    public static final class_5601 BOAR = new class_5601(new class_2960("avis", "boar"), "main");
    public static final class_5601 SHOEBILL = new class_5601(new class_2960("avis", "shoebill"), "main");
    public static final class_5601 MOUNTAINLION = new class_5601(new class_2960("avis", "mountainlion"), "main");
    public static final class_5601 BLACKBEAR = new class_5601(new class_2960("avis", "blackbear"), "main");
    public static final class_5601 YAK = new class_5601(new class_2960("avis", "yak"), "main");
    public static final class_5601 TITMOUSE = new class_5601(new class_2960("avis", "titmouse"), "main");
    public static final class_5601 CARDINAL = new class_5601(new class_2960("avis", "cardinal"), "main");
    public static final class_5601 MOURNING_DOVE = new class_5601(new class_2960("avis", "mourning_dove"), "main");
    public static final class_5601 DOWNY_WOODPECKER = new class_5601(new class_2960("avis", "downy_woodpecker"), "main");
    public static final class_5601 HIPPO = new class_5601(new class_2960("avis", "hippo"), "main");
    public static final class_5601 RATTLESNAKE = new class_5601(new class_2960("avis", "rattlesnake"), "main");
    /**
     * From here on, the keys belong to entities that are not animals. They follow the same pattern
     * of an "avis" path plus "main".
     */
    public static final class_5601 C4 = new class_5601(new class_2960("avis", "c4"), "main");
    public static final class_5601 GRENADE = new class_5601(new class_2960("avis", "grenade"), "main");
    public static final class_5601 GREEN_FRUIT = new class_5601(new class_2960("avis", "green_fruit"), "main");
    public static final class_5601 SEDAN = new class_5601(new class_2960("avis", "sedan"), "main");
    public static final class_5601 WAGON = new class_5601(new class_2960("avis", "wagon"), "main");
    public static final class_5601 MUSCLE_CAR = new class_5601(new class_2960("avis", "muscle_car"), "main");
    public static final class_5601 OLD_ELECTRIC_CAR = new class_5601(new class_2960("avis", "old_electric_car"), "main");
    public static final class_5601 SEDAN2 = new class_5601(new class_2960("avis", "sedan2"), "main");
    /**
     * The path here and in the entries below differs from the field name. Any lookup or
     * registration that refers to these layers has to use the string, such as "crate_entity", and
     * not the constant's name.
     */
    public static final class_5601 WOODEN_CRATE = new class_5601(new class_2960("avis", "crate_entity"), "main");
    public static final class_5601 METAL_CRATE = new class_5601(new class_2960("avis", "metal_crate_entity"), "main");
    public static final class_5601 NIGHTSTAND = new class_5601(new class_2960("avis", "nightstand_entity"), "main");
    public static final class_5601 CABINET = new class_5601(new class_2960("avis", "cabinet_entity"), "main");
    public static final class_5601 CARDBOARD_BOX = new class_5601(new class_2960("avis", "cardboard_box_entity"), "main");
}
