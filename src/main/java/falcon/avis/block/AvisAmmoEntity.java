package falcon.avis.block;

import falcon.avis.block.entity.AvisBlockEntities;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * Keeps the rounds left in a placed ammo box, so breaking it gives back the box with the same amount.
 */
public class AvisAmmoEntity extends class_2586 {
	private int ammo = -1;

	public AvisAmmoEntity(class_2338 pos, class_2680 state) {
		super(AvisBlockEntities.AVIS_AMMO, pos, state);
	}

	public int getAmmo() {
		return ammo;
	}

	public void setAmmo(int ammo) {
		this.ammo = ammo;
		method_5431();
	}

	@Override
	public void method_11014(class_2487 nbt) {
		super.method_11014(nbt);
		if (nbt.method_10545("ammo")) {
			ammo = nbt.method_10550("ammo");
		}
	}

	@Override
	protected void method_11007(class_2487 nbt) {
		super.method_11007(nbt);
		nbt.method_10569("ammo", ammo);
	}
}
