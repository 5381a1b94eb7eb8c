package app.helper;

import tv.danmaku.ijk.media.exo2.ExoSourceManager;

/**
 * The app's media-source interceptor for the player; cacheManagerClass is the cache mode the
 * player is set to.
 */
public final class ExoSourceInterceptor implements ExoSourceManager.ExoMediaSourceInterceptListener {
    public static Class<?> cacheManagerClass;
}
