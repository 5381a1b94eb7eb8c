// Stand-in for GSYVideoPlayer exo2's ExoSourceManager (not served by Maven Central); the player is not rebuilt.
package tv.danmaku.ijk.media.exo2;

/** Keeps the media-source settings the app hands to the player. */
public class ExoSourceManager {
    public interface ExoMediaSourceInterceptListener {
    }

    private static boolean skipSSLChain;
    private static ExoMediaSourceInterceptListener exoMediaSourceInterceptListener;

    public static void setSkipSSLChain(boolean skipSSLChain) {
        ExoSourceManager.skipSSLChain = skipSSLChain;
    }

    public static void setExoMediaSourceInterceptListener(ExoMediaSourceInterceptListener listener) {
        exoMediaSourceInterceptListener = listener;
    }
}
