/*
 * Registers, through class_5272.method_27879, named float functions of stack, world, entity and
 * seed for the mod's bows, throwables and crossbow. Each function returns 0 or 1, except the bow
 * pull value. registerModels must run once for the functions to exist, and the bow pulling
 * function also writes the shared flag AvisUtil.pullingBow.
 */
package falcon.avis;

import falcon.avis.item.AvisGunItem;
import falcon.avis.item.AvisItem;
import falcon.avis.item.AvisMelee;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_5272;

public class AvisModelPredicates
{
	public static void registerModels()
	{
		// Bow
		registerBow(AvisItem.RECURVE_BOW);
		registerBow(AvisItem.COMPOUND_BOW);

		// Throwables
		registerThrowable(AvisMelee.STONE_SPEAR);
		registerThrowable(AvisMelee.METAL_SPEAR);
		registerThrowable(AvisMelee.THROWING_KNIFE);
		registerThrowable(AvisMelee.CHAKRAM);
		registerThrowable(AvisMelee.AMETHYST_CHAKRAM);
		registerThrowable(AvisMelee.TOPAZ_CHAKRAM);
		registerThrowable(AvisMelee.BIXBITE_CHAKRAM);
		registerThrowable(AvisMelee.TOMAHAWK);

		// Guns
		registerCrossbow(AvisGunItem.CROSSBOW);
	}

	private static void registerThrowable(class_1792 throwable)
	{
		// Gives 1.0 only while the entity's method_6115 is true and its method_6030 is this exact
		// stack instance; the check uses ==, so an equal copy does not count.
		class_5272.method_27879(
				throwable,
				new class_2960("throwing"),
				(stack, world, entity, seed) ->
						entity != null
								&& entity.method_6115()
								&& entity.method_6030() == stack
								? 1.0f : 0.0f
		);
	}

	private static void registerCrossbow(class_1792 crossbow)
	{
		class_5272.method_27879(
				crossbow,
				new class_2960("empty"),
				(stack, world, entity, seed) ->
				{
					if (entity == null)
					{
						return 1.0F; // item in inventory or dropped
					}

					// Only check gun if entity is a player
					if (entity.method_31747())
					{
						class_1792 heldItem = stack.method_7909(); // this stack's item
						if (heldItem instanceof AvisGunItem gunItem)
						{
							// Only a player holding an AvisGunItem stack whose current mag is 0
							// gets 1.0; non-players and loaded guns get 0.0.
							if (gunItem.getCurrentMag(stack) == 0)
							{
								return 1.0F;
							}
						}
					}

					return 0.0F;
				}
		);
	}

	private static void registerBow(class_1792 bow)
	{
		// pull
		class_5272.method_27879(
				bow,
				new class_2960("pull"),
				(itemStack, clientWorld, livingEntity, seed) ->
				{
					if (livingEntity == null) return 0.0F;

					// Progress is the difference of method_7935 and method_6014 divided by 20 for
					// the recurve bow and 16 for the compound; a difference of 10 gives 0.5 and
					// 0.625, and no clamp is applied.
					if (itemStack.method_31574(AvisItem.RECURVE_BOW))
					{
						return livingEntity.method_6030() != itemStack ? 0.0F
								: (itemStack.method_7935() - livingEntity.method_6014()) / 20.0F;
					}
					else if (itemStack.method_31574(AvisItem.COMPOUND_BOW))
					{
						return livingEntity.method_6030() != itemStack ? 0.0F
								: (itemStack.method_7935() - livingEntity.method_6014()) / 16.0F;
					}

					// Any other bow passed to registerBow uses the recurve divisor of 20.
					return livingEntity.method_6030() != itemStack ? 0.0F
							: (itemStack.method_7935() - livingEntity.method_6014()) / 20.0F;
				});

		// pulling
		class_5272.method_27879(
				bow,
				new class_2960("pulling"),
				(itemStack, clientWorld, livingEntity, seed) ->
				{
					if (livingEntity == null) return 0.0F;

					// Written on every evaluation, so the flag reflects whichever stack and entity
					// were evaluated last.
					if (livingEntity.method_6115() && livingEntity.method_6030() == itemStack)
					{
						AvisUtil.pullingBow = true;
					}
					else
					{
						AvisUtil.pullingBow = false;
					}

					return livingEntity.method_6115() && livingEntity.method_6030() == itemStack
							? 1.0F : 0.0F;
				});
	}
}
