/*
 * Two fixed item lists: LEGENDARY is empty and FINAL holds the three bixbite items; List.of
 * rejects later additions.
 */
package falcon.avis;

import falcon.avis.item.AvisGloveItem;
import falcon.avis.item.AvisItem;
import falcon.avis.item.AvisMelee;

import java.util.List;

import net.minecraft.class_1792;

public class AvisRarity {
	public static final List<class_1792> LEGENDARY = List.of();

	public static final List<class_1792> FINAL = List.of(
			//Bixbite
			AvisItem.BIXBITE,
			AvisGloveItem.BIXBITE_GLOVE,
			AvisMelee.BIXBITE_CHAKRAM
	);
}
