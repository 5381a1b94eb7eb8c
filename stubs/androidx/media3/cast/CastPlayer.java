// Stand-in for media3-cast's CastPlayer (media3-cast and play-services-cast are not served; no cast device is reached): the state it reports to Player.Listener callbacks.
package androidx.media3.cast;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;

public class CastPlayer {
    public boolean playWhenReady;
    public int repeatMode = Player.REPEAT_MODE_OFF;

    public static void q(CastPlayer player, Player.Listener listener) {
        listener.onPlayWhenReadyChanged(player.playWhenReady, Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE);
    }

    public static void b(CastPlayer player, Player.Listener listener) {
        listener.onRepeatModeChanged(player.repeatMode);
    }

    public static void c(Timeline timeline, Player.Listener listener) {
        listener.onTimelineChanged(timeline, Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE);
    }

    public static void g(MediaItem mediaItem, Player.Listener listener) {
        listener.onMediaItemTransition(mediaItem, Player.MEDIA_ITEM_TRANSITION_REASON_AUTO);
    }
}
