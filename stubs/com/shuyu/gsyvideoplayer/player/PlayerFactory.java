// Stand-in for GSYVideoPlayer's PlayerFactory (not served by Maven Central); the player itself is not rebuilt.
package com.shuyu.gsyvideoplayer.player;

/** Remembers which player manager the app chose. */
public class PlayerFactory {
    private static Class<?> playManager;

    public static void setPlayManager(Class<?> playManager) {
        PlayerFactory.playManager = playManager;
    }
}
