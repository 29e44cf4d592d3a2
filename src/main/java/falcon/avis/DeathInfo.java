package falcon.avis;

/**
 * A duck interface for Entity to track their lastDeathTime and the cause of death (if it was a headshot or not.)
 */
public interface DeathInfo {

    public int getLastDeathTime();

    public void setLastDeathTime(int lastDeathTime);

    public boolean wasHeadshot();

    public void setWasHeadshot(boolean headshot);
}
