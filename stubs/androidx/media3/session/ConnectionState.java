// Stand-in for media3-session's ConnectionState (its internals are not usable here): what a session answers a connecting controller.
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

public final class ConnectionState implements Bundleable {
    public final int libraryVersion;
    public final int sessionInterfaceVersion;

    public ConnectionState(int libraryVersion, int sessionInterfaceVersion) {
        this.libraryVersion = libraryVersion;
        this.sessionInterfaceVersion = sessionInterfaceVersion;
    }

    /**
     * Bundles only two numbers; media3's ConnectionState also carries the session binder, commands
     * and player info.
     */
    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("libraryVersion", libraryVersion);
        bundle.putInt("sessionInterfaceVersion", sessionInterfaceVersion);
        return bundle;
    }

    public static ConnectionState a(Bundle bundle) {
        return new ConnectionState(bundle.getInt("libraryVersion"), bundle.getInt("sessionInterfaceVersion"));
    }
}
