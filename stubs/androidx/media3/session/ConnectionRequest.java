// Stand-in for media3-session's ConnectionRequest (its internals are not usable here): what a controller sends when it connects.
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

public final class ConnectionRequest implements Bundleable {
    public final int libraryVersion;
    public final String packageName;
    public final int pid;

    public ConnectionRequest(int libraryVersion, String packageName, int pid) {
        this.libraryVersion = libraryVersion;
        this.packageName = packageName;
        this.pid = pid;
    }

    /**
     * Writes only three fields; media3's ConnectionRequest also bundles the interface version and
     * connection hints.
     */
    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("libraryVersion", libraryVersion);
        bundle.putString("packageName", packageName);
        bundle.putInt("pid", pid);
        return bundle;
    }

    public static ConnectionRequest a(Bundle bundle) {
        return new ConnectionRequest(bundle.getInt("libraryVersion"), bundle.getString("packageName"), bundle.getInt("pid"));
    }
}
