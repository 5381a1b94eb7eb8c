/*
 * Wraps one MediaControllerImplBase so it can act as a listener event and as a remote-session
 * task. invoke() passes it with a Player.Listener to MediaControllerImplBase.R. run() passes it
 * with the IMediaSession and integer to MediaControllerImplBase.W, and any RemoteException from W
 * reaches the caller.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class ControllerBaseTask implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {
    public final MediaControllerImplBase controller;

    public ControllerBaseTask(MediaControllerImplBase mediaControllerImplBase) {
        this.controller = mediaControllerImplBase;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplBase.R(this.controller, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        MediaControllerImplBase.W(this.controller, iMediaSession, i);
    }
}
