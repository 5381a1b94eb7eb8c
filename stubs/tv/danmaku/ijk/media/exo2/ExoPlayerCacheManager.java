// Stand-in for GSYVideoPlayer exo2's ExoPlayerCacheManager (not served by Maven Central); the cache is not rebuilt.
package tv.danmaku.ijk.media.exo2;

public class ExoPlayerCacheManager {
}
