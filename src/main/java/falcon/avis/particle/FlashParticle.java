/*
 * Draws a one-shot muzzle-flash quad for gunfire that is tied to a shooter instead of resting at a
 * fixed point. The Factory reads the spawn call's velocity values to choose a constructor. One
 * constructor is tied to the local player and picks a per-gun screen offset and a FOV-scaled size.
 * The other starts at given coordinates and follows another player. Each method_3074 call first
 * re-reads the tracked player's position, then either builds a view-locked quad in front of the
 * camera or hands a position from getCameraOffsetPos to buildGeometryDefault. Both constructors
 * set field_3847 to 1, so the flash ends on the first method_3070 call.
 */
package falcon.avis.particle;

import falcon.avis.AvisUtil;
import falcon.avis.item.AvisFlareGun;
import falcon.avis.item.AvisGunItem;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_238;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.minecraft.class_746;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class FlashParticle extends class_4003 {

	/**
	 * Set by the first constructor, and by the second only when isFromClient is true; while
	 * non-null, method_3074 moves the particle to this player's blended eye position every frame.
	 */
	private class_746 player = null;

	/**
	 * Camera-space placement used only by the first-person branch: x along right and y along up
	 * (both scaled by fovScale), z along forward. This default stays when the held item matches
	 * none of the guns checked in the first constructor.
	 */
	Vector3f screenOffset = new Vector3f(0.8f, -0.5f, 1.0f);

	private final boolean isFromClient;
	private final boolean isFirstPerson;
	/**
	 * Assigned only by the second constructor; getCameraOffsetPos reads its pitch and yaw whenever
	 * isFromClient is false.
	 */
	private class_1657 otherPlayer;

	FlashParticle(class_638 world, class_746 player, boolean isFromClient, boolean isFirstPerson) {
		super(world, player.method_23317(), player.method_23320(), player.method_23321(), 0, 0, 0);
		this.isFromClient = isFromClient;
		this.isFirstPerson = isFirstPerson;

		this.player = player;

		this.field_3847 = 1;
		this.field_3852 = 0;
		this.field_3869 = 0;
		this.field_3850 = 0;
		this.field_3844 = 0.0f;
		this.field_3862 = false;

		float baseScale = 0.625f + player.method_6051().method_43057() * 0.4f;
		float fov = (float) client.field_1690.method_41808().method_41753();
        // The setting is treated as an angle in degrees; at 70, fovFactor is tan(35°)/tan(55°) ≈
        // 0.7002/1.4281 ≈ 0.49, so a baseScale of 0.825 gives field_17867 ≈ 0.40, while at 110 the
        // factor is exactly 1.
        float fovFactor = (float) (Math.tan(Math.toRadians(fov / 2)) / Math.tan(Math.toRadians(55f)));
		this.field_17867 = baseScale * fovFactor;

		this.method_3067(new class_238(0, 0, 0, 0, 0, 0));
		this.initPos = player.method_19538();

		// The held item is compared by identity with each registered gun; the items differ, so at
		// most one branch replaces screenOffset, and the flare gun comes from AvisFlareGun rather
		// than AvisGunItem.
		class_1792 item = player.method_6047().method_7909();
		if (item == AvisGunItem.AK)
			this.screenOffset = new Vector3f(0.65f, -0.4f, 1f);
		if (item == AvisGunItem.AR15)
			this.screenOffset = new Vector3f(0.55f, -0.3f, 1f);
		if (item == AvisGunItem.SHOTGUN)
			this.screenOffset = new Vector3f(0.7f, -0.4f, 1f);
		if (item == AvisGunItem.AUTO_SHOTGUN)
			this.screenOffset = new Vector3f(0.55f, -0.3f, 1f);
		if (item == AvisGunItem.SNIPER_RIFLE)
			this.screenOffset = new Vector3f(0.55f, -0.4f, 1f);
		if (item == AvisGunItem.REVOLVER)
			this.screenOffset = new Vector3f(0.95f, -0.4f, 1f);
		if (item == AvisGunItem.GLOCK)
			this.screenOffset = new Vector3f(1.15f, -0.6f, 1f);
		if (item == AvisGunItem.SILENCED_PISTOL)
			this.screenOffset = new Vector3f(0.7f, -0.4f, 1f);
		if (item == AvisGunItem.M1911)
			this.screenOffset = new Vector3f(1.1f, -0.5f, 1f);

		if (item == AvisFlareGun.FLARE_GUN)
			this.screenOffset = new Vector3f(0.8f, -0.55f, 1f);

		// Copies the current coordinates into field_3858, field_3838 and field_3856 so both sets
		// of coordinates start out equal.
		this.field_3858 = this.field_3874;
		this.field_3838 = this.field_3854;
		this.field_3856 = this.field_3871;
	}

	FlashParticle(class_638 world, double x, double y, double z, boolean isFromClient, boolean isFirstPerson, class_1657 otherPlayer) {
		super(world, x, y, z, 0, 0, 0);

		// The local player is fetched only for a client-owned flash, so for other shooters the
		// player-follow step in method_3074 stays off.
		if(isFromClient)
			this.player = class_310.method_1551().field_1724;

		this.isFromClient = isFromClient;
		this.isFirstPerson = isFirstPerson;
		this.otherPlayer = otherPlayer;

		this.field_3847 = 1;
		this.field_3852 = 0;
		this.field_3869 = 0;
		this.field_3850 = 0;
		this.field_3844 = 0.0f;
		this.field_3862 = false;

		// A random size smaller than the first-person one and not adjusted for FOV.
		this.field_17867 = 0.5F + world.method_8409().method_43057() * 0.15F;

		this.method_3067(new class_238(0, 0, 0, 0, 0, 0));

		// Sets the spawn coordinates again after super; method_3074 overwrites them every frame
		// once there is a player to follow.
		this.field_3874 = x;
		this.field_3854 = y;
		this.field_3871 = z;
	}

	public class_3999 method_18122() {
		return class_3999.field_17829;
	}

	// Always fully lit
	public int method_3068(float tint) {
		return 15728880;
	}

	public void method_3070() {
		// Counts field_3866 up and calls method_3085 once it reaches field_3847; both constructors
		// set that to 1, so the first call ends the particle.
		field_3866++;
		if (field_3866 >= field_3847) {
			method_3085();
		}
	}

	/**
	 * Field initializers run before either constructor body, so the constructors and method_3074
	 * can already read the options through this.
	 */
	class_310 client = class_310.method_1551();

	@Override
	public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
	    // Follows the other shooter's eye position, blending previous and current coordinates by
	    // tickDelta; the player block below runs afterwards, so when both are set the local player
	    // wins.
	    if (!isFromClient && otherPlayer != null) {
	        field_3874 = class_3532.method_16436(tickDelta, otherPlayer.field_6014, otherPlayer.method_23317());
	        field_3854 = class_3532.method_16436(tickDelta, otherPlayer.field_6036 + otherPlayer.method_5751(), otherPlayer.method_23318() + otherPlayer.method_18381(otherPlayer.method_18376()));
	        field_3871 = class_3532.method_16436(tickDelta, otherPlayer.field_5969, otherPlayer.method_23321());
	    }

		if (player != null) {
			field_3874 = class_3532.method_16436(tickDelta, player.field_6014, player.method_23317());
			field_3854 = class_3532.method_16436(tickDelta, player.field_6036 + player.method_5751(), player.method_23318() + player.method_18381(player.method_18376()));
			field_3871 = class_3532.method_16436(tickDelta, player.field_5969, player.method_23321());
		}

		if (isFromClient) {
			// When method_31034 is false, nothing first-person is drawn: the default quad appears
			// only if method_31035 is true, and the call returns either way.
			if (!this.client.field_1690.method_31044().method_31034()) {
				if (this.client.field_1690.method_31044().method_31035()) {
					buildGeometryDefault(vertexConsumer, getCameraOffsetPos(camera, tickDelta), camera.method_23767(), tickDelta);
				}
				return;
			}
			// A third-person flash from the local player draws nothing while method_31034 holds.
			if (!this.isFirstPerson) return;

			// Сначала рассчитываем позицию перед игроком
			float yawRad = (float) Math.toRadians(-camera.method_19330());
			// Pitch is kept within ±89.01° so forward is never exactly vertical, and so never
			// parallel to the fixed up vector used next.
			float pitchRad = (float) Math.toRadians(-class_3532.method_15363(camera.method_19329(), -89.01f, 89.01f));

			// With yaw and pitch both 0, forward is (0, 0, 1).
			class_243 forward = new class_243(
					Math.sin(yawRad) * Math.cos(pitchRad),
					Math.sin(pitchRad),
					Math.cos(yawRad) * Math.cos(pitchRad)
			);

			class_243 up = new class_243(0, 1, 0);
			class_243 right = forward.method_1036(up).method_1029();
			// up is rebuilt from right and forward so the three axes follow the camera's tilt
			// instead of staying world-vertical.
			up = right.method_1036(forward).method_1029();

			float baseFov = 110f;
			int currentFov = client.field_1690.method_41808().method_41753();
			// This is the same ratio as in the constructor: 1 at 110 and about 0.49 at 70, so the
			// sideways and vertical offsets shrink in a narrower view while the forward distance
			// stays fixed. Dividing by 2.0 keeps the half degree of an odd setting.
			float fovScale = (float) (Math.tan(Math.toRadians(currentFov / 2.0)) / Math.tan(Math.toRadians(baseFov / 2.0)));

			class_243 offset = forward.method_1021(screenOffset.z)
					.method_1019(right.method_1021(screenOffset.x * fovScale))
					.method_1019(up.method_1021(screenOffset.y * fovScale));

			// Only the z component is non-zero, so recoil moves the flash along forward alone: a
			// viewmodelRecoil of 2 gives -0.1, pulling it 0.1 toward the camera.
			class_243 recoilOffset = new class_243(0, 0, AvisUtil.viewmodelRecoil * -0.05f);
			class_243 finalOffset = forward.method_1021(recoilOffset.field_1350)
					.method_1019(right.method_1021((float) recoilOffset.field_1352))
					.method_1019(up.method_1021((float) recoilOffset.field_1351));

			offset = offset.method_1019(finalOffset);

			// Затем позиция игрока
			double lerpedX = class_3532.method_16436(tickDelta, player.field_6014, player.method_23317());
            double lerpedY = class_3532.method_16436(tickDelta, player.field_6036 + player.method_5751(), player.method_23318() + player.method_18381(player.method_18376()));
            double lerpedZ = class_3532.method_16436(tickDelta, player.field_5969, player.method_23321());

			class_243 camPos = camera.method_19326();
			// Subtracting the camera position makes the vertices camera-relative, which is the
			// form the vertex calls below receive.
			float x = (float) (lerpedX - camPos.method_10216() + offset.field_1352);
			float y = (float) (lerpedY - camPos.method_10214() + offset.field_1351);
			float z = (float) (lerpedZ - camPos.method_10215() + offset.field_1350);

			Quaternionf quaternionf = camera.method_23767();
			// The camera rotation is copied before the roll is applied, leaving the camera's own
			// quaternion untouched.
			if (this.field_3839 != 0.0F) {
				quaternionf = new Quaternionf(quaternionf);
				quaternionf.rotateZ(class_3532.method_16439(tickDelta, this.field_3857, this.field_3839));
			}

			// Corners of a unit square are rotated to face the camera, scaled by method_18132 and
			// moved to x, y, z; their order matters because each corner is paired with a fixed UV
			// corner below.
			Vector3f[] vector3fs = new Vector3f[]{new Vector3f(-1.0F, -1.0F, 0.0F), new Vector3f(-1.0F, 1.0F, 0.0F), new Vector3f(1.0F, 1.0F, 0.0F), new Vector3f(1.0F, -1.0F, 0.0F)};
			float size = this.method_18132(tickDelta);

			for (int k = 0; k < 4; ++k) {
				Vector3f vector3f = vector3fs[k];
				vector3f.rotate(quaternionf);
				vector3f.mul(size);
				vector3f.add(x, y, z);
			}

			float uMin = this.method_18133();
			float uMax = this.method_18134();
			float vMin = this.method_18135();
			float vMax = this.method_18136();
			int light = this.method_3068(tickDelta);
			// Corner (-1,-1) takes (uMax, vMax) and (1,1) takes (uMin, vMin), which sets how the
			// sprite is laid across the quad.
			vertexConsumer.method_22912(vector3fs[0].x(), vector3fs[0].y(), vector3fs[0].z()).method_22913(uMax, vMax).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
			vertexConsumer.method_22912(vector3fs[1].x(), vector3fs[1].y(), vector3fs[1].z()).method_22913(uMax, vMin).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
			vertexConsumer.method_22912(vector3fs[2].x(), vector3fs[2].y(), vector3fs[2].z()).method_22913(uMin, vMin).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
			vertexConsumer.method_22912(vector3fs[3].x(), vector3fs[3].y(), vector3fs[3].z()).method_22913(uMin, vMax).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
		} else {
			buildGeometryDefault(vertexConsumer, getCameraOffsetPos(camera, tickDelta), camera.method_23767(), tickDelta);
		}
	}

	/**
	 * Builds the same quad as the first-person path, except that its position is the particle's
	 * own coordinates measured from pos instead of from the camera.
	 */
	private void buildGeometryDefault(class_4588 vertexConsumer, class_243 pos, Quaternionf quaternion, float tickDelta) {
		float x = (float) (this.field_3874 - pos.method_10216());
		float y = (float) (this.field_3854 - pos.method_10214());
		float z = (float) (this.field_3871 - pos.method_10215());

		if (this.field_3839 != 0.0F) {
			quaternion.rotateZ(class_3532.method_16439(tickDelta, this.field_3857, this.field_3839));
		}

		Vector3f[] vertices = new Vector3f[]{new Vector3f(-1.0F, -1.0F, 0.0F), new Vector3f(-1.0F, 1.0F, 0.0F), new Vector3f(1.0F, 1.0F, 0.0F), new Vector3f(1.0F, -1.0F, 0.0F)};
		float scaleMultiplier = this.method_18132(tickDelta);
		for (int i = 0; i < 4; ++i) {
			Vector3f vertex = vertices[i];
			vertex.rotate(quaternion);
			vertex.mul(scaleMultiplier);
			vertex.add(x, y, z);
		}

		float minU = this.method_18133();
		float maxU = this.method_18134();
		float minV = this.method_18135();
		float maxV = this.method_18136();
		int light = this.method_3068(tickDelta);
		vertexConsumer.method_22912(vertices[0].x(), vertices[0].y(), vertices[0].z()).method_22913(maxU, maxV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
		vertexConsumer.method_22912(vertices[1].x(), vertices[1].y(), vertices[1].z()).method_22913(maxU, minV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
		vertexConsumer.method_22912(vertices[2].x(), vertices[2].y(), vertices[2].z()).method_22913(minU, minV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
		vertexConsumer.method_22912(vertices[3].x(), vertices[3].y(), vertices[3].z()).method_22913(minU, maxV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
	}

	/**
	 * Right, up and look distances: the first is used for the local client's flash and the second
	 * for another player's; getCameraOffsetPos picks one by isFromClient.
	 */
	class_243 clientGunOffset = new class_243(0.1f, 0.125, 2.0);
	class_243 otherGunOffset = new class_243(-0.2f, 0.2, -1.4f);
	/**
	 * Set only by the first constructor, to the player's method_19538 at spawn.
	 */
	public class_243 initPos;

	/**
	 * Returns the camera position plus gunOffset in axes built from the chosen pitch and yaw.
	 * buildGeometryDefault subtracts this from the particle position, so the quad shifts by minus
	 * the offset: otherGunOffset's -1.4 look component puts the flash 1.4 units ahead along that
	 * player's look.
	 */
	public class_243 getCameraOffsetPos(class_4184 camera, float tickDelta) {
	    class_243 camPos = camera.method_19326();

	    float pitch;
	    float yaw;
	    class_243 gunOffset;

	    if (isFromClient) {
	        pitch = camera.method_19329();
	        yaw = camera.method_19330();
	        gunOffset = clientGunOffset;
	    } else {
	        // Another player's angles are blended from previous and current values by tickDelta so
	        // the flash tracks smoothly between ticks.
	        pitch = class_3532.method_16439(tickDelta, otherPlayer.field_6004, otherPlayer.method_36455());
	        yaw = class_3532.method_16439(tickDelta, otherPlayer.field_5982, otherPlayer.method_36454());
	        gunOffset = otherGunOffset;
	    }

	    class_243 look = class_243.method_1030(pitch, yaw);
	    class_243 up = new class_243(0, 1, 0);
	    class_243 right = look.method_1036(up).method_1029();
	    up = right.method_1036(look).method_1029();

	    class_243 offset = right.method_1021(gunOffset.field_1352)
	            .method_1019(up.method_1021(gunOffset.field_1351))
	            .method_1019(look.method_1021(gunOffset.field_1350));

	    return camPos.method_1019(offset);
	}

	public static class Factory implements class_707<class_2400> {
		private final class_4002 spriteProvider;

		public Factory(class_4002 spriteProvider) {
			this.spriteProvider = spriteProvider;
		}

		@Override
		public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
			class_746 player = class_310.method_1551().field_1724;
			// Without a local player, no particle is created.
			if (player == null) return null;

			// velocityZ carries the shooter's entity id, velocityY == -1 marks a third-person flash
			boolean isFromClient = velocityZ == player.method_5628();
			var thirdperson = velocityY == -1;

			FlashParticle particle;
			if(thirdperson) {
				var otherEntity = class_310.method_1551().field_1687.method_8469((int) velocityZ);
				// The id must resolve to a class_1657 in field_1687; otherwise the spawn is
				// dropped.
				if(!(otherEntity instanceof class_1657 playerEntity)) return null;
				particle = new FlashParticle(world, x, y, z, isFromClient, false, playerEntity);
			} else {
				// The non-third-person branch always follows the local player and marks the flash
				// first-person.
				particle = new FlashParticle(world, player, isFromClient, true);
			}
			particle.method_18140(this.spriteProvider);
			return particle;
		}
	}
}
