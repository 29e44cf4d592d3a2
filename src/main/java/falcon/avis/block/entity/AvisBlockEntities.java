/*
 * Creates the block entity types for the mod's ammo boxes, chests, generator, containers and dead
 * robot. Each type ties an entity constructor to the blocks allowed to hold it. Every field except
 * DEAD_ROBOT_ENTITY registers itself under avis:<name> while the class initializes. Reading a
 * block constant such as OakChest.OAK_CHEST first runs that block class's own registration.
 * DEAD_ROBOT_ENTITY is only built here and enters the registry when initialize() is called.
 */
package falcon.avis.block.entity;

import falcon.avis.block.AvisAmmo;
import falcon.avis.block.AvisAmmoEntity;
import falcon.avis.block.AvisBig;
import falcon.avis.block.AvisGenerator;
import falcon.avis.block.AvisGenericContainer;
import falcon.avis.block.GemChest;
import falcon.avis.block.OakChest;
import falcon.avis.block.RareGemChest;
import falcon.avis.block.StoneChest;
import falcon.avis.block.entity.containers.CabinetEntity;
import falcon.avis.block.entity.containers.CardboardBoxEntity;
import falcon.avis.block.entity.containers.CrateEntity;
import falcon.avis.block.entity.containers.MetalCrateEntity;
import falcon.avis.block.entity.containers.NightstandEntity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class AvisBlockEntities {

    /**
     * Built but not registered here; initialize() adds it as avis:dead_robot_entity. Its only
     * valid block is AvisBig.DEAD_ROBOT_TEST.
     */
    public static final class_2591<AvisRobotEntity> DEAD_ROBOT_ENTITY = FabricBlockEntityTypeBuilder.create(AvisRobotEntity::new, AvisBig.DEAD_ROBOT_TEST).build();

    /**
     * One type is shared by all six ammo blocks, so each of them creates an AvisAmmoEntity. build
     * receives null as its data-fixer type.
     */
    public static final class_2591<AvisAmmoEntity> AVIS_AMMO = class_2378.method_10230(class_7923.field_41181,
            new class_2960("avis", "ammo"), FabricBlockEntityTypeBuilder.create(AvisAmmoEntity::new,
            AvisAmmo.SNIPER_BOX, AvisAmmo.INFINITE_BOX, AvisAmmo.SHOTGUN_BOX, AvisAmmo.PISTOL_BOX, AvisAmmo.RIFLE_BOX, AvisAmmo.BB_JAR).build(null));


    /**
     * The two gem chest types share the GemChestEntity constructor, but each accepts only its own
     * block, GEM_CHEST or RARE_GEM_CHEST.
     */
    public static final class_2591<GemChestEntity> GEM_CHEST_ENTITY = class_2378.method_10230(
            class_7923.field_41181,
            new class_2960("avis", "gem_chest_entity"),
            FabricBlockEntityTypeBuilder.create(GemChestEntity::new, new class_2248[] {GemChest.GEM_CHEST}).build()
            );
    public static final class_2591<GemChestEntity> RARE_GEM_CHEST_ENTITY = class_2378.method_10230(
            class_7923.field_41181,
            new class_2960("avis", "rare_gem_chest_entity"),
            FabricBlockEntityTypeBuilder.create(GemChestEntity::new, new class_2248[] {RareGemChest.RARE_GEM_CHEST}).build()
    );
    /**
     * The chest blocks read these fields through suppliers, so the fields must be assigned before
     * any chest block entity is created.
     */
    public static final class_2591<OakChestEntity> OAK_CHEST_ENTITY = class_2378.method_10230(
            class_7923.field_41181,
            new class_2960("avis", "oak_chest_entity"),
            FabricBlockEntityTypeBuilder.create(OakChestEntity::new, new class_2248[] {OakChest.OAK_CHEST}).build()
    );
    public static final class_2591<StoneChestEntity> STONE_CHEST_ENTITY = class_2378.method_10230(
            class_7923.field_41181,
            new class_2960("avis", "stone_chest_entity"),
            FabricBlockEntityTypeBuilder.create(StoneChestEntity::new, new class_2248[] {StoneChest.STONE_CHEST}).build()
    );


    /**
     * Valid only for AvisGenerator.FUEL_GEN; FuelGeneratorEntity passes this type to its parent.
     */
    public static final class_2591<FuelGeneratorEntity> FUELGEN_ENTITY = class_2378.method_10230(
            class_7923.field_41181,
            new class_2960("avis", "fuelgen_entity"),
            FabricBlockEntityTypeBuilder.create(FuelGeneratorEntity::new, new class_2248[] {AvisGenerator.FUEL_GEN}).build()
    );

    /**
     * This and each container type below accepts exactly one block from AvisGenericContainer.
     */
    public static final class_2591<CrateEntity> CRATE_ENTITY = class_2378.method_10230(
            class_7923.field_41181,
            new class_2960("avis", "crate_entity"),
            FabricBlockEntityTypeBuilder.create(CrateEntity::new, new class_2248[] {AvisGenericContainer.WOODEN_CRATE}).build()
    );

    public static final class_2591<MetalCrateEntity> METAL_CRATE_ENTITY = class_2378.method_10230(
            class_7923.field_41181,
            new class_2960("avis", "metal_crate_entity"),
            FabricBlockEntityTypeBuilder.create(MetalCrateEntity::new, new class_2248[] {AvisGenericContainer.METAL_CRATE}).build()
    );

    public static final class_2591<CabinetEntity> CABINET_ENTITY = class_2378.method_10230(
            class_7923.field_41181,
            new class_2960("avis", "cabinet_entity"),
            FabricBlockEntityTypeBuilder.create(CabinetEntity::new, new class_2248[] {AvisGenericContainer.CABINET}).build()
    );

    public static final class_2591<CardboardBoxEntity> CARDBOARD_BOX_ENTITY = class_2378.method_10230(
            class_7923.field_41181,
            new class_2960("avis", "cardboard_box_entity"),
            FabricBlockEntityTypeBuilder.create(CardboardBoxEntity::new, new class_2248[] {AvisGenericContainer.CARDBOARD_BOX}).build()
    );

    public static final class_2591<NightstandEntity> NIGHTSTAND_ENTITY = class_2378.method_10230(
            class_7923.field_41181,
            new class_2960("avis", "nightstand_entity"),
            FabricBlockEntityTypeBuilder.create(NightstandEntity::new, new class_2248[] {AvisGenericContainer.NIGHTSTAND}).build()
    );

    /**
     * Calling this also initializes the class, which runs every registration above before the dead
     * robot type is added.
     */
    public static void initialize() {
        class_2378.method_10230(class_7923.field_41181, new class_2960("avis", "dead_robot_entity"), DEAD_ROBOT_ENTITY);
    }
}
