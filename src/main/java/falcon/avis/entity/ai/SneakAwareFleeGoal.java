/*
 * Flee goal whose trigger distance depends on how each nearby entity moves: method_5715 entities
 * must come within sneakFleeDistance, method_5624 ones within normalFleeDistance, and others
 * within walkFleeDistance. method_6264 replaces the inherited search with this per-entity check
 * and stores the nearest match in field_6390. It then picks a point away from that entity with
 * class_5532.method_31511 and stores a path there in field_6387. The rest of the behaviour comes
 * from class_1338.
 */
package falcon.avis.entity.ai;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1338;
import net.minecraft.class_243;
import net.minecraft.class_5532;

public class SneakAwareFleeGoal<T extends class_1309> extends class_1338<T> {
	   private final float normalFleeDistance;
	   private final float sneakFleeDistance;
	   private final float walkFleeDistance;

	public SneakAwareFleeGoal(class_1314 mob, Class<T> fleeFromType, float normalDistance, float walkDistance, float sneakDistance, double slowSpeed, double fastSpeed) {
		super(mob, fleeFromType, normalDistance, slowSpeed, fastSpeed);
		this.normalFleeDistance = normalDistance;
        this.sneakFleeDistance = sneakDistance;
        this.walkFleeDistance = walkDistance;
	}
	   
	   public boolean method_6264() {
        // The search box is sized by normalFleeDistance, so entities beyond it are not considered
        // whatever the sneak or walk distance is; candidates must also pass both field_6388 and
        // field_6393.
        List<T> list = this.field_6391.method_37908().method_8390(this.field_6392,
            this.field_6391.method_5829().method_1009((double)this.normalFleeDistance, 3.0, (double)this.normalFleeDistance),
            livingEntity -> field_6388.test(livingEntity) && field_6393.test(livingEntity));
        T closest = null;
        double closestDistanceSq = Double.MAX_VALUE;
        for (T entity : list) {
            // Example with normal 10, walk 6, sneak 3: a sneaking entity 4 blocks away has distSq
            // 16 > 9 and is ignored, while a walking one at 4 blocks qualifies.
            double maxDistance = entity.method_5715() ? this.sneakFleeDistance : (entity.method_5624() ? (double)this.normalFleeDistance : this.walkFleeDistance);
            double distSq = this.field_6391.method_5858(entity);
            if (distSq <= maxDistance * maxDistance && distSq < closestDistanceSq) {
                closest = (T) entity;
                closestDistanceSq = distSq;
            }
        }

        this.field_6390 = closest;
        if (this.field_6390 == null) {
            return false;
        }
        class_243 fleePos = class_5532.method_31511(this.field_6391, 16, 7, this.field_6390.method_19538());
        if (fleePos == null) {
            return false;
        }
        // Rejects a flee point that would leave the mob nearer the threat than it is now.
        if (this.field_6390.method_5707(fleePos) < this.field_6390.method_5858(this.field_6391)) {
            return false;
        }
        // Start succeeds only if a path to the flee point could be built.
        this.field_6387 = this.field_6394.method_6352(fleePos.field_1352, fleePos.field_1351, fleePos.field_1350, 0);
        return this.field_6387 != null;

    }

}
