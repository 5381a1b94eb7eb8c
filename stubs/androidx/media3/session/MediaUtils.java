// Stand-in for media3-session's MediaUtils (its internals are not usable here).
package androidx.media3.session;

public final class MediaUtils {
    private MediaUtils() {
    }

    public static void setMediaItemsWithStartIndexAndPosition(PlayerWrapper player, MediaSession.MediaItemsWithStartPosition items) {
        player.setMediaItems(items.mediaItems, items.startIndex, items.startPositionMs);
    }
}
