/*
 * Registers the mod's entity types as static constants. Each is built by FabricEntityTypeBuilder
 * from a constructor reference, a class_1311 group and a size pair, then passed with an "avis" key
 * to class_2378.method_10230 on class_7923.field_41177. Java runs these initializers in textual
 * order the first time AvisEntities is loaded, so no type is registered until some code touches
 * the class. Fields from C4_ENTITY to BIXBITE_CHAKRAM_ENTITY use class_1311.field_17715, and those
 * from CROCODILE to HIPPO use class_1311.field_6294.
 */
package falcon.avis.entity;

import falcon.avis.entity.city.CassowaryEntity;
import falcon.avis.entity.city.CrocodileEntity;
import falcon.avis.entity.city.DownyWoodpeckerEntity;
import falcon.avis.entity.city.FalconEntity;
import falcon.avis.entity.city.HippoEntity;
import falcon.avis.entity.city.LionEntity;
import falcon.avis.entity.city.MourningDoveEntity;
import falcon.avis.entity.city.ShoebillEntity;
import falcon.avis.entity.nature.BlackBearEntity;
import falcon.avis.entity.nature.BoarEntity;
import falcon.avis.entity.nature.ButterflyEntity;
import falcon.avis.entity.nature.CardinalEntity;
import falcon.avis.entity.nature.CoyoteEntity;
import falcon.avis.entity.nature.DeerEntity;
import falcon.avis.entity.nature.DragonflyEntity;
import falcon.avis.entity.nature.RattlesnakeEntity;
import falcon.avis.entity.nature.TitmouseEntity;
import falcon.avis.entity.nature.YakEntity;
import falcon.avis.entity.other.C4Entity;
import falcon.avis.entity.other.GreenFruitEntity;
import falcon.avis.entity.other.GrenadeEntity;
import falcon.avis.entity.other.MuscleEntity;
import falcon.avis.entity.other.Sedan2Entity;
import falcon.avis.entity.other.SedanEntity;
import falcon.avis.entity.other.SixSevenEntity;
import falcon.avis.entity.other.ThrowableEntity;
import falcon.avis.entity.other.WagonEntity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

/**
 * Holds only static fields; reading any one of them triggers registration of all of them, in
 * declaration order.
 */
public class AvisEntities {
    /**
     * C4_ENTITY holds what method_10230 returns for key avis:c4, with the class_1299 built from
     * C4Entity::new and sized 0.7 by 0.5.
     */
    public static final class_1299<C4Entity> C4_ENTITY = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "c4"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_17715,
                            C4Entity::new
                    )
                    .dimensions(class_4048.method_18385(0.7f, 0.5f))
                    .build()
    );
    
    /**
     * GRENADE_ENTITY and GLOWING_GREEN_FRUIT share the 0.45 by 0.45 size and the field_17715
     * group; only the key and constructor differ.
     */
    public static final class_1299<GrenadeEntity> GRENADE_ENTITY = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "grenade"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_17715,
                            GrenadeEntity::new
                    )
                    .dimensions(class_4048.method_18385(0.45f, 0.45f))
                    .build());

    /**
     * The field and key are glowing_green_fruit while the constructor is GreenFruitEntity::new;
     * renaming one leaves the others untouched.
     */
    public static final class_1299<GreenFruitEntity> GLOWING_GREEN_FRUIT = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "glowing_green_fruit"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_17715,
                            GreenFruitEntity::new
                    )
                    .dimensions(class_4048.method_18385(0.45f, 0.45f))
                    .build());
    
    /**
     * SEDAN, WAGON, OLD_ELECTRIC_CAR and SEDAN2 all use 3.5 by 2.5, but each builder is separate,
     * so changing one size leaves the others as they are.
     */
    public static final class_1299<SedanEntity> SEDAN = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "sedan"),
            FabricEntityTypeBuilder.create(
                    class_1311.field_17715,
                            SedanEntity::new
                    )
                    .dimensions(class_4048.method_18385(3.5f, 2.5f))
                    .build());
    
    /**
     * Repeats the SEDAN setup with WagonEntity::new under the key wagon.
     */
    public static final class_1299<WagonEntity> WAGON = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "wagon"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_17715,
                            WagonEntity::new
                    )
                    .dimensions(class_4048.method_18385(3.5f, 2.5f))
                    .build());
    
    /**
     * At 2.5 by 2 this is smaller than the other four cars, built by MuscleEntity::new under the
     * key muscle_car.
     */
    public static final class_1299<MuscleEntity> MUSCLE_CAR = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "muscle_car"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_17715,
                            MuscleEntity::new
                    )
                    .dimensions(class_4048.method_18385(2.5f, 2f))
                    .build());

    /**
     * The key old_electric_car maps to SixSevenEntity::new; the field name follows the key, not
     * the class.
     */
    public static final class_1299<SixSevenEntity> OLD_ELECTRIC_CAR = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "old_electric_car"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_17715,
                            SixSevenEntity::new
                    )
                    .dimensions(class_4048.method_18385(3.5f, 2.5f))
                    .build());

    /**
     * Uses its own class Sedan2Entity and key sedan2, separate from SEDAN.
     */
    public static final class_1299<Sedan2Entity> SEDAN2 = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "sedan2"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_17715,
                            Sedan2Entity::new
                    )
                    .dimensions(class_4048.method_18385(3.5f, 2.5f))
                    .build());

    /**
     * This is the first of eight keys built from ThrowableEntity::new, each with its own
     * class_1299. Code that must tell them apart has to compare against the specific constant,
     * because the entity class is the same for all eight.
     */
    public static final class_1299<ThrowableEntity> THROWING_KNIFE_ENTITY = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "throwing_knife"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_17715,
                            ThrowableEntity::new
                    )
                    .dimensions(class_4048.method_18385(0.5f, 0.5f))
                    .build());

    /**
     * Differs from THROWING_KNIFE_ENTITY only in its key, tomahawk.
     */
    public static final class_1299<ThrowableEntity> TOMAHAWK_ENTITY = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "tomahawk"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_17715,
                            ThrowableEntity::new
                    )
                    .dimensions(class_4048.method_18385(0.5f, 0.5f))
                    .build());

    /**
     * Keeps the same 0.5 by 0.5 size and field_17715 group as the knife and tomahawk.
     */
    public static final class_1299<ThrowableEntity> METAL_SPEAR_ENTITY = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "metal_spear"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_17715,
                            ThrowableEntity::new
                    )
                    .dimensions(class_4048.method_18385(0.5f, 0.5f))
                    .build());

    /**
     * Same builder settings as METAL_SPEAR_ENTITY, under the key stone_spear.
     */
    public static final class_1299<ThrowableEntity> STONE_SPEAR_ENTITY = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "stone_spear"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_17715,
                            ThrowableEntity::new
                    )
                    .dimensions(class_4048.method_18385(0.5f, 0.5f))
                    .build());

    /**
     * Four chakram keys follow (chakram, amethyst_chakram, topaz_chakram and bixbite_chakram), all
     * using ThrowableEntity::new at 0.5 by 0.5.
     */
    public static final class_1299<ThrowableEntity> CHAKRAM_ENTITY = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "chakram"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_17715,
                            ThrowableEntity::new
                    )
                    .dimensions(class_4048.method_18385(0.5f, 0.5f))
                    .build());

    /**
     * Identical to CHAKRAM_ENTITY apart from the key amethyst_chakram.
     */
    public static final class_1299<ThrowableEntity> AMETHYST_CHAKRAM_ENTITY = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "amethyst_chakram"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_17715,
                            ThrowableEntity::new
                    )
                    .dimensions(class_4048.method_18385(0.5f, 0.5f))
                    .build());

    /**
     * Identical to CHAKRAM_ENTITY apart from the key topaz_chakram.
     */
    public static final class_1299<ThrowableEntity> TOPAZ_CHAKRAM_ENTITY = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "topaz_chakram"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_17715,
                            ThrowableEntity::new
                    )
                    .dimensions(class_4048.method_18385(0.5f, 0.5f))
                    .build());

    /**
     * This is the last field in the field_17715 group; every field after it uses field_6294.
     */
    public static final class_1299<ThrowableEntity> BIXBITE_CHAKRAM_ENTITY = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "bixbite_chakram"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_17715,
                            ThrowableEntity::new
                    )
                    .dimensions(class_4048.method_18385(0.5f, 0.5f))
                    .build());

    /**
     * Opens the field_6294 group, sized 1.4 by 1.
     */
    public static final class_1299<CrocodileEntity> CROCODILE = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "crocodile"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_6294,
                            CrocodileEntity::new
                    )
                    .dimensions(class_4048.method_18385(1.4f, 1f))
                    .build());

    /**
     * Its second value, 2.25, exceeds its first, 1.1, unlike most pairs in this class.
     */
    public static final class_1299<CassowaryEntity> CASSOWARY = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "cassowary"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_6294,
                            CassowaryEntity::new
                    )
                    .dimensions(class_4048.method_18385(1.1f, 2.25f))
                    .build());
    /**
     * BUTTERFLY and DRAGONFLY share 0.45 by 0.45, the same pair as GRENADE_ENTITY, but sit in the
     * field_6294 group.
     */
    public static final class_1299<ButterflyEntity> BUTTERFLY = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "butterfly"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_6294,
                            ButterflyEntity::new
                    )
                    .dimensions(class_4048.method_18385(0.45f, 0.45f))
                    .build()
    );
    public static final class_1299<DragonflyEntity> DRAGONFLY = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "dragonfly"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_6294,
                            DragonflyEntity::new
                    )
                    .dimensions(class_4048.method_18385(0.45f, 0.45f))
                    .build()
    );

    /**
     * Sized 1 by 1.15 and built by FalconEntity::new.
     */
    public static final class_1299<FalconEntity> FALCON = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "falcon"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_6294,
                            FalconEntity::new
                    )
                    .dimensions(class_4048.method_18385(1f, 1.15f))
                    .build()
    );

    /**
     * DEER, COYOTE and RATTLESNAKE are the only fields whose size comes from
     * class_4048.method_18384 rather than method_18385, so copying another field's size line onto
     * them also swaps the factory.
     */
    public static final class_1299<DeerEntity> DEER = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "deer"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_6294,
                            DeerEntity::new
                    )
                    .dimensions(class_4048.method_18384(1.25f, 2.25f))
                    .build()
    );

    /**
     * Uses method_18384 with 1.2 by 1.15.
     */
    public static final class_1299<CoyoteEntity> COYOTE = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "coyote"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_6294,
                            CoyoteEntity::new
                    )
                    .dimensions(class_4048.method_18384(1.2f, 1.15f))
                    .build()
    );
    
    /**
     * Uses method_18384; its pair, 1.2 by 0.33, has the smallest second value in this class.
     */
    public static final class_1299<RattlesnakeEntity> RATTLESNAKE = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "rattlesnake"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_6294,
                            RattlesnakeEntity::new
                    )
                    .dimensions(class_4048.method_18384(1.2f, 0.33f))
                    .build()
    );

    /**
     * Returns to method_18385 with 1.25 by 1.1.
     */
    public static final class_1299<BoarEntity> BOAR = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "boar"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_6294,
                            BoarEntity::new
                    )
                    .dimensions(class_4048.method_18385(1.25f, 1.1f))
                    .build()
    );

    /**
     * Sized 1.1 by 2 and built by ShoebillEntity::new.
     */
    public static final class_1299<ShoebillEntity> SHOEBILL = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "shoebill"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_6294,
                            ShoebillEntity::new
                    )
                    .dimensions(class_4048.method_18385(1.1f, 2f))
                    .build()
    );

    /**
     * The key is mountainlion, the field MOUNTAINLION and the class LionEntity; since these do not
     * match, trace uses by key or field name.
     */
    public static final class_1299<LionEntity> MOUNTAINLION = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "mountainlion"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_6294,
                            LionEntity::new
                    )
                    .dimensions(class_4048.method_18385(1.55f, 1.225f))
                    .build()
    );

    /**
     * BLACKBEAR and YAK both use 1.55 by 1.55.
     */
    public static final class_1299<BlackBearEntity> BLACKBEAR = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "blackbear"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_6294,
                            BlackBearEntity::new
                    )
                    .dimensions(class_4048.method_18385(1.55f, 1.55f))
                    .build()
    );

    public static final class_1299<YakEntity> YAK = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "yak"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_6294,
                            YakEntity::new
                    )
                    .dimensions(class_4048.method_18385(1.55f, 1.55f))
                    .build()
    );

    /**
     * TITMOUSE, CARDINAL and DOWNY_WOODPECKER share 0.75 by 0.75; TitmouseEntity and
     * CardinalEntity are checked by name in AvisBirdEntity.method_5773 for peck sound timing.
     */
    public static final class_1299<TitmouseEntity> TITMOUSE = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "titmouse"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_6294,
                            TitmouseEntity::new
                    )
                    .dimensions(class_4048.method_18385(0.75f, 0.75f))
                    .build()
    );
    
    public static final class_1299<CardinalEntity> CARDINAL = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "cardinal"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_6294,
                            CardinalEntity::new
                    )
                    .dimensions(class_4048.method_18385(0.75f, 0.75f))
                    .build()
    );

    /**
     * Sized 1 by 1; MourningDoveEntity has its own peck sound counts in
     * AvisBirdEntity.method_5773.
     */
    public static final class_1299<MourningDoveEntity> MOURNING_DOVE = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "mourning_dove"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_6294,
                            MourningDoveEntity::new
                    )
                    .dimensions(class_4048.method_18385(1f, 1f))
                    .build()
    );
    
    /**
     * DownyWoodpeckerEntity is not among the classes AvisBirdEntity.method_5773 checks, so it gets
     * no peck sounds from that method.
     */
    public static final class_1299<DownyWoodpeckerEntity> DOWNY_WOODPECKER = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "downy_woodpecker"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_6294,
                            DownyWoodpeckerEntity::new
                    )
                    .dimensions(class_4048.method_18385(0.75f, 0.75f))
                    .build()
    );

    /**
     * Sized 1.35 by 1.1, this is the final registration and runs last when the class loads.
     */
    public static final class_1299<HippoEntity> HIPPO = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("avis", "hippo"),
            FabricEntityTypeBuilder.create(
                            class_1311.field_6294,
                            HippoEntity::new
                    )
                    .dimensions(class_4048.method_18385(1.35f, 1.1f))
                    .build()
    );

}
