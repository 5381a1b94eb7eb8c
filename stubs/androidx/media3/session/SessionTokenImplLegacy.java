// Stand-in for media3-session's SessionTokenImplLegacy (its internals are not usable here): the identity of a legacy session.
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

public final class SessionTokenImplLegacy implements Bundleable {
    public final int uid;
    public final String packageName;

    public SessionTokenImplLegacy(int uid, String packageName) {
        this.uid = uid;
        this.packageName = packageName;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        bundle.putString("packageName", packageName);
        return bundle;
    }

    public static SessionTokenImplLegacy a(Bundle bundle) {
        return new SessionTokenImplLegacy(bundle.getInt("uid"), bundle.getString("packageName"));
    }
}
