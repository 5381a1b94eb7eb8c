// Stand-in for media3-session's PlayerWrapper (its internals are not usable here): the session's player, forwarding to the app's player.
package androidx.media3.session;

import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.Player;

public class PlayerWrapper extends ForwardingPlayer {
    public PlayerWrapper(Player player) {
        super(player);
    }
}
