/*
 * Tracks one jump charge with a timed refill. spendJump uses the charge and starts the timer.
 * update must be called repeatedly: it refills the charge once the cooldown has passed and reports
 * progress from 0 to 1 in jumpsLeftLerp.
 */
package falcon.avis;

public class JumpSystem {
    public static int jumpsLeft = 1;
    public static float jumpsLeftLerp = 1.0f;
    public static long COOLDOWN_DURATION = 1400; // in milliseconds
    /**
     * -1 means no cooldown is running.
     */
    private static long jumpCooldownStart = -1;

    public static void spendJump() {
        // With no charge left this does nothing, so the running timer is not restarted.
        if (jumpsLeft > 0) {
            jumpsLeft--;
            jumpCooldownStart = System.currentTimeMillis();
            jumpsLeftLerp = 0f;
        }
    }

    public static void update() {
        if (AvisUtil.clientProgressFlags[3] == 1 ||
                AvisClientGameRules.allUpgrades) {
            COOLDOWN_DURATION = 1400;
        } else {
            // The cooldown is 2100 ms unless progress flag 3 equals 1 or allUpgrades is on.
            COOLDOWN_DURATION = 2100;
        }
        if (jumpCooldownStart != -1) {
            long elapsed = System.currentTimeMillis() - jumpCooldownStart;
            if (elapsed >= COOLDOWN_DURATION) {
                jumpCooldownStart = -1;
                jumpsLeftLerp = 1.0f;
                if (jumpsLeft < 1)
                    jumpsLeft++;
            } else {
                // For example, 700 ms into a 1400 ms cooldown gives 0.5.
                jumpsLeftLerp = (float) elapsed / (float) COOLDOWN_DURATION;
            }
        }
    }
}
