// Stand-in for media3-session's MediaSession (its internals are not usable here): the controller identity, the controller callback and the items-with-start-position value.
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;

import java.util.List;

public class MediaSession {
    public final MediaSessionImpl impl;

    public MediaSession(MediaSessionImpl impl) {
        this.impl = impl;
    }

    /**
     * Has no equals or hashCode, so sets such as subscriptions match only the same instance;
     * media3's ControllerInfo compares callback or remote user info.
     */
    public static final class ControllerInfo {
        public final String packageName;
        public final int uid;

        public ControllerInfo(String packageName, int uid) {
            this.packageName = packageName;
            this.uid = uid;
        }
    }

    public interface ControllerCb {
        void onRenderedFirstFrame(int seq) throws RemoteException;

        void onShuffleModeEnabledChanged(int seq, boolean shuffleModeEnabled);

        void onDeviceVolumeChanged(int seq, int volume, boolean muted);

        void onPlaylistMetadataChanged(int seq, MediaMetadata playlistMetadata);

        void onVolumeChanged(int seq, float volume);

        void onRepeatModeChanged(int seq, int repeatMode);
    }

    public static final class MediaItemsWithStartPosition {
        public final List<MediaItem> mediaItems;
        public final int startIndex;
        public final long startPositionMs;

        public MediaItemsWithStartPosition(List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
            this.mediaItems = mediaItems;
            this.startIndex = startIndex;
            this.startPositionMs = startPositionMs;
        }
    }
}
