// Stand-in for media3-session's MediaLibraryServiceLegacyStub (its internals are not usable here): legacy browser requests on a library session.
package androidx.media3.session;

import android.os.Bundle;

import androidx.media.MediaBrowserServiceCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

public class MediaLibraryServiceLegacyStub {
    public final MediaLibrarySessionImpl librarySession;

    public MediaLibraryServiceLegacyStub(MediaLibrarySessionImpl librarySession) {
        this.librarySession = librarySession;
    }

    /**
     * Ignores options, while media3 turns them into library params for the session's subscribe
     * callback.
     */
    public static void m(MediaLibraryServiceLegacyStub stub, MediaSession.ControllerInfo controller, Bundle options, String parentId) {
        stub.librarySession.subscribe(controller, parentId);
    }

    public static void q(ListenableFuture future, MediaBrowserServiceCompat.Result result) {
        future.addListener(() -> {
            try {
                result.sendResult(future.get());
            } catch (Exception e) {
                result.sendError(null);
            }
        }, MoreExecutors.directExecutor());
    }
}
