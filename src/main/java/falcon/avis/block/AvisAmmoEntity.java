package falcon.avis.block;

import falcon.avis.block.entity.AvisBlockEntities;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * The block entity of a placed ammo box.
 */
public class AvisAmmoEntity extends class_2586 {
	public AvisAmmoEntity(class_2338 pos, class_2680 state) {
		super(AvisBlockEntities.AVIS_AMMO, pos, state);
	}
}
