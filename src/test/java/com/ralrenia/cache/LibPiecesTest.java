/*
 * Checks pieces of the app's code by calling each one the way its library would: as a task,
 * listener event, executor, runnable, future callback or factory. Most checks hand the piece a
 * recording fake from rec and compare got(), the calls logged since the last got(), with the
 * expected call sequence. Other checks drive real library objects (an in-memory SQLite database, a
 * ValueAnimator, a BottomSheetBehavior, RandomTrackSelection) and assert on their state. The
 * static log is shared by every fake and test; only got() empties it.
 */
package com.ralrenia.cache;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.*;
import android.os.*;
import android.util.Size;
import android.view.*;
import android.view.inputmethod.*;
import android.widget.*;
import androidx.activity.w_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.cast.CastPlayer;
import androidx.media3.common.*;
import androidx.media3.common.util.*;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.trackselection.*;
import androidx.media3.session.*;
import androidx.media3.session.HandlerExecutor;
import androidx.media3.session.MediaController;
import app.dispatch.*;
import camera.impl.*;
import camera.pipeline.*;
import capturemeta.CaptureState;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.material.search.*;
import com.google.android.material.search.SearchView;
import com.google.common.util.concurrent.*;
import com.google.gson.Gson;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.page.login.LoginKmSmsActivity;
import com.ralrenia.cache.ui.page.main.MultiActionListener;
import eventstore.*;
import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

/** Each library piece in the app's files does its job when its library role calls it. */
@RunWith(RobolectricTestRunner.class)
public class LibPiecesTest {
    /**
     * Static and cleared only by got(), so entries a test leaves behind without calling got() are
     * still there for the next test in the same JVM.
     */
    static final List<String> log = new ArrayList<>();
    final android.content.Context ctx = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance per test, so this list starts empty in each one; tasks given it
     * pass an empty list unless a test fills it, as the executor test does with ids a, b and c.
     */
    final List<MediaItem> items = new ArrayList<>();

    /** A fake of c logging "method args" (objects by class name), answering from ans. */
    static <T> T rec(Class<T> c, Object... ans) {
        // The fake's handler turns every interface call into one log entry, and picks its return
        // value from ans or from the type's default.
        return c.cast(Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[]{c}, (p, m, a) -> {
            Class<?> r = m.getReturnType();
            // Object methods are answered and never logged: toString gives "", hashCode gives 0,
            // and equals is true only for the fake itself. This lets a fake sit in a map or set
            // without adding entries to the log.
            if (m.getDeclaringClass() == Object.class) return r == String.class ? "" : r == int.class ? 0 : p == a[0];
            StringBuilder s = new StringBuilder(m.getName());
            // Nulls, numbers, booleans and strings print as their values, and other objects print
            // as their simple class name, so replaceMediaItem(5, 3, item) logs "replaceMediaItem 5
            // 3 MediaItem". A class with an empty simple name leaves two spaces, as in
            // "onTimelineChanged  1". A no-argument call arrives with a null array and logs just
            // the method name.
            for (Object o : a == null ? new Object[0] : a) s.append(' ').append(o == null || o instanceof Number || o instanceof Boolean || o instanceof String ? o : o.getClass().getSimpleName());
            log.add(s.toString());
            // The first entry of ans that fits the return type wins, so the order of ans matters
            // when several would fit.
            for (Object o : ans) if (r.isInstance(o)) return o;
            // Reading slot 0 of a fresh one-element array yields the primitive zero or false for
            // the type; void and reference returns get null.
            return r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
        }));
    }

    static String got() {
        // Idling first runs work that was posted to the main looper, such as handler executors and
        // main-thread runnables, so that work is in the log before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        String s = String.join(",", log);
        log.clear();
        return s;
    }

    @Test
    public void sessionTasksCallTheMemberTheirModeNames() throws Exception {
        var c = new MediaControllerImplBase();
        var sf = new Surface(new SurfaceTexture(0));
        // Each task calls the session fake with sequence number 5, and its mode number picks the
        // call. RemoteSessionSwitchTask modes 0, 1 and 2 give play, pause and stop;
        // SurfaceSessionTask mode 0 passes the surface and mode 1 passes null.
        for (var t : new MediaControllerImplBase.RemoteSessionTask[]{new BundleBooleanTask(c, true), new ControllerBaseTask(c), new ControllerBrowserTask(c, 3, MediaItem.EMPTY),
                new ControllerListenerTask(c, true, 7), new RemoteSessionSwitchTask(c, 0), new RemoteSessionSwitchTask(c, 1), new RemoteSessionSwitchTask(c, 2),
                new SurfaceSessionTask(c, sf, 0), new SurfaceSessionTask(c, sf, 1)}) t.run(rec(IMediaSession.class), 5);
        assertEquals("setPlayWhenReady 5 true,prepare 5,replaceMediaItem 5 3 MediaItem,setDeviceMutedWithFlags 5 true 7,play 5,pause 5,stop 5,setVideoSurface 5 Surface,setVideoSurface 5 null", got());
        // The Consumer tasks reach the fake Player through the PlayerWrapper. One class can mean
        // different calls by mode: IntCreatorTask(2) gives seekForward while IntCreatorTask(0)
        // gives stop.
        var p = new PlayerWrapper(rec(Player.class));
        for (var k : new Consumer[]{new BooleanConsumerTask(true), new BundleBooleanTask(MediaItem.EMPTY.toBundle(), true), new FloatEventTask(0.5f), new IntCreatorTask(2),
                new IntCreatorTask(0), new IntMapperTask(2), new IntTaskCreator(1), new IntTaskCreator(0), new MetadataConsumerTask(MediaMetadata.EMPTY)}) k.accept(p);
        new IntTaskCreator(0).run(p, null, items);
        // With a start index and position, the list is set rather than added, giving
        // "setMediaItems ArrayList 1 5".
        new IntTaskCreator(0).run(p, new MediaSession.MediaItemsWithStartPosition(items, 1, 5));
        new ControllerItemTask(null, 4, 0).run(p, null);
        // Mode 0 adds the items at index 4, and mode 1 replaces the range from 4 to 5, which is
        // the single item at index 4, giving "replaceMediaItems 4 5 ArrayList".
        for (int k = 0; k < 2; k++) new ControllerItemTask(null, 4, k).run(p, null, items);
        assertEquals("setShuffleModeEnabled true,setMediaItem MediaItem true,setVolume 0.5,seekForward,stop,setRepeatMode 2,seekToNextMediaItem,seekToPreviousMediaItem,setPlaylistMetadata "
                + "MediaMetadata,addMediaItems ArrayList,setMediaItems ArrayList 1 5,seekToDefaultPosition 4,addMediaItems 4 ArrayList,replaceMediaItems 4 5 ArrayList", got());
        // Some of these classes appear again, here as controller callbacks with sequence 1. The
        // call follows the role they are run in: IntCreatorTask(0), which stopped the player
        // above, now reports onRenderedFirstFrame.
        for (var t : new MediaSessionImpl.RemoteControllerTask[]{new BooleanConsumerTask(true), new BooleanControllerTask(true, 6), new FloatEventTask(0.5f), new IntCreatorTask(0),
                new IntMapperTask(2), new MetadataConsumerTask(MediaMetadata.EMPTY)}) t.run(rec(MediaSession.ControllerCb.class), 1);
        assertEquals("onShuffleModeEnabledChanged 1 true,onDeviceVolumeChanged 1 6 true,onVolumeChanged 1 0.5,onRenderedFirstFrame 1,onRepeatModeChanged 1 2,onPlaylistMetadataChanged 1 MediaMetadata", got());
    }

    @Test
    public void listenerEventsReportTheStateTheirModeNames() {
        var i = new MediaControllerImplLegacy.ControllerInfo();
        // The events read their values from this info, so the logged trues come from these three
        // fields. Repeat mode and volume stay at their defaults, 0 and 1.0.
        i.playWhenReady = i.isPlaying = i.shuffleModeEnabled = true;
        var cast = new CastPlayer();
        // Each event logs one entry, in array order, and its mode number chooses the listener
        // method and the field it reports. For example, LegacyControllerModeEvent(i, 1) gives
        // "onShuffleModeEnabledChanged true". The events built on the fresh CastPlayer report its
        // state as the test expects it: play-when-ready false and repeat mode 0.
        for (var e : new ListenerSet.Event[]{new LegacyControllerInfoEvent(i, 0), new LegacyControllerInfoEvent(i, 1), new LegacyControllerInfoEvent(i, 2),
                new LegacyControllerModeEvent(i, 0), new LegacyControllerModeEvent(i, 1), new LegacyControllerModeEvent(i, 2), new LegacyControllerPlayerEvent(i, 0),
                new LegacyControllerPlayerEvent(i, 1), new LegacyControllerStateEvent(i, 0), new LegacyControllerStateEvent(i, 1), new CombinedFunctionEvent(i, i, 1),
                new ControllerBaseTask(new MediaControllerImplBase()), new FloatEventTask(0.5f), new IntCreatorTask(0), new DispatchAdapter(7, cast),
                new MultiplexListener(2, Timeline.EMPTY), new MultiplexListener(3, cast), new MultiActionListener(0, MediaItem.EMPTY)}) e.invoke(rec(Player.Listener.class));
        new ControllerListenerTask(null, true, 7).accept(rec(MediaController.Listener.class));
        // The browser impl is built with a null browser, and that null is the first argument
        // logged in "onChildrenChanged null p 3 Bundle".
        new ControllerBrowserTask("p", 3, Bundle.EMPTY).run(new MediaBrowserImplBase(null, rec(MediaBrowser.Listener.class)));
        assertEquals("onPlaybackStateChanged 1,onPlayWhenReadyChanged true 4,onIsPlayingChanged true,onRepeatModeChanged 0,onShuffleModeEnabledChanged true,onPlaybackParametersChanged "
                + "PlaybackParameters,onMediaMetadataChanged MediaMetadata,onPlaylistMetadataChanged MediaMetadata,onAvailableCommandsChanged Commands,onVolumeChanged 1.0,onTimelineChanged  1,"
                + "onAvailableCommandsChanged Commands,onVolumeChanged 0.5,onRenderedFirstFrame,onPlayWhenReadyChanged false 4,onTimelineChanged  1,onRepeatModeChanged 0,"
                + "onMediaItemTransition MediaItem 1,onDeviceVolumeChanged 7 true,onChildrenChanged null p 3 Bundle", got());
    }

    @Test
    public void sessionExecutorsAndRunnablesReachLibraryNotificationAndControllers() throws Exception {
        var lib = new MediaLibrarySessionImpl(new PlayerWrapper(rec(Player.class)), new Handler(Looper.getMainLooper()));
        for (var e : new Executor[]{new HandlerExecutor(0, lib), new HandlerExecutor(1, lib), new LibraryExecutor(lib, 2), new LibraryDirectExecutor(lib, 1)}) e.execute(() -> log.add("ran"));
        new HandlerExecutor(2, lib.applicationHandler).execute(() -> log.add("posted"));
        // A count of 4 before got() shows that all four executors above ran the runnable at once
        // on this thread. The application-handler executor only posts, and its "posted" entry
        // appears after got() idles the looper.
        assertEquals(4, log.size());
        assertEquals("ran,ran,ran,ran,posted", got());
        var ci = new MediaSession.ControllerInfo("pkg", 1);
        // Mode 0 of this runnable adds the controller to the subscribers of "root", creating the
        // entry that the next assertion reads.
        new ActionRunnable(new MediaLibraryServiceLegacyStub(lib), ci, null, "root", 0).run();
        assertTrue(lib.subscriptions.get("root").contains(ci));
        // With a LibraryResult of code -3, mode 0 removes the controller again and leaves root's
        // subscriber set empty but present.
        new ControllerInfoRunnable(lib, Futures.immediateFuture(new LibraryResult(-3, items)), ci, "root", 0).run();
        assertTrue(lib.subscriptions.get("root").isEmpty());
        var ref = new AtomicReference<>();
        var cv = new ConditionVariable();
        // Mode 1 stores true in the reference and opens the condition variable, so a waiting
        // thread would be released.
        new ControllerInfoRunnable(new MediaSessionServiceLegacyStub(), ref, ci, cv, 1).run();
        assertTrue(cv.isOpen() && (Boolean) ref.get());
        new ControllerInfoRunnable(lib, new IntTaskCreator(0), ci, items, 2).run();
        // Mode 2 and the combined function both add the items through IntTaskCreator(0), which
        // accounts for the two addMediaItems entries. The combined function returns a
        // SessionResult of code 0.
        assertEquals(0, ((SessionResult) new CombinedFunctionEvent(lib, ci, new IntTaskCreator(0)).apply(items).get()).resultCode);
        assertEquals("addMediaItems ArrayList,addMediaItems ArrayList", got());
        for (String id : new String[]{"a", "b", "c"}) items.add(new MediaItem.Builder().setMediaId(id).build());
        lib.children.put("root", items);
        // Page 1 with page size 2 starts at index 1 × 2 = 2 of [a, b, c], so the page's first item
        // is "c".
        assertEquals("c", ((LibraryResult) ((Future<?>) new LibraryParamsSessionTask(1, "root", 2, null).run(lib, ci, 0)).get()).items.get(0).mediaId);
        var nm = new MediaNotificationManager();
        var ms = new MediaSession(lib);
        // Mode 3 registers the session in the notification manager's controller map. Mode 1 of
        // ActionRunnable, two lines on, fills that entry with the controller from the finished
        // future.
        new ObjectRunnable(nm, 3, ms).run();
        assertTrue(nm.controllers.containsKey(ms));
        var mc = new MediaController(rec(MediaController.MediaSessionCallback.class));
        new ActionRunnable(nm, Futures.immediateFuture(mc), null, ms, 1).run();
        assertSame(mc, nm.controllers.get(ms));
        // The custom command goes through the stored controller to its session callback, which
        // logs the controller, the action and the extras.
        new AsyncCommandRunnable(nm, ms, "act", Bundle.EMPTY, mc).run();
        assertEquals("onCustomCommand MediaController act Bundle", got());
        var h = new MediaControllerHolder<MediaBrowser>();
        new ObjectRunnable(h, 0, new MediaBrowser(null)).run();
        assertTrue(h.isDone());
        // Mode 2 of ObjectRunnable cancels the future it is given.
        var f = SettableFuture.create();
        new ObjectRunnable(lib, 2, f).run();
        assertTrue(f.isCancelled());
        var rc = new ConnectedControllersManager.ConnectedControllerRecord();
        ConnectedControllersManager.AsyncCommand cmd = () -> Futures.immediateFuture(log.add("cmd") ? null : null);
        rc.commandQueue.add(cmd);
        // The same command is both queued on the record and passed in. The test expects "cmd"
        // twice from this single run.
        new AsyncCommandRunnable(new ConnectedControllersManager(), cmd, new AtomicBoolean(true), rc, new AtomicBoolean()).run();
        assertEquals("cmd,cmd", got());
    }

    @Test
    public void imageProxiesAndSurfaceFuturesCloseCropCompleteOrCancel() throws Exception {
        var img = rec(ImageProxy.class);
        var c = new CountingImageProxy(rec(impl.ImageListenerHolder.class, img));
        // The holder fake answers the same image for both acquires. Its getSurface entry comes
        // from building the counting proxy.
        ImageProxy a = c.acquireNextImage(), b = c.acquireLatestImage();
        // Two images are still out, so the wrapper's close is held back. The test expects
        // clearPending here instead of an immediate close.
        c.closeWhenIdle();
        a.close();
        // A second close of the same image adds nothing to the log, so each image is counted once.
        a.close();
        assertEquals("getSurface,acquireNextImage,acquireLatestImage,clearPending,close", got());
        b.close();
        // Closing b, the last image out, logs two close calls, one more than closing a did.
        assertEquals("close,close", got());
        var crop = new CropImageProxy(img, new Size(100, 80), null);
        // The crop rect is clipped to the 100×80 image: (-10, -10, 50, 200) becomes (0, 0, 50,
        // 80).
        crop.setCropRect(new Rect(-10, -10, 50, 200));
        assertEquals(new Rect(0, 0, 50, 80), crop.getCropRect());
        crop.setCropRect(new Rect(200, 0, 300, 10));
        // A rect wholly outside the image clips to empty, while the width still comes from the
        // image size.
        assertTrue(crop.getCropRect().isEmpty() && crop.getWidth() == 100);
        SurfaceProvision p = new SurfaceProvision("p"), q = new SurfaceProvision("q"), r = new SurfaceProvision("r"), s = new SurfaceProvision("s");
        assertSame(p.surfaceFuture, new SurfaceRequestHolder(p, new Size(4, 4)).provideSurface());
        // The callback is told of success before p has a surface. q's future ends with sf only
        // once p's completer is set.
        new SurfaceFutureCallback(p.surfaceFuture, q.surfaceCompleter.get(), "q").onSuccess(null);
        var sf = new Surface(new SurfaceTexture(0));
        p.surfaceCompleter.get().set(sf);
        assertSame(sf, q.surfaceFuture.get());
        new SurfaceFutureCallback(p.surfaceFuture, r.surfaceCompleter.get(), "r").onFailure(new CancellationException());
        // A cancellation fails the target future with the message "<name> cancelled.", while any
        // other failure completes it with null.
        assertEquals("r cancelled.", assertThrows(ExecutionException.class, r.surfaceFuture::get).getCause().getMessage());
        new SurfaceFutureCallback(p.surfaceFuture, s.surfaceCompleter.get(), "s").onFailure(new Exception());
        assertNull(s.surfaceFuture.get());
        SurfaceProvision t = new SurfaceProvision("t"), u = new SurfaceProvision("u");
        var cc = new CompleterCancelCallback((CallbackToFutureAdapter.Completer) t.surfaceCompleter.get(), u.surfaceFuture);
        // This cancellation exception cancels only the second future; t stays pending until
        // onSuccess completes it with null.
        cc.onFailure(new SurfaceProvision.RequestCancelledException("x", null));
        assertTrue(u.surfaceFuture.isCancelled() && !t.surfaceFuture.isDone());
        cc.onSuccess(null);
        assertNull(t.surfaceFuture.get());
    }

    @Test
    public void telemetryStoreLoadsChecksAndMarksEvents() {
        var db = SQLiteDatabase.create(null);
        // Event 4 keeps its payload inline. Event 7 is not inline and has its payload in
        // event_payloads, with the rows inserted out of order: sequence 1 (03 04) before sequence
        // 0 (02).
        for (String q : ("CREATE TABLE transport_contexts(_id,backend_name,priority INT,extras);CREATE TABLE events(_id,context_id INT,transport_name,timestamp_ms,"
                + "uptime_ms,payload_encoding,payload,code,inline);CREATE TABLE event_metadata(event_id,name,value);CREATE TABLE event_payloads(event_id INT,sequence_num,bytes);"
                + "INSERT INTO transport_contexts VALUES(1,'b',0,NULL);INSERT INTO events VALUES(4,1,'t',1,2,NULL,X'01',NULL,1),(7,1,'t',1,2,NULL,NULL,NULL,0);"
                + "INSERT INTO event_metadata VALUES(7,'k','v');INSERT INTO event_payloads VALUES(7,1,X'0304'),(7,0,X'02')").split(";")) db.execSQL(q);
        var st = new TransportStore(db, 10);
        var tc = TransportContext.builder().setBackendName("b").setPriority(Priority.DEFAULT).build();
        var ev = (List<StoredEvent>) new EventAction(st, 0, tc).apply(db);
        // Loading joins the payload rows by sequence number, 02 then 03 04, giving {2, 3, 4}.
        // Index 1 of the list is event 7.
        assertArrayEquals(new byte[]{2, 3, 4}, ev.get(1).getEvent().payload);
        assertEquals("{k=v}", ev.get(1).getEvent().metadata.toString());
        // True while events are stored for the context. After the events are flushed below, the
        // same call returns false.
        assertEquals(true, new ActionRunner(st, 0, tc).apply(db));
        new DispatchAdapter(0, new upload.WorkInitializer(st, rec(com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler.class))).execute();
        // The scheduler fake receives the stored context with attempt number 1.
        assertEquals("schedule AutoValue_TransportContext 1", got());
        var ms = new store.MetricsStore();
        var up = new upload.Uploader(st, ms);
        // Flushing a pending count of 2 for "src" is recorded as dropped events of the reason
        // spelled INVALID_PAYLOD. The next line reads that record back through DispatchAdapter
        // mode 11, and mode 12 clears the metrics to {}.
        new ActionRunner(up, 0, Collections.singletonMap("src", 2)).flushPending();
        assertEquals("{src={INVALID_PAYLOD=2}}", new DispatchAdapter(11, ms).execute().toString());
        new DispatchAdapter(12, up).execute();
        assertEquals("{}", ms.loadMetrics().toString());
        new EventAction(up, 0, ev).flushPending();
        assertEquals(false, new ActionRunner(st, 0, tc).apply(db));
        new CallbackDispatcher(0, db).a();
        // This call leaves a transaction open on the database.
        assertTrue(db.inTransaction());
        var cause = new Exception();
        // The exception is rethrown wrapped in a RuntimeException, with the original as its cause.
        assertSame(cause, assertThrows(RuntimeException.class, () -> new TaskDispatcher(15).apply(cause)).getCause());
    }

    @Test
    public void analyticsEventsAndFactoriesFollowKind() {
        var t = new AnalyticsListener.EventTime(0, Timeline.EMPTY, 0, null, 0, Timeline.EMPTY, 0, null, 0, 0);
        // EventAction modes 1, 2, 3 and 0 report parameters, commands, cues and video size, each
        // with a null value. The three classes after them report DRM keys loaded, DRM keys
        // restored and seek start.
        for (var e : new ListenerSet.Event[]{new EventAction(t, 1, null), new EventAction(t, 2, null), new EventAction(t, 3, null), new EventAction(t, 0, null),
                new DispatchAdapter(0, t), new MultiplexListener(0, t), new CallbackDispatcher(0, t)}) e.invoke(rec(AnalyticsListener.class));
        assertEquals("onPlaybackParametersChanged EventTime null,onAvailableCommandsChanged EventTime null,onCues EventTime null,onVideoSizeChanged EventTime null,"
                + "onDrmKeysLoaded EventTime,onDrmKeysRestored EventTime,onSeekStarted EventTime", got());
        // The extractor factory's mode picks the format: mode 11 starts with FlacExtractor and
        // mode 1 with TsExtractor.
        assertEquals("FlacExtractor TsExtractor", new TaskDispatcher(11).createExtractors()[0].getClass().getSimpleName() + " " + new TaskDispatcher(1).createExtractors()[0].getClass().getSimpleName());
        var clip = new MediaItem.ClippingConfiguration.Builder().setStartPositionMs(5).build();
        // Mode 4 rebuilds a ClippingConfiguration from its bundle, so a round trip gives back an
        // equal value.
        assertEquals(clip, new TaskDispatcher(4).fromBundle(clip.toBundle()));
    }

    @Test
    public void cameraSessionCallbacksStartCloseAndWait() throws Exception {
        var be = new SessionBackend();
        var set = new CaptureSettings();
        var cfg = new SessionConfig(Collections.singletonList(new SessionProcessorSurface(null, new Size(1, 1), 1, 0)));
        var sp = new SessionProcessor(be, cfg, new CaptureSession());
        // Setting the state field directly puts the processor in the state that applying settings
        // and issuing configs expect. The start step then moves it to 3.
        sp.state = 2;
        sp.applySettings(set);
        sp.issueConfigs(Collections.singletonList(cfg));
        new DispatchAdapter(0, sp).transform(null);
        // Starting hands the stored settings and configs to the backend and creates one output
        // surface for the single surface in the config.
        assertTrue(sp.captureSession.started && sp.state == 3 && be.appliedSettings.contains(set) && be.issuedConfigs.contains(cfg) && be.outputSurfaces.size() == 1);
        new SessionOpenCallback(sp).onFailure(new Exception());
        assertTrue(sp.captureSession.closed);
        var ctl = new CaptureFlow.CameraControl();
        var f = new MultiActionListener(0, new CaptureFlow.CaptureTask(ctl)).apply(null);
        ctl.onCaptureResult(CaptureState.SEARCHING, 0);
        // The capture future is still pending after SEARCHING and completes with the CONVERGED
        // state.
        assertFalse(f.isDone());
        ctl.onCaptureResult(CaptureState.CONVERGED, 1);
        assertEquals(CaptureState.CONVERGED, f.get());
        var src = SettableFuture.create();
        CallbackToFutureAdapter.getFuture(new MultiActionListener(3, src)).cancel(true);
        // Cancelling the adapter's future leaves the source future running.
        assertFalse(src.isCancelled());
        new DispatchRunnable(rec(Handler2.class), 0, new camera.impl.Event(3)).run();
        assertEquals("handle Event", got());
    }

    @Test
    public void searchRadiusFollowsFractionAndShowEndsShown() {
        var themed = new ContextThemeWrapper(ctx, com.google.android.material.R.style.Theme_Material3_Light_NoActionBar);
        var sv = new SearchView(themed);
        var helper = new SearchViewAnimationViews(sv, new SearchBar(themed));
        var va = ValueAnimator.ofFloat(0, 1);
        // A null interpolator makes the animator linear, so the fraction maps directly to the
        // value.
        va.setInterpolator(null);
        va.addUpdateListener(new CornerRadiusUpdateListener(helper, 10, 30, new Rect(0, 0, 50, 60)));
        va.setCurrentFraction(0.25f);
        // At fraction 0.25 the radius is 10 + 0.25 × (30 − 10) = 15.
        assertEquals(15f, helper.rootView.getCornerRadii()[0], 0.01f);
        helper.rootView.setVisibility(View.GONE);
        var show = new ShowAnimatorListener(helper);
        show.onAnimationStart(va);
        assertEquals(View.VISIBLE, helper.rootView.getVisibility());
        show.onAnimationEnd(va);
        assertEquals(SearchView.TransitionState.SHOWN, sv.getCurrentTransitionState());
    }

    @Test
    public void movieCellsBindAndDownloadButtonFollowsStatus() {
        var g = new Gson();
        var config = com.ralrenia.cache.presenter.ConfigPresenter.cachedConfig;
        // The config and the device id are static, so they are saved here and put back at the end
        // of the test.
        var oldId = w_2.deviceId;
        // This config gives the movie cell a corner label "HOT" in red.
        com.ralrenia.cache.presenter.ConfigPresenter.cachedConfig = g.fromJson("{video_corner_maker:{movie_show_bottom_title:'HOT',movie_show_bottom_color:'#FF0000'}}", ConfigEntity.class);
        var ad = new com.ralrenia.cache.adapter.MovieAdapter();
        ad.setNewData(new ArrayList<>(Collections.singletonList(g.fromJson("{id:'9',title:'T',duration:'12:00'}", Movies.class))));
        var h = ad.createViewHolder(new FrameLayout(ctx), 0);
        ad.bindViewHolder(h, 0);
        // In layout order the cell shows the label, then the duration, then the title.
        assertEquals("HOT | 12:00 | T", Harness.texts(h.itemView));
        assertEquals(Color.RED, ((TextView) h.getView(R.id.tv_activity_title)).getCurrentTextColor());
        assertEquals("9", h.getView(R.id.iv_cover).getTag());
        var iv = new ImageView(ctx);
        var tv = new TextView(ctx);
        w_2.updateDownloadButton("9", "0", iv, tv);
        // Status "0" hides the text and disables the button; status "1" shows the text and enables
        // the button.
        assertTrue(tv.getVisibility() == View.INVISIBLE && !iv.isEnabled());
        w_2.updateDownloadButton("9", "1", iv, tv);
        assertTrue(tv.getVisibility() == View.VISIBLE && iv.isEnabled());
        w_2.deviceId = "";
        var id = w_2.getDeviceId2();
        assertTrue(id.matches("[0-9a-f]{32}"));
        w_2.deviceId = "";
        // After the field is cleared a second time the id comes out the same, so it is
        // reproducible rather than drawn fresh on each call.
        assertEquals(id, w_2.getDeviceId2());
        w_2.deviceId = oldId;
        com.ralrenia.cache.presenter.ConfigPresenter.cachedConfig = config;
    }

    /** MultiplexListener's drag check expands, then collapses, the handle's bottom sheet; CallbackDispatcher's random selection draws from its factory's seed. */
    @Test
    public void sheetHandleTogglesAndRandomSelectionKeepsSeed() {
        var a = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        a.setTheme(com.google.android.material.R.style.Theme_Material3_Light_NoActionBar);
        var root = new androidx.coordinatorlayout.widget.CoordinatorLayout(a);
        var sheet = new FrameLayout(a);
        var behavior = new com.google.android.material.bottomsheet.BottomSheetBehavior<FrameLayout>();
        // The sheet is 2000 px tall with a 100 px peek, so it starts collapsed and has room to
        // expand.
        behavior.setPeekHeight(100);
        var lp = new androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams(-1, 2000);
        lp.setBehavior(behavior);
        root.addView(sheet, lp);
        var handle = new com.google.android.material.bottomsheet.BottomSheetDragHandleView(a);
        sheet.addView(handle);
        a.setContentView(root);
        // One 50 ms looper step lets the new layout happen before the handle is checked.
        Harness.await(() -> true);
        // The first check on the collapsed sheet expands it, and the second check, once it is
        // expanded, collapses it again.
        assertTrue(new MultiplexListener(0, handle).canDrag(handle));
        Harness.await(() -> behavior.getState() == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
        assertTrue(new MultiplexListener(0, handle).canDrag(handle));
        Harness.await(() -> behavior.getState() == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED);

        var formats = new Format[4];
        for (int i = 0; i < 4; i++) formats[i] = new Format.Builder().setId(i).build();
        var d = new ExoTrackSelection.Definition(new TrackGroup(formats), 0, 1, 2, 3);
        // Both selections are seeded with 7. Twenty equal picks in a row show that the factory's
        // seed reaches the selection it builds.
        var ours = new CallbackDispatcher(0, new RandomTrackSelection.Factory(7)).createAdaptiveTrackSelection(d);
        var theirs = new RandomTrackSelection(d.group, d.tracks, d.type, new java.util.Random(7));
        for (int i = 0; i < 20; i++) {
            ours.updateSelectedTrack(0, 0, 0, Collections.emptyList(), new androidx.media3.exoplayer.source.chunk.MediaChunkIterator[0]);
            theirs.updateSelectedTrack(0, 0, 0, Collections.emptyList(), new androidx.media3.exoplayer.source.chunk.MediaChunkIterator[0]);
            assertEquals(theirs.getSelectedIndex(), ours.getSelectedIndex());
        }
    }

    @Test
    public void confirmDialogsRunActionOrResumeLogin() {
        // This class does not extend Harness, so it sets the API base URL itself before the
        // activity is built.
        app.helper.AppUtils.setBaseUrl("https://sub.alpha.example");
        var a = Robolectric.buildActivity(LoginKmSmsActivity.class).setup().get();
        int pending = LoginKmSmsActivity.pendingCount;
        a.findViewById(R.id.btn_login).performClick();
        var d = (dialogs.ConfirmDialog) ShadowDialog.getLatestDialog();
        d.btnConfirm.performClick();
        assertFalse(d.isShowing());
        // Confirming dismisses the dialog and leaves the activity's pending count unchanged.
        assertEquals(pending, LoginKmSmsActivity.pendingCount);
        var t = new dialogs.TipsDialog(a, true, false);
        t.show();
        // Mode 10 runs the action, which logs "act", and dismisses the tips dialog.
        new ActionRunner((functions.Action<Boolean>) () -> log.add("act"), 10, t).onConfirm();
        assertFalse(t.isShowing());
        w_2.showSubmitResultDialog(a, new Gson().fromJson("{isFail:false}", StatusBean.class), 3, "id", 1, x -> log.add("gone"));
        var s = ShadowDialog.getLatestDialog();
        // Texts are joined in layout order, so the remaining count 3 and the two labels after it
        // must show in that order. Dismissing calls the callback, which logs "gone".
        assertTrue(Harness.texts(s.getWindow().getDecorView()).contains("剩余免费次数3次 | 知道了 | 作品记录"));
        s.dismiss();
        assertEquals("act,gone", got());
        w_2.showSubmitResultDialog(a, new Gson().fromJson("{isFail:true}", StatusBean.class), 3, "id", 1, null);
        // When the result is a failure, the dialog's last text is a different label.
        assertTrue(Harness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).endsWith("去充值"));
    }

    @Test
    public void libraryHelpersRotateClampDecodeHintAndRunExecutors() throws Exception {
        // 3 is Surface.ROTATION_270, giving 270 degrees; 4 is outside the four rotations and
        // throws.
        assertEquals(270, w_2.getRotationDegrees(3));
        assertThrows(IllegalArgumentException.class, () -> w_2.getRotationDegrees(4));
        // The expected values fit (0 − 90 + 360) mod 360 = 270 when the flag is set, and (90 +
        // 270) mod 360 = 0 when it is not.
        assertEquals(270, w_2.getRelativeImageRotation(90, 0, true));
        assertEquals(0, w_2.getRelativeImageRotation(90, 270, false));
        assertEquals(3, w_2.clampInt(5, 0, 3));
        // Both %20 and + decode to spaces, and upper-casing leaves the digit alone.
        assertEquals("a b c", w_2.decodeUrl("a%20b+c"));
        assertEquals("AB1C", w_2.capitalizeLetters("ab1C"));
        var io = new FutureTask<>(() -> Thread.currentThread().getName());
        w_2.getExecutorInstance().execute(io);
        assertEquals("CameraX-camerax_io", io.get(5, TimeUnit.SECONDS));
        w_2.getMainThreadExecutor().execute(() -> log.add("main"));
        w_2.j().execute(() -> log.add("inline"));
        // The direct executor runs at once while the main-thread one posts, so "inline" is logged
        // before "main".
        assertEquals("inline,main", got());
        var parent = new Hinted(ctx);
        var edit = new View(ctx);
        parent.addView(edit);
        var info = new EditorInfo();
        w_2.fillHintFromParent(edit, info, null);
        // With no input connection the hint is left unset. Given one, the hint comes from the
        // parent that implements WithHint.
        assertNull(info.hintText);
        w_2.fillHintFromParent(edit, info, rec(InputConnection.class));
        assertEquals("hint", info.hintText);
    }

    /**
     * A parent that always reports the hint "hint", for the hint-filling check.
     */
    static class Hinted extends FrameLayout implements androidx.appcompat.widget.WithHint {
        Hinted(android.content.Context c) {
            super(c);
        }

        @Override
        public CharSequence getHint() {
            return "hint";
        }
    }
}
