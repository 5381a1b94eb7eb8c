// Stand-in for GSYVideoPlayer's PlayerFactory (not served by Maven Central); the player itself is not rebuilt.
package com.shuyu.gsyvideoplayer.player;

/** Takes the player manager the app chose; nothing plays. */
public class PlayerFactory {
    public static void setPlayManager(Class<?> playManager) {
    }
}
