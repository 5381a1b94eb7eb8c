package statusbar;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * The bar styling of an activity, with ImmersionBar's own setters.
 */
public final class BarStyler {
    private BarStyler() {
    }

    public static ImmersionBar with(Activity activity) {
        return ImmersionBar.with(activity);
    }
}
