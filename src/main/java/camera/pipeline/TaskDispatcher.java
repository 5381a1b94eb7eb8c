/*
 * Bundles many small single-purpose callbacks into one stateless class whose only field is an
 * integer kind. apply serves as both the view transform and the cursor transform. Kind 0 returns
 * null, kind 15 turns a Throwable into a lock-timeout SynchronizationException, and any other kind
 * concatenates blob rows. fromBundle and both createExtractors overloads choose a media3 factory
 * by kind. The other interface methods make the same library or helper call whatever the kind.
 */
package camera.pipeline;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceView;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.Bundleable;
import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import camera.pipeline.Mp3Extractor;
import androidx.media3.extractor.ts.TsExtractor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import encoding.SqlFields;
import eventstore.TransportStore;
import function.ViewTransform;
import impl.AttachTracker;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

public final class TaskDispatcher implements ViewTransform, Bundleable.Creator, DebugViewProvider, Consumer,
        DrmSessionManager.DrmSessionReference, ExtractorsFactory, Id3Decoder.FramePredicate,
        TransportStore.CursorTransform {
    public final int kind;

    public TaskDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * True only when the entry is both active and attached.
     */
    public final boolean isEligible(AttachTracker.Entry config) {
        return config.active && config.attached;
    }

    @Override
    public final Object transform(Object arg) {
        // Shares the switch in apply, so the view transform and the cursor transform act alike for
        // a given kind.
        return apply(arg);
    }

    @Override
    public final Object apply(Object arg) {
        switch (kind) {
            case 0:
                {
                    List list = (List) arg;
                    StateHolder.Value value = StateHolder.DEFAULT;
                    return null;
                }
            case 15:
                {
                    // Always throws, and keeps the given Throwable as the cause of the timeout.
                    Throwable e = (Throwable) arg;
                    SqlFields encoding = TransportStore.DEFAULT_ENCODING;
                    throw new SynchronizationException("Timed out while trying to acquire the lock.", e);
                }
            default:
                {
                    // Concatenates the blobs of all rows into a single array.
                    Cursor cursor = (Cursor) arg;
                    SqlFields encoding = TransportStore.DEFAULT_ENCODING;
                    ArrayList list = new ArrayList<>();
                    int total = 0;
                    // The first pass collects the blobs and sums their lengths so the output can
                    // be allocated once. For example, blobs of 3 and 5 bytes give an 8-byte array.
                    while (cursor.moveToNext()) {
                        byte[] blob = cursor.getBlob(0);
                        list.add(blob);
                        total += blob.length;
                    }
                    // With no rows, total stays 0 and the result is an empty array, not null.
                    byte[] bytes = new byte[total];
                    int offset = 0;
                    // The second pass copies the blobs in cursor order, advancing offset by each
                    // chunk's length.
                    for (int index = 0; index < list.size(); index++) {
                        byte[] chunk = (byte[]) list.get(index);
                        System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                        offset += chunk.length;
                    }
                    return bytes;
                }
        }
    }

    /**
     * Ignores kind and calls drmKeysRestored on the given dispatcher.
     */
    @Override
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
    }

    @Override
    public final Extractor[] createExtractors() {
        // Kind 11 selects the FLAC extractors. Every other kind selects the TS extractors.
        switch (kind) {
            case 11:
                return FlacExtractor.FACTORY.createExtractors();
            default:
                return TsExtractor.FACTORY.createExtractors();
        }
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        // Both branches defer to the interface default for the URI-aware overload.
        switch (kind) {
            case 11:
                return ExtractorsFactory.super.createExtractors(uri, responseHeaders);
            default:
                return ExtractorsFactory.super.createExtractors(uri, responseHeaders);
        }
    }

    @Override
    public final boolean evaluate(int code, int index, int align, int length, int payload) {
        // Forwards all five arguments unchanged to Mp3Extractor.b.
        return Mp3Extractor.b(code, index, align, length, payload);
    }

    @Override
    public final Object fromBundle(Bundle bundle) {
        // Kinds 2, 4, 5, 6 and 7 map to the listed types. Any other kind, such as 3, restores a
        // Tracks.Group.
        switch (kind) {
            case 2:
                return AdPlaybackState.fromBundle(bundle);
            case 4:
                return MediaItem.ClippingConfiguration.fromBundle(bundle);
            case 5:
                return MediaItem.SubtitleConfiguration.fromBundle(bundle);
            case 6:
                return Player.PositionInfo.fromBundle(bundle);
            case 7:
                return Timeline.Period.fromBundle(bundle);
            default:
                return Tracks.Group.fromBundle(bundle);
        }
    }

    @Override
    public final SurfaceView getDebugPreviewSurfaceView(int width, int height) {
        // Always delegates to DebugViewProvider.NONE with the requested size.
        return DebugViewProvider.NONE.getDebugPreviewSurfaceView(width, height);
    }

    @Override
    public final void release() {
        // Delegates to the shared EMPTY session reference whatever the kind.
        DrmSessionManager.DrmSessionReference.EMPTY.release();
    }
}
