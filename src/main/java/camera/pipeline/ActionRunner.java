/*
 * Packs a target, a payload and an integer kind into one immutable object that serves as a
 * callback for several unrelated interfaces: future resolvers, analytics listener events, a
 * track-info factory, guarded tasks, a cursor transform and two dialog confirm listeners. Each
 * interface method casts target and payload to the types it needs. Methods with more than one
 * behaviour pick it by switching on kind. The creator must match kind, target and payload to the
 * method that will be called, because a wrong pairing throws a ClassCastException only when that
 * method runs.
 */
package camera.pipeline;

import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.AudioSink;
import camera.pipeline.DefaultTrackSelector;

import com.ralrenia.cache.ui.page.login.LoginKmSmsActivity;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import app.dispatch.MultiplexFunction;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import dialogs.ConfirmDialog;
import dialogs.TipsDialog;
import encoding.SqlFields;
import eventstore.TransportStore;
import functions.Action;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import scheduling.UploadTask;
import sync.LockGuard;
import com.google.android.datatransport.runtime.TransportContext;

public final class ActionRunner implements CallbackToFutureAdapter.Resolver, ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory, LockGuard.GuardedTask, TransportStore.CursorTransform, TipsDialog.OnConfirmListener, ConfirmDialog.OnConfirmListener {
    /**
     * The object the callback acts on. Its runtime type depends on which interface method will be
     * called.
     */
    public final Object target;
    /**
     * Chooses the branch in invoke, attachCompleter and onConfirm. flushPending, create and apply
     * never read it.
     */
    public final int kind;
    /**
     * The argument data for the callback, cast per method just like target.
     */
    public final Object payload;

    public ActionRunner(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Reports each entry of the payload map (String key to Integer count) to the upload task's
     * metrics recorder as dropped events with reason INVALID_PAYLOD. For example, {"a"=3, "b"=1}
     * records 3 drops under "a" and 1 under "b". It returns null because the guarded task has no
     * result.
     */
    @Override
    public final Object flushPending() {
        UploadTask uploadTask = (UploadTask) this.target;
        Map counts = (Map) this.payload;
        for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
            // Widens the Integer count to the long that recordDropped takes. A null map value
            // would throw here on unboxing.
            long count = ((Integer) entry.getValue()).intValue();
            LogEventDropped.Reason reason = LogEventDropped.Reason.INVALID_PAYLOD;
            String key = (String) entry.getKey();
            uploadTask.metricsRecorder.recordDropped(count, reason, key);
        }
        return null;
    }

    /**
     * Forwards directly to DefaultTrackSelector.f, with target passed as the Parameters and
     * payload as the String.
     */
    @Override
    public final List create(int i, TrackGroup trackGroup, int[] tracks) {
        return DefaultTrackSelector.f((DefaultTrackSelector.Parameters) this.target, (String) this.payload, i, trackGroup, tracks);
    }

    /**
     * Delivers one analytics event to the given listener, with target as the event time and
     * payload as the event data. Kinds 2 to 5 pick specific callbacks, and any other kind goes to
     * onAudioAttributesChanged.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 2:
                ((AnalyticsListener) obj).onAudioCodecError((AnalyticsListener.EventTime) this.target, (Exception) this.payload);
                return;
            case 3:
                ((AnalyticsListener) obj).onAudioDecoderReleased((AnalyticsListener.EventTime) this.target, (String) this.payload);
                return;
            case 4:
                ((AnalyticsListener) obj).onTracksChanged((AnalyticsListener.EventTime) this.target, (Tracks) this.payload);
                return;
            case 5:
                ((AnalyticsListener) obj).onAudioTrackInitialized((AnalyticsListener.EventTime) this.target, (AudioSink.AudioTrackConfig) this.payload);
                return;
            default:
                ((AnalyticsListener) obj).onAudioAttributesChanged((AnalyticsListener.EventTime) this.target, (AudioAttributes) this.payload);
                return;
        }
    }

    /**
     * Answers whether any event is stored for the payload's transport context. It first resolves
     * the context id from the given database and returns FALSE when there is none. Otherwise it
     * runs an existence query on events and lets MultiplexFunction(13) turn the cursor into the
     * Boolean result.
     */
    @Override
    public final Object apply(Object arg) {
        TransportStore transportStore = (TransportStore) this.target;
        TransportContext context = (TransportContext) this.payload;
        SQLiteDatabase database = (SQLiteDatabase) arg;
        SqlFields encoding = TransportStore.DEFAULT_ENCODING;
        Long contextId = TransportStore.getContextId(database, context);
        // LIMIT 1 is used because only the presence of a row matters, not the number of rows.
        return contextId == null ? Boolean.FALSE
                : (Boolean) TransportStore.tryWithCursor(transportStore.getDb()
                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}),
                new MultiplexFunction(13));
    }

    /**
     * Hands the adapter's completer to whoever will finish the future and returns the adapter's
     * tag string. Kind 0 starts camera initialisation on the camera executor. Any other kind
     * stores the completer and tags it from the payload; for example, "preview" becomes
     * "preview-Surface".
     */
    @Override
    public final Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
        Object obj;
        switch (this.kind) {
            case 0:
                CameraQuirkExposure cameraQuirkExposure = (CameraQuirkExposure) this.target;
                Context context = (Context) this.payload;
                Executor executor = cameraQuirkExposure.cameraExecutor;
                // The time is read here, before execute, and passed to the task as its start time.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                obj = "CameraX initInternal";
                executor.execute(new InitializationTask(cameraQuirkExposure, context, executor, completer, elapsedRealtime));
                break;
            default:
                AtomicReference atomicReference = (AtomicReference) this.target;
                String str = (String) this.payload;
                // Publishes the completer so that the holder of the reference can complete the
                // future later.
                atomicReference.set(completer);
                obj = str + "-Surface";
                break;
        }
        return obj;
    }

    @Override
    public final void onConfirm() {
        // Kind 10 runs the action and then dismisses the tips dialog. Any other kind dismisses the
        // confirm dialog first and then notifies the activity.
        switch (this.kind) {
            case 10:
                Action clickInterface = (Action) this.target;
                Dialog tipsDialog = (TipsDialog) this.payload;
                clickInterface.invoke();
                tipsDialog.dismiss();
                break;
            default:
                Dialog dialog = (ConfirmDialog) this.target;
                LoginKmSmsActivity loginKmSmsActivity = (LoginKmSmsActivity) this.payload;
                int pendingCount = LoginKmSmsActivity.pendingCount;
                dialog.dismiss();
                loginKmSmsActivity.onDialogConfirmed();
                break;
        }
    }
}
