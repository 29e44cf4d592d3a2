/*
 * Makes a BoarEntity stand still and dig, then drop a truffle item in front of its head. timer is
 * the shared state: it is 21 while idle so method_6264 may pass, method_6269 resets it to 0, each
 * method_6268 call advances it, and method_6266 ends the goal at DIG_DURATION, after which
 * method_6270 restores 21. Starting also needs the boar to stand on class_2246.field_10219 and not
 * already be digging, a class_3218 world, a passing random roll, and fewer than nine truffle items
 * nearby.
 */
package falcon.avis.entity.ai;

import falcon.avis.entity.nature.BoarEntity;
import falcon.avis.item.AvisFoodItem;

import java.util.EnumSet;

import net.minecraft.class_1308;
import net.minecraft.class_1352;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;

public class TruffleGoal extends class_1352 {
	private final class_1308 mob;
	private int timer = 21;
	private static final int DIG_DURATION = 20; //how many ticks the boar keeps digging
	private static final double RANDOM_CHANCE = 0.0025; //per-tick chance that the boar starts digging

	private final BoarEntity entity;
	/**
	 * The cast means only a BoarEntity may be passed; any other mob throws ClassCastException
	 * here.
	 */
	public TruffleGoal(class_1308 mob) {
		this.mob = mob;
		this.entity = (BoarEntity)mob;
		// Claims both control flags, so goals needing either cannot run alongside the dig.
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
	}

	@Override
	public boolean method_6264() {
		if (!this.entity.method_25936().method_27852(class_2246.field_10219)) {
			return false;
		}
		if (this.entity.isDigging()) return false;
		// Only the idle value 21 passes; 0 to 20 means a dig is under way.
		if(this.timer <= 20) return false;
		if(!(this.mob.method_37908() instanceof class_3218)) return false;
		if(this.mob.method_6051().method_43058() > RANDOM_CHANCE) return false;
		
		// Counts item entities holding TRUFFLE in the mob's box grown by 10, so drops stop piling
		// up once nine lie nearby.
		int truffleCount = this.mob.method_37908().method_8390(class_1542.class, this.mob.method_5829().method_1014(10.0), (item) -> item.method_6983().method_31574(AvisFoodItem.TRUFFLE)).size();
		
		return truffleCount < 9;
	}

	@Override
	public void method_6269() {
		this.timer = 0;
		this.mob.method_5942().method_6340();
		// The digging flag also blocks a restart through the isDigging check until method_6270
		// clears it.
		this.entity.setDigging(true);
	}
	
	@Override
	public boolean method_6266() {
		return this.timer < DIG_DURATION;
	}
	
	@Override
	public void method_6268() {
		// Stopping navigation and zeroing velocity on every call keeps the boar in place for the
		// whole dig.
		this.mob.method_5942().method_6340();
		this.mob.method_18799(class_243.field_1353);
		this.mob.field_6037 = true;

		// Sounds and the drop happen only with a player within 22 blocks (484 squared); with none
		// nearby, timer still advances and the dig ends with no truffle.
		if (this.mob.method_37908().method_18456().stream().anyMatch(player -> player.method_5858(this.mob) <= 22 * 22)) {
			if(this.timer == 5) {
				this.mob.method_5783(class_3417.field_14573, 0.5F, 0.65F);
			}
			if(this.timer == 10) {
				this.mob.method_5783(class_3417.field_14573, 0.5F, 0.55F);
			}
			// 19 is the last value method_6268 sees, since method_6266 fails once timer reaches
			// 20.
			if (this.timer == 19) {
				this.mob.method_5783(class_3417.field_14573, 0.5F, 0.675F);
				class_1937 world = this.mob.method_37908();
		        if (!world.field_9236) {
		        	class_1799 itemStack = new class_1799(AvisFoodItem.TRUFFLE);
		        	
		        	// Calculate offset position in front of boar's head
			        float yaw = this.mob.field_6241;
			        double rad = Math.toRadians(yaw);
			        double dx = -Math.sin(rad) * 0.5;
			        // Places the drop 0.5 block along the head yaw: yaw 0 gives dx 0 and dz 0.5,
			        // and yaw 90 gives dx -0.5 and dz about 0.
			        double dz = Math.cos(rad) * 0.5;
			        
			        // Lifted by method_5751 above the boar's position.
			        class_243 headPos = this.mob.method_19538().method_1031(dx, this.mob.method_5751(), dz);
			        
	                class_1542 itemEntity = new class_1542(world, headPos.field_1352, headPos.field_1351, headPos.field_1350, itemStack);
	                world.method_8649(itemEntity);
		        }
			}
		}
		this.timer++;
	}
	
	public void method_6270() {
		super.method_6270();
		this.entity.setDigging(false);
		this.timer = 21;
	}
}
