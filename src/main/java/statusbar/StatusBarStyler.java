/*
 * Wraps one ImmersionBar in a chainable builder: with picks ImmersionBar's entry point for an
 * activity, a dialog fragment or a plain fragment, and each setter forwards to the wrapped bar and
 * returns this. The style is put on by apply or init, which both call the bar's init, so setters
 * must be called before either of them.
 */
package statusbar;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Styles a screen's status and navigation bars (ImmersionBar); apply or init puts the style on.
 */
public class StatusBarStyler {
    private final ImmersionBar bar;

    /**
     * Package-private, so instances come from the with factories or from this package.
     */
    StatusBarStyler(ImmersionBar bar) {
        this.bar = bar;
    }

    public static StatusBarStyler with(Activity activity) {
        return new StatusBarStyler(ImmersionBar.with(activity));
    }

    public static StatusBarStyler with(Fragment fragment) {
        // DialogFragment is tested first because every DialogFragment is also a Fragment and
        // ImmersionBar has a separate entry point for it.
        return new StatusBarStyler(fragment instanceof DialogFragment
                ? ImmersionBar.with((DialogFragment) fragment) : ImmersionBar.with(fragment));
    }

    public StatusBarStyler barColor(int colorRes) {
        bar.barColor(colorRes);
        return this;
    }

    /** Which bars are hidden: the status bar, the navigation bar, both, or none (FLAG_SHOW_BAR). */
    public StatusBarStyler mode(BarHide mode) {
        bar.hideBar(mode);
        return this;
    }

    public StatusBarStyler darkFont(boolean dark) {
        bar.statusBarDarkFont(dark);
        return this;
    }

    public StatusBarStyler statusBarView(View view) {
        // A null view leaves the bar's status-bar view as it was instead of being passed on.
        if (view != null) {
            bar.statusBarView(view);
        }
        return this;
    }

    public StatusBarStyler navigationBarColor(int colorRes) {
        bar.navigationBarColor(colorRes);
        return this;
    }

    public StatusBarStyler navigationBarDarkFont(boolean dark) {
        bar.navigationBarDarkIcon(dark);
        return this;
    }

    /**
     * apply and init do the same thing; either name puts the collected style on.
     */
    public void apply() {
        bar.init();
    }

    public void init() {
        bar.init();
    }
}
