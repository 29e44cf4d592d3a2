package falcon.avis.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.item.AvisFoodItem;
import falcon.avis.screens.screenhandler.AvisContainerScreenHandler;
import falcon.avis.screens.screenhandler.FuelGeneratorScreenHandler;

import net.minecraft.class_1277;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import org.junit.jupiter.api.Test;

// The fuel generator's and the generic containers' menus: their slots, then the player's; shift-click moves between them
class ContainerMenusTest {
	@Test
	void theGeneratorMenuTakesFuelOnly() {
		class_1661 player = new class_1661(null);
		class_1277 generator = new class_1277(3);
		FuelGeneratorScreenHandler menu = new FuelGeneratorScreenHandler(1, player, generator);

		player.method_5447(0, new class_1799(AvisFoodItem.FOOD_CAN1, 4));
		player.method_5447(1, new class_1799(class_1802.field_8102));
		int hotbar = 3 + 27; // hotbar slot 0 in the menu
		assertFalse(menu.method_7601(null, hotbar).method_7960());
		assertSame(AvisFoodItem.FOOD_CAN1, generator.method_5438(0).method_7909());
		assertEquals(4, generator.method_5438(0).method_7947());
		assertTrue(player.method_5438(0).method_7960());

		// not fuel: stays where it is
		assertTrue(menu.method_7601(null, hotbar + 1).method_7960());
		assertSame(class_1802.field_8102, player.method_5438(1).method_7909());
	}

	@Test
	void aContainerStackGoesToThePlayerAndBack() {
		class_1661 player = new class_1661(null);
		class_1277 crate = new class_1277(27);
		AvisContainerScreenHandler menu = new AvisContainerScreenHandler(1, player, crate);

		crate.method_5447(5, new class_1799(class_1802.field_8102, 3));
		menu.method_7601(null, 5);
		assertTrue(crate.method_5438(5).method_7960());
		// fills the player's slots from the last one (the end of the hotbar)
		assertEquals(3, player.method_5438(8).method_7947());

		menu.method_7601(null, 27 + 27 + 8);
		assertEquals(3, crate.method_5438(0).method_7947());
	}
}
