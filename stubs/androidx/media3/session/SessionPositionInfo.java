// Stand-in for media3-session's SessionPositionInfo (its internals are not usable here): the playback position a session reports.
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

/**
 * Only three values are kept; the media3 class also carries the position info, ad state and
 * further buffered values.
 */
public final class SessionPositionInfo implements Bundleable {
    public final long eventTimeMs;
    public final long durationMs;
    public final long bufferedPositionMs;

    public SessionPositionInfo(long eventTimeMs, long durationMs, long bufferedPositionMs) {
        this.eventTimeMs = eventTimeMs;
        this.durationMs = durationMs;
        this.bufferedPositionMs = bufferedPositionMs;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong("eventTimeMs", eventTimeMs);
        bundle.putLong("durationMs", durationMs);
        bundle.putLong("bufferedPositionMs", bufferedPositionMs);
        return bundle;
    }

    public static SessionPositionInfo a(Bundle bundle) {
        return new SessionPositionInfo(bundle.getLong("eventTimeMs"), bundle.getLong("durationMs"), bundle.getLong("bufferedPositionMs"));
    }
}
