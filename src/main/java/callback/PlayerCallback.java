package callback;

/**
 * The app-wide player callback, set once when the first screen sets the player up; kind says
 * which player setup it serves (18, the exo player).
 */
public final class PlayerCallback {
    public final int kind;

    public PlayerCallback(int kind) {
        this.kind = kind;
    }
}
