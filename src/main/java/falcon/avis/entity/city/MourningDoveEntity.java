/*
 * A bird built on AvisBirdEntity that swaps in a class_1331 built with 10 and false, returns a
 * value jittered around 1.0 from method_6017, and picks one of two ambient sounds at random.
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

public class MourningDoveEntity extends AvisBirdEntity {
    public MourningDoveEntity(class_1299<? extends class_1429> entityType, class_1937 world) {
        super(entityType, world);
        method_49477(1.5f);
        this.field_6207 = new class_1331(this, 10, false);
    }

    @Override
    public float method_6017() {
        // Two separate draws are subtracted, so equal draws give exactly 1.0; draws of 0.8 and 0.2
        // give 0.6 * 0.075 + 1 = 1.045.
        return (this.field_5974.method_43057() - this.field_5974.method_43057()) * 0.075F + 1.0F;
    }

    @Override
    protected @Nullable class_3414 getAmbientSound2() {
        // The boolean from method_43056() chooses between the two sounds.
        return this.field_5974.method_43056() ? AvisSounds.MOURNING_DOVE_AMBIENT_1 :  AvisSounds.MOURNING_DOVE_AMBIENT_2;
    }
}
