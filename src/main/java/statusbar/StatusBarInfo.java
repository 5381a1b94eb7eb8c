package statusbar;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * The status bar's height on an activity, in pixels.
 */
public final class StatusBarInfo {
    private final int height;

    public StatusBarInfo(Activity activity) {
        height = ImmersionBar.getStatusBarHeight(activity);
    }

    public int getHeight() {
        return height;
    }
}
