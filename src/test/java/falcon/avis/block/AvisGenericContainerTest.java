package falcon.avis.block;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.block.entity.AvisBlockEntities;
import falcon.avis.block.entity.containers.CardboardBoxEntity;
import falcon.avis.block.entity.containers.CrateEntity;
import falcon.avis.block.entity.containers.GenericContainerEntity;
import falcon.avis.block.entity.containers.NightstandEntity;
import falcon.avis.screens.screenhandler.AvisContainerScreenHandler;

import java.io.File;

import net.minecraft.class_2338;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AvisGenericContainerTest {
	@TempDir
	File dir;

	@Test
	void eachContainerBlockGetsItsOwnEntityAndItsScreenOpensIt() {
		BlockTestWorld t = new BlockTestWorld(dir);
		class_2338 pos = new class_2338(0, 64, 0);
		t.place(pos, AvisGenericContainer.WOODEN_CRATE.method_9564());
		GenericContainerEntity crate = (GenericContainerEntity) t.world.method_8321(pos);
		assertInstanceOf(CrateEntity.class, crate);
		assertInstanceOf(NightstandEntity.class, placed(t, pos.method_10078(), AvisGenericContainer.NIGHTSTAND));
		assertInstanceOf(CardboardBoxEntity.class, placed(t, pos.method_10067(), AvisGenericContainer.CARDBOARD_BOX));

		t.use(pos);
		AvisContainerScreenHandler screen = assertInstanceOf(AvisContainerScreenHandler.class, t.player.field_7512);
		assertSame(crate, screen.getInventory());
		assertTrue(crate.isOpen);
		screen.method_7595(t.player);
		assertFalse(crate.isOpen);
	}

	@Test
	void containersTickOnlyTheirOwnEntityType() {
		BlockTestWorld t = new BlockTestWorld(dir);
		AvisGenericContainer crate = (AvisGenericContainer) AvisGenericContainer.WOODEN_CRATE;
		assertNull(crate.method_31645(t.world, crate.method_9564(), AvisBlockEntities.CABINET_ENTITY));
		assertNotNull(crate.method_31645(t.world, crate.method_9564(), AvisBlockEntities.CRATE_ENTITY));
	}

	private static Object placed(BlockTestWorld t, class_2338 pos, net.minecraft.class_2248 block) {
		t.place(pos, block.method_9564());
		return t.world.method_8321(pos);
	}
}
