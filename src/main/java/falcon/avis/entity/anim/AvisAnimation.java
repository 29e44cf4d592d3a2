package falcon.avis.entity.anim;

import net.minecraft.class_7184;

/*
 * Animations the entity models play. The keyframes are art that is not kept here: every animation
 * is a blank placeholder with the length and looping its caller needs. Walks and flights loop and are
 * driven by limb swing or age; one-shot animations last as long as the entity or goal runs their state
 * (attacks as long as the melee goal's cooldown, howls, digs, idles and pecks as long as their goal's timer).
 */
public class AvisAnimation {
	// birds (AvisBirdGoal: a peck lasts 75 ticks, an idle 35)
	public static final class_7184 bird_idle = once(1.75f);
	public static final class_7184 bird_eat = once(3.75f);
	public static final class_7184 bird_fly = looping(1.0f);
	public static final class_7184 mourning_dove_idle = once(1.75f);
	public static final class_7184 mourning_dove_peck = once(3.75f);
	public static final class_7184 mourning_dove_fly = looping(1.0f);
	public static final class_7184 woodpecker_peck = once(3.75f);
	public static final class_7184 woodpecker_fly = looping(1.0f);
	public static final class_7184 falcon_fly = looping(1.0f);

	// insects
	public static final class_7184 butter_fly = looping(1.0f);
	public static final class_7184 dragon_fly = looping(1.0f);

	// walks and attacks (an attack lasts its melee goal's cooldown)
	public static final class_7184 yak_walk = looping(1.0f);
	public static final class_7184 yak_attack = once(1.5f);
	public static final class_7184 blackbear_walk = looping(1.0f);
	public static final class_7184 blackbear_attack = once(1.25f);
	public static final class_7184 boar_walk = looping(1.0f);
	public static final class_7184 boar_attack = once(1.0f);
	public static final class_7184 boar_dig = once(1.0f);
	public static final class_7184 boar_idle = once(0.5f);
	public static final class_7184 cass_walk = looping(1.0f);
	public static final class_7184 cass_attack = once(0.75f);
	public static final class_7184 coyote_walk = looping(1.0f);
	public static final class_7184 coyote_attack = once(0.5f);
	public static final class_7184 coyote_howl = once(2.0f);
	public static final class_7184 baby_coyote_walk = looping(1.0f);
	public static final class_7184 baby_coyote_attack = once(0.5f);
	public static final class_7184 baby_coyote_howl = once(2.0f);
	public static final class_7184 croc_walk = looping(1.0f);
	public static final class_7184 croc_attack = once(0.75f);
	public static final class_7184 deer_walk = looping(1.0f);
	public static final class_7184 baby_deer_walk = looping(1.0f);
	public static final class_7184 hippo_walk = looping(1.0f);
	public static final class_7184 hippo_attack = once(1.0f);
	public static final class_7184 lion_walk = looping(1.0f);
	public static final class_7184 lion_attack = once(0.75f);
	public static final class_7184 shoebill_walk = looping(1.0f);
	public static final class_7184 shoebill_attack = once(1.0f);
	// the rattle keeps going while the snake has a target; its sound repeats every 3 seconds
	public static final class_7184 rattlesnake_walk = looping(1.0f);
	public static final class_7184 rattlesnake_mad = looping(3.0f);

	private static class_7184 once(float seconds) {
		return class_7184.class_7185.method_41818(seconds).method_41821();
	}

	private static class_7184 looping(float seconds) {
		return class_7184.class_7185.method_41818(seconds).method_41817().method_41821();
	}
}
