package falcon.avis;

/**
 * Contract for objects exposing a boolean being-dragged flag with separate read and write.
 */
public interface ServerPlayerInfo {
    boolean isBeingDragged();
    void setBeingDragged(boolean beingDragged);
}
