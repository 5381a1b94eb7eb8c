/*
 * Captures the arguments of a deferred call as a Runnable. Each constructor fixes the mode and so
 * fixes which branch run() takes later. The first constructor takes a connected-controllers
 * manager, an async command, a controller record and two AtomicBoolean flags. The second takes a
 * notification manager, a session, a String, a Bundle and a controller. Both shapes share the same
 * loosely typed fields.
 */
package androidx.media3.session;

import android.os.Bundle;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AsyncCommandRunnable implements Runnable {
    // 0: connected controller command, otherwise: notification manager action
    public final int mode;
    public final Object target;
    public final Object source;
    /**
     * Declared Serializable because it holds an AtomicBoolean in mode 0 and a String in mode 1,
     * and both types implement Serializable.
     */
    public final Serializable extra;
    public final Object detail;
    public final Object payload;

    public AsyncCommandRunnable(ConnectedControllersManager connectedControllersManager, ConnectedControllersManager.AsyncCommand asyncCommand, AtomicBoolean atomicBoolean, ConnectedControllersManager.ConnectedControllerRecord connectedControllerRecord, AtomicBoolean atomicBoolean2) {
        this.mode = 0;
        this.target = connectedControllersManager;
        this.source = asyncCommand;
        this.extra = atomicBoolean;
        this.detail = connectedControllerRecord;
        this.payload = atomicBoolean2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ConnectedControllersManager.c((ConnectedControllersManager) this.target, (ConnectedControllersManager.AsyncCommand) this.source, (AtomicBoolean) this.extra, (ConnectedControllersManager.ConnectedControllerRecord) this.detail, (AtomicBoolean) this.payload);
                return;
            default:
                // Reads extra as the String, payload as the Bundle and detail as the
                // MediaController, which are the slots the mode 1 constructor filled.
                MediaNotificationManager.h((MediaNotificationManager) this.target, (MediaSession) this.source, (String) this.extra, (Bundle) this.payload, (MediaController) this.detail);
                return;
        }
    }

    public AsyncCommandRunnable(MediaNotificationManager mediaNotificationManager, MediaSession mediaSession, String value, Bundle bundle, MediaController mediaController) {
        this.mode = 1;
        this.target = mediaNotificationManager;
        this.source = mediaSession;
        // The Bundle goes into payload and the controller into detail, the reverse of mode 0's use
        // of detail for the record and payload for the second flag.
        this.extra = value;
        this.payload = bundle;
        this.detail = mediaController;
    }
}
