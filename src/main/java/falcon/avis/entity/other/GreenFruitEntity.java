/*
 * Runs a floating pickup entity. While unowned it falls under its own simple gravity, and the
 * first living player found within 0.75 of its box claims it. It then trails above that player
 * until the player dies or becomes a spectator. Ownership travels through the tracked OWNER_ID
 * integer: method_5773 writes it, and method_5674 turns it back into the owner field wherever the
 * update arrives, with -1 meaning no owner. On the server, each tick also sends a particle to each
 * player in the world.
 */
package falcon.avis.entity.other;

import falcon.avis.AvisSounds;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;

public class GreenFruitEntity extends class_1297 {
	/**
	 * Holds the owner's entity id; method_5693 registers it with -1, meaning unowned.
	 */
	private static final class_2940<Integer> OWNER_ID = class_2945.method_12791(GreenFruitEntity.class, class_2943.field_13327);
	private class_1657 owner;
	private boolean isActive = false;
	public float spin;

	public GreenFruitEntity(class_1299<?> entityType, class_1937 world) {
		super(entityType, world);
		this.owner = null;
		// Turns off built-in gravity; the else branch of method_5773 applies its own fall instead.
		this.method_5875(true);
	}

	@Override
	public void method_5773() {
		super.method_5773();
		if (!this.method_37908().field_9236) {
			// One particle per player, forced on, 0.25 above the entity with a spread of 0.33 on
			// each axis.
			for (class_3222 player : ((class_3218)this.method_37908()).method_18456()) {
				((class_3218)this.method_37908()).method_14166(player, class_2398.field_11211, true, this.method_23317(), this.method_23318() + .25, this.method_23321(), 1, .33, .33, .33, 1);
			}
		}
		// Copying the current position into the previous-position fields each tick means rendering
		// never interpolates from the last tick's spot.
		this.field_6014 = this.method_23317();
		this.field_6036 = this.method_23318();
		this.field_5969 = this.method_23321();

		// picked up by the first living player that touches it
		if (this.field_6012 > 1 && this.owner == null) {
			// Grows the bounding box by 0.75 on every side and keeps only entities for which
			// method_31747 holds.
			List<class_1297> players = this.method_37908().method_8335(null, this.method_5829().method_1014(.75D)).stream().filter(class_1297::method_31747).toList();
			if (!players.isEmpty()) {
				for (class_1297 player : players) {
					if(player.method_5805()) {
						// Writing the tracked id sends the owner to listeners through method_5674;
						// setOwner sets it directly on this side as well.
						this.field_6011.method_12778(OWNER_ID, player.method_5628());
						this.setOwner((class_1657)player);
						this.setActive(true);
						this.method_5783(AvisSounds.GREEN_FRUIT_COLLECT, 100f, 1.0f);
						break;
					}
				}
			}
		}
		// On dropping, the fruit moves down 2.25, the same height it floats above the owner, and
		// the sound plays at pitch 0.5 instead of 1.0.
		if (this.owner != null && (this.owner.method_29504() || this.owner.method_7325())) {
			this.setOwner(null);
			this.field_6011.method_12778(OWNER_ID, -1);
			this.setActive(false);
			this.method_5814(this.method_23317(), this.method_23318() - 2.25, this.method_23321());
			this.method_5783(AvisSounds.GREEN_FRUIT_COLLECT, 100f, .5f);
		}
		if (this.owner != null) {
			// Each tick it covers 65% of the gap. With the fruit at x 0 and the owner at x 10, it
			// moves to 6.5, then 8.775.
			float delta = .65F;
			this.method_5814(
					class_3532.method_16436(delta, this.method_23317(), this.owner.method_23317()),
					class_3532.method_16436(delta, this.method_23318(), this.owner.method_23318() + 2.25),
					class_3532.method_16436(delta, this.method_23321(), this.owner.method_23321())
			);
			this.field_6014 = this.method_23317();
			this.field_6036 = this.method_23318();
			this.field_5969 = this.method_23321();
		} else {
			// Manual fall: from rest, the velocity becomes -0.03, the entity moves, and the
			// velocity is damped to -0.0276 before the next tick.
			this.method_18799(this.method_18798().method_1031(0, -.03, 0));
			this.method_5784(class_1313.field_6308, this.method_18798());
			this.method_18799(this.method_18798().method_1021(.92));
		}
	}

	/**
	 * The empty body discards any position passed to this method, so the position comes only from
	 * this entity's own tick logic.
	 */
	public void method_5759(double x, double y, double z, float yaw, float pitch, int interpolationSteps, boolean interpolate) {
	}

	/**
	 * Set to true on pickup and false on drop.
	 */
	public void setActive(boolean value) {
		this.isActive = value;
	}

	public void setOwner(class_1657 owner) {
		this.owner = owner;
	}

	public class_1657 getOwner() {
		return this.owner;
	}

	@Override
	public void method_5674(class_2940<?> data) {
		if (OWNER_ID.equals(data)) {
			int id = this.field_6011.method_12789(OWNER_ID);
			// An id of -1 clears the owner; any other id is looked up in the world and cast to
			// class_1657.
			this.owner = id == -1 ? null : (class_1657)this.method_37908().method_8469(id);
		}
		super.method_5674(data);
	}

	protected void method_5693() {
		this.field_6011.method_12784(OWNER_ID, -1);
	}

	/**
	 * Nothing is read from or written to NBT, so the owner and the active flag are not kept in
	 * saved data.
	 */
	protected void method_5749(class_2487 nbt) {
	}

	protected void method_5652(class_2487 nbt) {
	}
}
