/*
 * Checks that each generic container block creates its own entity subclass. Using the crate opens
 * an AvisContainerScreenHandler backed by that same entity, and the entity's isOpen flag follows
 * the menu's open and close.
 */
package falcon.avis.block;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
		// The other two blocks go one block east and one block west, so no block replaces another.
		assertInstanceOf(NightstandEntity.class, placed(t, pos.method_10078(), AvisGenericContainer.NIGHTSTAND));
		assertInstanceOf(CardboardBoxEntity.class, placed(t, pos.method_10067(), AvisGenericContainer.CARDBOARD_BOX));

		t.use(pos);
		AvisContainerScreenHandler screen = assertInstanceOf(AvisContainerScreenHandler.class, t.player.field_7512);
		assertSame(crate, screen.getInventory());
		assertTrue(crate.isOpen);
		// Closing through the handler itself sends the close notice to the inventory, which clears
		// isOpen.
		screen.method_7595(t.player);
		assertFalse(crate.isOpen);
	}

	/**
	 * The return type is Object because the callers only check the runtime type.
	 */
	private static Object placed(BlockTestWorld t, class_2338 pos, net.minecraft.class_2248 block) {
		t.place(pos, block.method_9564());
		return t.world.method_8321(pos);
	}
}
