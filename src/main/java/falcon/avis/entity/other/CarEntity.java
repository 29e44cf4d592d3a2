package falcon.avis.entity.other;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

/*
 * A drivable car. The ids pick the body the renderer draws: 0 sedan, 1 wagon, 2 muscle car,
 * 3 old electric car, 4 sedan2. A player gets in by using the car and drives it with the movement
 * keys: forward speeds up (or brakes while rolling back), back brakes and then reverses, left and
 * right steer the front wheels and turn the car as fast as it rolls. Headlights (switched by the
 * driver's flashlight), the reverse lights and the body are synced to clients.
 */
public class CarEntity extends class_1297 {
	private static final class_2940<Integer> CAR_ID = class_2945.method_12791(CarEntity.class, class_2943.field_13327);
	private static final class_2940<Boolean> HEADLIGHTS = class_2945.method_12791(CarEntity.class, class_2943.field_13323);
	private static final class_2940<Boolean> REVERSING = class_2945.method_12791(CarEntity.class, class_2943.field_13323);

	private static final float MAX_SPEED = 0.8F;
	private static final float MAX_REVERSE_SPEED = 0.25F;
	private static final float ACCELERATION = 0.02F;
	private static final float BRAKING = 0.05F;
	private static final float ROLLING_FRICTION = 0.95F;
	private static final float MAX_WHEEL_TURN = 30.0F;
	private static final float MAX_TURN_RATE = 4.0F;

	// client render state, eased towards the body's rotation by CarEntityRenderer and the car models
	public float targetRenderYaw;
	public float targetRenderPitch;
	public float wheelSpin;
	public float wheelTurn;

	// blocks per tick along the body's heading, negative when reversing
	public float currentSpeed;

	public CarEntity(int carId, class_1299<?> type, class_1937 world) {
		super(type, world);
		this.field_6011.method_12778(CAR_ID, carId);
	}

	public int getCarId() {
		return this.field_6011.method_12789(CAR_ID);
	}

	public boolean areHeadlightsOn() {
		return this.field_6011.method_12789(HEADLIGHTS);
	}

	public void setHeadlights(boolean on) {
		this.field_6011.method_12778(HEADLIGHTS, on);
	}

	public boolean isReversing() {
		return this.field_6011.method_12789(REVERSING);
	}

	@Override
	protected void method_5693() {
		this.field_6011.method_12784(CAR_ID, 0);
		this.field_6011.method_12784(HEADLIGHTS, false);
		this.field_6011.method_12784(REVERSING, false);
	}

	@Override
	public class_1269 method_5688(class_1657 player, class_1268 hand) {
		if (this.method_5765()) {
			return class_1269.field_5811;
		}
		if (!this.method_37908().field_9236) {
			return player.method_5804(this) ? class_1269.field_5812 : class_1269.field_5811;
		}
		return class_1269.field_5812;
	}

	@Override
	public boolean method_5863() {
		return !this.method_31481();
	}

	@Override
	public void method_5773() {
		super.method_5773();

		float forward = 0.0F;
		float sideways = 0.0F;
		if (this.method_31483() instanceof class_1309 driver) {
			forward = driver.field_6250;
			sideways = driver.field_6212;
		}
		this.drive(forward, sideways);

		// clients keep the speed and wheel angle for drawing; the server moves the car and syncs it
		if (this.method_37908().field_9236) {
			return;
		}
		this.method_36456(this.method_36454() - Math.signum(sideways) * MAX_TURN_RATE * (this.currentSpeed / MAX_SPEED));
		this.field_6011.method_12778(REVERSING, this.currentSpeed < 0.0F);

		double yawRadians = Math.toRadians(this.method_36454());
		double verticalVelocity = this.method_24828() || this.method_5740() ? 0.0 : this.method_18798().field_1351 - 0.08;
		this.method_18799(new class_243(-Math.sin(yawRadians) * this.currentSpeed, verticalVelocity, Math.cos(yawRadians) * this.currentSpeed));
		this.method_5784(class_1313.field_6308, this.method_18798());
	}

	private void drive(float forward, float sideways) {
		if (forward > 0.0F) {
			this.currentSpeed = this.currentSpeed < 0.0F ? Math.min(this.currentSpeed + BRAKING, 0.0F) : Math.min(this.currentSpeed + ACCELERATION, MAX_SPEED);
		} else if (forward < 0.0F) {
			this.currentSpeed = this.currentSpeed > 0.0F ? Math.max(this.currentSpeed - BRAKING, 0.0F) : Math.max(this.currentSpeed - ACCELERATION, -MAX_REVERSE_SPEED);
		} else {
			this.currentSpeed *= ROLLING_FRICTION;
			if (Math.abs(this.currentSpeed) < 0.005F) {
				this.currentSpeed = 0.0F;
			}
		}

		// positive sideways input is left: the wheels point left and the car turns left (its yaw falls, see method_5773)
		this.wheelTurn = -Math.signum(sideways) * MAX_WHEEL_TURN;
	}

	@Override
	protected void method_5749(class_2487 nbt) {
		this.setHeadlights(nbt.method_10577("headlights"));
		this.field_6011.method_12778(REVERSING, nbt.method_10577("reversing"));
		this.currentSpeed = nbt.method_10583("speed");
	}

	@Override
	protected void method_5652(class_2487 nbt) {
		nbt.method_10556("headlights", this.areHeadlightsOn());
		nbt.method_10556("reversing", this.isReversing());
		nbt.method_10548("speed", this.currentSpeed);
	}
}
