// Stand-in for media3-session's PlayerInfo (its internals are not usable here): which parts of the player state are left out when it is bundled.
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

public final class PlayerInfo {
    private PlayerInfo() {
    }

    public static final class BundlingExclusions implements Bundleable {
        public final boolean isTimelineExcluded;
        public final boolean areCurrentTracksExcluded;

        public BundlingExclusions(boolean isTimelineExcluded, boolean areCurrentTracksExcluded) {
            this.isTimelineExcluded = isTimelineExcluded;
            this.areCurrentTracksExcluded = areCurrentTracksExcluded;
        }

        @Override
        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isTimelineExcluded", isTimelineExcluded);
            bundle.putBoolean("areCurrentTracksExcluded", areCurrentTracksExcluded);
            return bundle;
        }

        public static BundlingExclusions a(Bundle bundle) {
            return new BundlingExclusions(bundle.getBoolean("isTimelineExcluded"), bundle.getBoolean("areCurrentTracksExcluded"));
        }
    }
}
