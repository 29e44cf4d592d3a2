/*
 * Sound that follows a living entity, copying its position on each update and calling method_24876
 * once the entity is dead or removed. The constructor takes the volume and repeat flag from the
 * caller and picks field_5441 by item. For any AvisBowItem, method_4793 also returns true as soon
 * as the entity stops using its item.
 */
package falcon.avis;

import falcon.avis.item.AvisBowItem;
import falcon.avis.item.AvisItem;

import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_1117;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

public class AvisMovingSound extends class_1101 implements class_1117
{
	private final class_1309 entity;
	private boolean isBow = false;

	public AvisMovingSound(class_3414 sound, class_3419 category,
						   class_1309 entity, class_1799 item, boolean repeat, float volume)
	{
		super(sound, category, class_1113.method_43221());
		this.entity = entity;
		this.field_5446 = repeat;
		this.field_5451 = 0;
		this.field_5442 = volume;
		this.field_5441 = 1.0F;
		// Any AvisBowItem subclass counts here, while the field_5441 changes below apply only to
		// the two named bows.
		isBow = item.method_7909() instanceof AvisBowItem;

		if (item.method_31574(AvisItem.RECURVE_BOW)) field_5441 = 0.80F;
		// The compound bow gets 0.80 plus a value from field_38800 scaled by 0.1.
		if (item.method_31574(AvisItem.COMPOUND_BOW)) field_5441 = 0.80F + field_38800.method_43057() * 0.1F;

		// Sets the starting position before the first method_16896 call.
		updatePosition();
	}

	@Override
	public void method_16896()
	{
		// method_5805 true and method_31481 false keep the sound tracking; otherwise it stops the
		// same way forceStop does.
		if (entity.method_5805() && !entity.method_31481())
			updatePosition();
		else
			method_24876();
	}

	private void updatePosition()
	{
		class_243 pos = entity.method_19538();
		this.field_5439 = pos.field_1352;
		this.field_5450 = pos.field_1351;
		this.field_5449 = pos.field_1350;
	}

	public void forceStop()
	{
		this.method_24876();
	}

	@Override
	public boolean method_4793()
	{
		// For bows, true once the entity is not alive, is not using an item, or has been removed;
		// other items defer to the parent.
		if (isBow)
			return !entity.method_5805() || !entity.method_6115() || entity.method_31481();
		return super.method_4793();
	}
}
