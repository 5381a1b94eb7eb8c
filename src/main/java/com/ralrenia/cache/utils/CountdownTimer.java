package com.ralrenia.cache.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A seconds countdown on the main thread. Each message of what 1 is one tick: it reports the
 * seconds left and counts one down, a second apart, and once none are left it stops and reports the
 * finish. Setting stopped halts it at the next tick.
 */
public final class CountdownTimer {
    public static final int TICK = 1;

    public int seconds;
    public boolean stopped = true;
    public Callback callback;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != TICK || stopped) {
                return;
            }
            if (seconds <= 0) {
                stopped = true;
                if (callback != null) {
                    callback.onFinish();
                }
                return;
            }
            if (callback != null) {
                callback.onTick(seconds);
            }
            seconds--;
            sendEmptyMessageDelayed(TICK, 1000L);
        }
    };

    public interface Callback {
        void start();

        void onTick(int secondsLeft);

        void onFinish();
    }
}
