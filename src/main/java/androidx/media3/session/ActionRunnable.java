/*
 * Stores four references and a mode so that a call can be queued as a Runnable and made later.
 * run() casts the fields back to concrete types and hands them to one of two static methods.
 */
package androidx.media3.session;

import android.os.Bundle;

import com.google.common.util.concurrent.ListenableFuture;

public final class ActionRunnable implements Runnable {
    // 0: legacy library stub call, otherwise: notification manager call
    public final int mode;
    public final Object target;
    public final Object source;
    public final Object param;
    public final Object extra;

    public ActionRunnable(Object target, Object source, Object param, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.source = source;
        this.param = param;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Mode 0 needs target, source, param and extra to be a legacy library stub, a
                // ControllerInfo, a Bundle and a String. Any other type throws ClassCastException
                // when run() executes, not when the object is built.
                MediaLibraryServiceLegacyStub.m((MediaLibraryServiceLegacyStub) this.target, (MediaSession.ControllerInfo) this.source, (Bundle) this.param, (String) this.extra);
                return;
            default:
                MediaNotificationManager.a((MediaNotificationManager) this.target, (ListenableFuture) this.source, (MediaNotificationManager.MediaControllerListener) this.param, (MediaSession) this.extra);
                return;
        }
    }
}
