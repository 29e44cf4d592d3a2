/*
 * Sets how far retaliation follows based on what the last attacker held. method_6326 reports 15
 * when the attacker's method_6047 stack is the silenced pistol, air rifle or crossbow, and 40
 * otherwise. The value is refreshed in method_6264 before the superclass check runs.
 */
package falcon.avis.entity.ai;

import falcon.avis.item.AvisGunItem;

import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1399;
import net.minecraft.class_1799;

public class FarRevengeGoal extends class_1399 {

    private double followRange = 40.0;

    public FarRevengeGoal(class_1314 mob, Class<?>... noRevengeTypes) {
        super(mob, noRevengeTypes);
    }

    @Override
    public boolean method_6264() {
        class_1309 attacker = this.field_6660.method_6065();
        // With no attacker the field keeps whatever value the previous check stored.
        if(attacker != null) {
            class_1799 weapon = attacker.method_6047();
            if(weapon.method_31574(AvisGunItem.SILENCED_PISTOL) || weapon.method_31574(AvisGunItem.AIR_RIFLE) || weapon.method_31574(AvisGunItem.CROSSBOW)) {
                this.followRange = 15.0;
            } else {
                this.followRange = 40.0;
            }
        }
        return super.method_6264();
    }

    @Override
    public double method_6326() {
        return followRange;
    }
}
