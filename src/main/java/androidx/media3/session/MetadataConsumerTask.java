/*
 * Carries one MediaMetadata to two callback shapes. As a Consumer it passes the metadata and a
 * PlayerWrapper to MediaSessionStub.f2. As a remote-controller task it passes it with the
 * ControllerCb and integer to MediaSessionImpl.PlayerListener.p.
 */
package androidx.media3.session;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.Consumer;

public final class MetadataConsumerTask implements MediaSessionImpl.RemoteControllerTask, Consumer {
    public final MediaMetadata metadata;

    public MetadataConsumerTask(MediaMetadata mediaMetadata) {
        this.metadata = mediaMetadata;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        MediaSessionStub.f2(this.metadata, (PlayerWrapper) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.p(this.metadata, controllerCb, i);
    }
}
