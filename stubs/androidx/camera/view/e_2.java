// Stand-in for CameraX's TextureViewImplementation (camera-view is not served): holds the completer of its next-frame future.
package androidx.camera.view;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class e_2 {
    public final AtomicReference<CallbackToFutureAdapter.Completer> k = new AtomicReference<>();
}
