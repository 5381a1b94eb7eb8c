package statusbar;

import androidx.fragment.app.Fragment;

/**
 * Bar styling of a fragment or dialog fragment.
 */
public final class LoaderHelper {
    private LoaderHelper() {
    }

    public static final class Factory {
        private Factory() {
        }

        public static StatusBarStyler with(Fragment fragment) {
            return StatusBarStyler.with(fragment);
        }
    }
}
