package manager;

import callback.PlayerCallback;

/**
 * The app-wide player state: the callback that player events go to.
 */
public final class PlayerManager {
    private static final PlayerManager INSTANCE = new PlayerManager();

    public PlayerCallback callback;

    private PlayerManager() {
    }

    public static PlayerManager instance() {
        return INSTANCE;
    }
}
