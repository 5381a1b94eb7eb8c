// Stand-in for GSYVideoPlayer exo2's Exo2PlayerManager (not served by Maven Central); the player is not rebuilt.
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
