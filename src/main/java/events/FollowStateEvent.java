package events;

/**
 * Posted when a star is followed (status 1) or unfollowed (status 0).
 */
public class FollowStateEvent {
    public final String id;
    public final int status;

    public FollowStateEvent(String id, int status) {
        this.id = id;
        this.status = status;
    }
}
