/*
 * Downy woodpecker kind of AvisBirdEntity whose constructor sets method_49477 to 1.5 and installs
 * a class_1331 built with 10 and false in field_6207. getAmbientSound2 chooses between two ambient
 * sounds.
 */
package falcon.avis.entity.city;

import falcon.avis.AvisSounds;
import falcon.avis.entity.AvisBirdEntity;

import net.minecraft.class_1299;
import net.minecraft.class_1331;
import net.minecraft.class_1429;
import net.minecraft.class_1937;
import net.minecraft.class_3414;

import org.jetbrains.annotations.Nullable;

public class DownyWoodpeckerEntity extends AvisBirdEntity {

	public DownyWoodpeckerEntity(class_1299<? extends class_1429> entityType, class_1937 world) {
		super(entityType, world);
		this.method_49477(1.5F);
		this.field_6207 = new class_1331(this, 10, false);
	}
	
	@Override
    @Nullable
    protected class_3414 getAmbientSound2() {
        // A method_43056 roll picks sound 2 when true and sound 1 otherwise.
        return this.field_5974.method_43056() ? AvisSounds.DOWNY_WOODPECKER_AMBIENT_2 : AvisSounds.DOWNY_WOODPECKER_AMBIENT_1;
    }
    
	
}
