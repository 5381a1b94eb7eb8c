// Stand-in for media3-session's MediaControllerImplLegacy (its internals are not usable here): the player state a legacy session reports, passed on to Player.Listener callbacks.
package androidx.media3.session;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;

/**
 * ControllerInfo keeps flat player fields with defaults, while media3's legacy ControllerInfo
 * wraps them in a PlayerInfo beside session commands and extras.
 */
public class MediaControllerImplLegacy {
    public static final class ControllerInfo {
        public int playbackState = Player.STATE_IDLE;
        public boolean playWhenReady;
        public boolean isPlaying;
        public int repeatMode = Player.REPEAT_MODE_OFF;
        public boolean shuffleModeEnabled;
        public PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
        public MediaMetadata mediaMetadata = MediaMetadata.EMPTY;
        public MediaMetadata playlistMetadata = MediaMetadata.EMPTY;
        public Player.Commands availableCommands = Player.Commands.EMPTY;
        public float volume = 1f;
        public Timeline timeline = Timeline.EMPTY;
    }

    public static void v(ControllerInfo info, Player.Listener listener) {
        listener.onPlaybackStateChanged(info.playbackState);
    }

    public static void e(ControllerInfo info, Player.Listener listener) {
        listener.onPlayWhenReadyChanged(info.playWhenReady, Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE);
    }

    public static void a(ControllerInfo info, Player.Listener listener) {
        listener.onIsPlayingChanged(info.isPlaying);
    }

    public static void k(ControllerInfo info, Player.Listener listener) {
        listener.onRepeatModeChanged(info.repeatMode);
    }

    public static void h(ControllerInfo info, Player.Listener listener) {
        listener.onShuffleModeEnabledChanged(info.shuffleModeEnabled);
    }

    public static void m(ControllerInfo info, Player.Listener listener) {
        listener.onPlaybackParametersChanged(info.playbackParameters);
    }

    public static void j(ControllerInfo info, Player.Listener listener) {
        listener.onMediaMetadataChanged(info.mediaMetadata);
    }

    public static void b(ControllerInfo info, Player.Listener listener) {
        listener.onPlaylistMetadataChanged(info.playlistMetadata);
    }

    public static void g(ControllerInfo info, Player.Listener listener) {
        listener.onAvailableCommandsChanged(info.availableCommands);
    }

    public static void w(ControllerInfo info, Player.Listener listener) {
        listener.onVolumeChanged(info.volume);
    }

    public static void s(ControllerInfo oldInfo, ControllerInfo newInfo, Integer reason, Player.Listener listener) {
        listener.onTimelineChanged(newInfo.timeline, reason);
    }
}
