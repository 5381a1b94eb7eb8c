/*
 * Launches the app through the manifest's launcher intent and prints each screen's class name and
 * text: the splash, the splash again once it has started home, then home.
 */
package com.ralrenia.cache;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The start command (README): the manifest's launcher under Robolectric, through the splash to home. */
public class AppStart extends Harness {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = open(launch);
        show(splash);
        Intent home = awaitStarted();
        show(splash);
        show(open(home));
    }

    /**
     * Prints the activity's simple class name in brackets, then the text collected from its
     * window's decor view.
     */
    private static void show(Activity activity) {
        await(() -> true);
        System.out.println("[" + activity.getClass().getSimpleName() + "] " + texts(activity.getWindow().getDecorView()));
    }
}
