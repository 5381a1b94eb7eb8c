package y8;

import androidx.fragment.app.Fragment;

import statusbar.StatusBarStyler;

/**
 * Bar styling of a fragment, reached through Holder.instance.
 */
public final class LoaderHelper {
    private LoaderHelper() {
    }

    public StatusBarStyler attach(Fragment fragment) {
        return StatusBarStyler.with(fragment);
    }

    public static final class Holder {
        public static final LoaderHelper instance = new LoaderHelper();

        private Holder() {
        }
    }
}
