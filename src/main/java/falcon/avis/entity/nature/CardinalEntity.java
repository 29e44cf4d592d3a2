/*
 * Defines a cardinal on AvisBirdEntity with a rare Boolean VARIANT stored in field_6011 and saved
 * to NBT under "variant". method_5943 rolls the flag at spawn, and getAmbientSound2 picks one of
 * two AvisSounds at random.
 */
package falcon.avis.entity.nature;

import falcon.avis.AvisSounds;
import falcon.avis.entity.AvisBirdEntity;

import net.minecraft.class_1266;
import net.minecraft.class_1299;
import net.minecraft.class_1315;
import net.minecraft.class_1331;
import net.minecraft.class_1429;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3414;
import net.minecraft.class_3730;
import net.minecraft.class_5425;

import org.jetbrains.annotations.Nullable;

public class CardinalEntity extends AvisBirdEntity {
  public CardinalEntity(class_1299<? extends class_1429> entityType, class_1937 world) {
    super(entityType, world);
    this.method_49477(1.5f);
    // Set after super(...), so this class_1331 with 10 and false replaces any value the superclass
    // constructor put in field_6207.
    this.field_6207 = new class_1331(this, 10, false);
  }

  public static final class_2940<Boolean> VARIANT = class_2945.method_12791(CardinalEntity.class, class_2943.field_13323);

  @Override
  public void method_5652(class_2487 nbt) {
    super.method_5652(nbt);
    nbt.method_10556("variant", this.field_6011.method_12789(VARIANT));
  }

  @Override
  public void method_5749(class_2487 nbt) {
    super.method_5749(nbt);
    this.field_6011.method_12778(VARIANT, nbt.method_10577("variant"));
  }

  @Override
  protected void method_5693() {
    super.method_5693();
    this.field_6011.method_12784(VARIANT, false);
  }

  @Override
  public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, @Nullable class_1315 entityData, @Nullable class_2487 entityNbt) {
    int rand = world.method_8409().method_43048(2000);
    // True only when method_43048(2000) returns 0. Any other draw, such as 1 or 1999, sets the
    // flag to false.
    if (rand == 0) {
      this.field_6011.method_12778(VARIANT, true);
    } else {
      this.field_6011.method_12778(VARIANT, false);
    }
    return super.method_5943(world, difficulty, spawnReason, entityData, entityNbt);
  }

  @Override
  @Nullable
  protected class_3414 getAmbientSound2() {
    // field_5974.method_43056() decides between the ground and branch ambient sounds, drawn again
    // on each call.
    return this.field_5974.method_43056() ?
        AvisSounds.CARDINAL_GROUND_AMBIENT :
        AvisSounds.CARDINAL_BRANCH_AMBIENT;
  }


}
