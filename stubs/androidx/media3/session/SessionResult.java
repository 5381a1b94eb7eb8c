// Stand-in for media3-session's SessionResult (its internals are not usable here): the result code of a session command.
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

public final class SessionResult implements Bundleable {
    public static final int RESULT_SUCCESS = 0;

    public final int resultCode;

    public SessionResult(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("resultCode", resultCode);
        return bundle;
    }

    public static SessionResult a(Bundle bundle) {
        return new SessionResult(bundle.getInt("resultCode"));
    }
}
