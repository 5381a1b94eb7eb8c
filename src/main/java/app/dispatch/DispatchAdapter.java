/*
 * Gathers many small callbacks into one object whose interface methods each cast the captured
 * value to the type that use expects, so one constructor call can serve camera session setup,
 * media playback, upload scheduling, and recharge or confirm dialogs. Methods that several uses
 * share switch on kind, and the rest ignore it and serve one use each. Nothing in the object
 * changes after construction. The state it touches belongs to the captured target, and some of it
 * is written under that target's own lock. A kind paired with a target of the wrong type fails
 * with ClassCastException at the first cast.
 */
package app.dispatch;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;

import androidx.media3.cast.CastPlayer;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.offline.ProgressiveDownloader;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.ralrenia.cache.bean.RechargeItem;
import com.ralrenia.cache.bean.RechargeListData;
import com.ralrenia.cache.ui.ai.main.face.AIFaceItemFragment;
import com.ralrenia.cache.ui.ai.place.AiRechargeCenter;
import com.ralrenia.cache.ui.fragment.VideoIntroFragment;
import com.ralrenia.cache.ui.page.mine.GameWalletActivity;
import com.ralrenia.cache.widget.XTabLayout;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import adapter.OnItemSelectListener;
import api.ApiService;
import app.helper.Checks;
import app.ui.dialog.AdDialog2;
import app.ui.dialog.RechargePayObserver;
import app.ui.dialog.RechargeSelectDialog;
import camera.impl.CaptureSettings;
import camera.impl.SessionConfig;
import camera.impl.SessionProcessorSurface;
import camera.impl.SurfaceHandle;
import camera.pipeline.ImageProcessorPipeline;
import camera.pipeline.ProcessingImageReader;
import camera.pipeline.SurfaceSession;
import camera.pipeline.VideoEncoder;
import dialog.ConfirmDialog;
import dialog.NoticeDialog;
import function.ViewTransform;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;
import schedulers.RxHelper;
import store.MetricsStore;
import com.google.android.datatransport.runtime.TransportContext;
import upload.Uploader;
import upload.WorkInitializer;

/**
 * Shared callback object: {@code kind} selects which body runs and {@code target} holds the captured value.
 */
public final class DispatchAdapter implements ViewTransform, CallbackToFutureAdapter.Resolver, ProcessingImageReader.Callback, ListenerSet.Event, AsyncFunction, CacheWriter.ProgressListener, SynchronizationGuard.CriticalSection, AccessibilityManagerCompat.TouchExplorationStateChangeListener, Consumer, XTabLayout.OnTabSelectListener, OnItemSelectListener, ConfirmDialog.Listener, NoticeDialog.Listener, EventListener.Factory {
    /**
     * Both values are fixed for the object's life, and the caller must pair kind with a target of
     * the type that kind's branch casts to; for example, kind 3 with a ProcessingImageReader when
     * used as a completer resolver.
     */
    public DispatchAdapter(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    /**
     * Writes the reader's closeCompleter while holding reader.lock, so code that reads that field
     * under the same lock sees it consistently.
     */
    private void bindCallback(final CallbackToFutureAdapter.Completer completer) {
        final ProcessingImageReader reader = (ProcessingImageReader)this.target;
        synchronized (reader.lock) {
            reader.closeCompleter = completer;
        }
    }
    
    @Override
    public Object execute() {
        // Runs as a SynchronizationGuard critical section: kind 12 resets the uploader's metrics,
        // kind 11 returns the loaded metrics, and every other kind treats the target as a
        // WorkInitializer.
        switch (this.kind) {
            case 12: {
                ((Uploader)this.target).metricsStore.resetMetrics();
                return null;
            }
            case 11: {
                return ((MetricsStore)this.target).loadMetrics();
            }
            default: {
                final WorkInitializer workInitializer = (WorkInitializer)this.target;
                // Each context the event store reports as active is passed to the scheduler with
                // the argument 1; an empty result schedules nothing and still returns null.
                final Iterator iterator = workInitializer.eventStore.loadActiveContexts().iterator();
                while (iterator.hasNext()) {
                    workInitializer.scheduler.schedule((TransportContext)iterator.next(), 1);
                }
                return null;
            }
        }
    }
    
    @Override
    public void onSortModeChanged(final int n) {
        final AIFaceItemFragment target = (AIFaceItemFragment)this.target;
        final int a = AIFaceItemFragment.INIT_MARKER;
        // Throws NullPointerException naming this$0 when the target is null, before any field is
        // touched.
        Intrinsics.checkNotNullParameter(target, "this$0");
        // Maps the selected mode to a sortType: 0 gives 2, 1 gives 3, and 2 gives 1; any other
        // mode leaves sortType as it was, yet the list is still scrolled to position 0 and the
        // loader still reloads.
        if (n != 0) {
            if (n != 1) {
                if (n == 2) {
                    target.sortType = 1;
                }
            }
            else {
                target.sortType = 3;
            }
        }
        else {
            target.sortType = 2;
        }
        target.getRecyclerView().scrollToPosition(0);
        target.getLoader().reload();
    }
    
    @Override
    public void accept(final Object o) {
        // Kind 15 handles a pay click in the recharge dialog; any other kind forwards the value to
        // a Kotlin Function1 held as the target, which must not be null.
        switch (this.kind) {
            default: {
                final Function1 callback = (Function1)this.target;
                final int d = AdDialog2.INIT_MARKER;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                return;
            }
            case 15: {
                final RechargeSelectDialog rechargeSelectDialog = (RechargeSelectDialog)this.target;
                final Unit unit = (Unit)o;
                String s;
                // Checks run in order: a missing price shows one fixed message, a price without a
                // vipId shows another, and only when both are set is a payment request sent.
                if (TextUtils.isEmpty(rechargeSelectDialog.price)) {
                    s = "\u672a\u9009\u62e9\u4ef7\u683c";
                }
                else {
                    if (!TextUtils.isEmpty(rechargeSelectDialog.vipId)) {
                        // selectedPosition must index into the adapter's current data, or get
                        // throws IndexOutOfBoundsException; the dialog's context must be an
                        // RxAppCompatActivity, since it is cast twice here.
                        final String id = ((RechargeListData)rechargeSelectDialog.rechargeAdapter.getData().get(rechargeSelectDialog.selectedPosition)).getId();
                        // The pay request is bound to the activity's lifecycle through RxHelper,
                        // and its result goes to a RechargePayObserver built with this dialog and
                        // that activity.
                        RxHelper.bindLifecycle((RxAppCompatActivity)rechargeSelectDialog.getContext(), ApiService.getApi().pay(id, rechargeSelectDialog.price, rechargeSelectDialog.vipId, rechargeSelectDialog.payType, rechargeSelectDialog.payChannel)).subscribe(new RechargePayObserver(rechargeSelectDialog, (RxAppCompatActivity)rechargeSelectDialog.getContext()));
                        return;
                    }
                    s = "\u6ca1\u6709vipId";
                }
                ToastUtils.showShort(s);
            }
        }
    }
    
    @Override
    public Object transform(final Object p) {
        // Kind 0 finishes starting a capture session once its asynchronous setup has produced a
        // Void; any other kind ignores the Surface and returns the session's stored result.
        switch (this.kind) {
            case 0: {
                final SessionProcessor sessionProcessor = (SessionProcessor)this.target;
                final Void void1 = (Void)p;
                final SessionBackend d = sessionProcessor.backend;
                final int h = sessionProcessor.state;
                // The session must be in state 2 here, and it moves to 3 only after the capture
                // session has started.
                Checks.checkState(h == 2, "Invalid state state:".concat(String.valueOf(h)));
                final List<SurfaceHandle> list = sessionProcessor.config.getSurfaces();
                final ArrayList list1 = new ArrayList<>();
                for (final SurfaceHandle handle : list) {
                    // Every configured surface must be a SessionProcessorSurface, so a single
                    // surface of another type fails the check before the capture session starts.
                    Checks.checkState(handle instanceof SessionProcessorSurface, "Surface must be SessionProcessorSurface");
                    list1.add((SessionProcessorSurface)handle);
                }
                new OutputSurfaceSet(d, list1);
                sessionProcessor.getClass();
                sessionProcessor.captureSession.start();
                sessionProcessor.state = 3;
                // Settings and a config that were requested before the session reached state 3 are
                // applied now, settings first.
                final CaptureSettings f = sessionProcessor.pendingSettings;
                if (f != null) {
                    sessionProcessor.applySettings(f);
                }
                if (sessionProcessor.pendingConfig != null) {
                    final SessionConfig sessionConfig = sessionProcessor.pendingConfig;
                    // The pending config is cleared before it is issued, so it is sent once and a
                    // later call does not resend it.
                    sessionProcessor.pendingConfig = null;
                    sessionProcessor.issueConfigs(Arrays.asList(sessionConfig));
                }
                return null;
            }
            default: {
                final SurfaceSession surfaceSession = (SurfaceSession)this.target;
                final Surface surface = (Surface)p;
                return surfaceSession.result;
            }
        }
    }
    
    @Override
    public Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
        // Each branch stores the completer in its target and returns a tag that
        // CallbackToFutureAdapter uses to label the future: kind 3 for the image reader, kind 1
        // for the pipeline, and any other kind for an AtomicReference.
        switch (this.kind) {
            case 3: {
                this.bindCallback(completer);
                return "ProcessingImageReader-close";
            }
            case 1: {
                final ImageProcessorPipeline imageProcessorPipeline = (ImageProcessorPipeline)this.target;
                // Same locking as bindCallback: the pipeline's closeCompleter is written only
                // while holding its lock.
                synchronized (imageProcessorPipeline.lock) {
                    imageProcessorPipeline.closeCompleter = completer;
                    return "CaptureProcessorPipeline-close";
                }
            }
            default: {
                final AtomicReference reference = (AtomicReference)this.target;
                final VideoEncoder.Config config = VideoEncoder.DEFAULT_CONFIG;
                // The completer goes into the shared AtomicReference, so whoever holds that
                // reference can complete the startRecording future later.
                reference.set(completer);
                return "startRecording";
            }
        }
    }
    
    @Override
    public EventListener create(final Call call) {
        // Every Call gets the same wrapped EventListener instance, so events from all calls reach
        // one listener.
        final EventListener listener = (EventListener)this.target;
        final byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
        Intrinsics.checkNotNullParameter(listener, "$this_asFactory");
        Intrinsics.checkNotNullParameter(call, "it");
        return listener;
    }
    
    @Override
    public void onRechargeItemSelected(final int n, final Object o) {
        final AiRechargeCenter aiRechargeCenter = (AiRechargeCenter)this.target;
        final RechargeItem rechargeItem = (RechargeItem)o;
        final int u = AiRechargeCenter.INIT_MARKER;
        Intrinsics.checkNotNullParameter(aiRechargeCenter, "this$0");
        Intrinsics.checkNotNullExpressionValue(rechargeItem, "item");
        aiRechargeCenter.selectItem(rechargeItem);
    }
    
    @Override
    public ListenableFuture apply(final Object o) {
        // Ignores the input and yields the held future, so a chained transform resolves to that
        // future's outcome.
        return (ListenableFuture)this.target;
    }
    
    @Override
    public void invoke(final Object o) {
        // Kind 7 hands each Player.Listener to CastPlayer.q along with the captured player; any
        // other kind reports DRM keys loaded to each AnalyticsListener with the captured
        // EventTime.
        switch (this.kind) {
            default: {
                ((AnalyticsListener)o).onDrmKeysLoaded((AnalyticsListener.EventTime)this.target);
                return;
            }
            case 7: {
                CastPlayer.q((CastPlayer)this.target, (Player.Listener)o);
            }
        }
    }
    
    @Override
    public void onProgress(final long n, final long n2, final long n3) {
        final ProgressiveDownloader downloader = (ProgressiveDownloader)this.target;
    }
    
    @Override
    public void onCancel() {
        final Dialog dialog = (NoticeDialog)this.target;
        final int c = GameWalletActivity.INIT_MARKER;
        // A null target throws here, before dismiss is reached.
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        dialog.dismiss();
    }
    
    @Override
    public void onConfirm() {
        final Dialog dialog = (ConfirmDialog)this.target;
        final Function0 i = VideoIntroFragment.mBuyMovieInterface;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        dialog.dismiss();
        // The static purchase callback is read after the dialog is dismissed; if it was never set,
        // a Kotlin UninitializedPropertyAccessException is thrown, and the throw null below is
        // never reached.
        final Function0<Unit> i2 = VideoIntroFragment.mBuyMovieInterface;
        if (i2 != null) {
            i2.invoke();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBuyMovieInterface");
        throw null;
    }
    
    @Override
    public void onTouchExplorationStateChanged(final boolean b) {
        final com.google.android.material.textfield.k_2 owner = (com.google.android.material.textfield.k_2)this.target;
        final TextView h = owner.h;
        if (h != null) {
            // Only a view with input type 0 (TYPE_NULL) is changed: while touch exploration is on,
            // d_3 is marked not important for accessibility (2), and otherwise it is marked
            // important (1).
            if (h.getInputType() == 0) {
                ViewCompat.setImportantForAccessibility(owner.d_3, b ? 2 : 1);
            }
        }
    }
    
    /**
     * Selects the branch in methods that switch on it; methods without a switch ignore it.
     */
    public final int kind;
    /**
     * Never reassigned; each method casts it to the type its branch expects.
     */
    public final Object target;
}
