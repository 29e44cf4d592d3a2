/*
 * Picks a fixed position and rotation offset set for a gun item: get compares the gun by identity
 * against AvisGunItem constants and returns one of six shared Offsets instances.
 */
package falcon.avis;

import falcon.avis.item.AvisGunItem;

public class AvisOffsets {
	/**
	 * Fields are public and non-final, and get hands out the shared static instances, so changing
	 * one alters it for every gun mapped to it.
	 */
	public static class Offsets {
		public float x;
		public float y;
		public float z;
		public float rotX;
		public float rotY;
		public float rotZ;

		public Offsets(float x, float y, float z, float rotX, float rotY, float rotZ) {
			this.x = x;
			this.y = y;
			this.z = z;
			this.rotX = rotX;
			this.rotY = rotY;
			this.rotZ = rotZ;
		}
	}

	public static final Offsets ak = new Offsets(-1.20f, -0.60f, 0.75f, -7, -4, 20);
	public static final Offsets benelli = new Offsets(-1.20f, -0.67f, 0.75f, -7, -4, 20);
	public static final Offsets ar15 = new Offsets(-1.21f, -0.60f, 0.74f, -7, -4, 20);
	public static final Offsets sniper = new Offsets(-1.30f, -0.80f, 0.80f, -7, -4, 20);
	public static final Offsets pdw = new Offsets(-1.30f, -0.80f, 0.90f, -7, -4, 20);
	public static final Offsets crossbow = new Offsets(-1.25f, -0.60f, 0.90f, -7, -4, 20);

	/**
	 * Returns null for any gun not listed, so callers must handle null; SNIPER_RIFLE, SHOTGUN and
	 * AIR_RIFLE all get sniper.
	 */
	public static Offsets get(AvisGunItem gun) {
		if (gun == AvisGunItem.AUTO_SHOTGUN) return benelli;
		else if (gun == AvisGunItem.AK) return ak;
		else if (gun == AvisGunItem.AR15) return ar15;
		else if (gun == AvisGunItem.SNIPER_RIFLE) return sniper;
		else if (gun == AvisGunItem.SHOTGUN) return sniper;
		else if (gun == AvisGunItem.AIR_RIFLE) return sniper;
		else if (gun == AvisGunItem.CROSSBOW) return crossbow;
		else if (gun == AvisGunItem.SILENCED_SMG) return pdw;
		else return null;
	}
}
