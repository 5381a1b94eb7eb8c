// Stand-in for GSYVideoPlayer exo2's ExoSourceManager (not served by Maven Central); the player is not rebuilt.
package tv.danmaku.ijk.media.exo2;

/** Takes the media-source settings the app hands to the player; nothing plays. */
public class ExoSourceManager {
    public interface ExoMediaSourceInterceptListener {
    }

    public static void setSkipSSLChain(boolean skipSSLChain) {
    }

    public static void setExoMediaSourceInterceptListener(ExoMediaSourceInterceptListener listener) {
    }
}
