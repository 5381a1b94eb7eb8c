/*
 * Robolectric tests for the splash screen and the route-selection helpers behind it. The UI tests
 * launch WelComeActivity from the launcher intent through a stored controller. They steer the
 * harness server by stopping it or by editing its private data tree, and they follow progress
 * through the activity's fields and the next started intent. The route tests call RouteSelector
 * and HostListAction directly: they set the static counters first and read the results from the
 * LogUtil LiveData. fresh and close reset the shared static state that would otherwise carry over
 * between tests.
 */
package com.ralrenia.cache.ui.page.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrenia.cache.Harness;
import com.snail.antifake.jni.EmulatorDetectUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import app.helper.AppSession;
import app.helper.HostListAction;
import app.helper.LogUtil;
import app.helper.RouteSelector;
import app.helper.WelcomeListHandler;
import app.http.HttpClientHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import popup.HintDialog;
import server.AppServer;

/** The splash from the launcher through route selection and adverts to home. */
public class WelComeActivityTest extends Harness {
    /**
     * Kept so close can tear down the launched splash; it stays null when a test never launches
     * one.
     */
    private ActivityController<WelComeActivity> controller;

    @Before
    public void fresh() {
        // A fresh RouteCallback is passed here, so the observer registered by an earlier launch is
        // found only if it is equal to this one.
        AppSession.routeFetcher.removeObserver(new AppSession.RouteCallback(WelcomeListHandler.instance));
        // Clears the adverts and the close signal left by an earlier test, so waits on them start
        // over.
        AppSession.bannerList.setValue(null);
        AppSession.closeSignal.setValue(false);
    }

    @After
    public void close() {
        // Undoes the emulator flag. Idling the main looper afterwards runs the callbacks posted
        // during teardown.
        EmulatorDetectUtil.setEmulator(false);
        if (controller != null) controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks that the launcher intent resolves to WelComeActivity, then builds it with setup,
     * which runs create, start and resume.
     */
    private WelComeActivity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelComeActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(WelComeActivity.class, intent).setup();
        return controller.get();
    }

    private WelComeActivity adverts() throws Exception {
        WelComeActivity splash = launch();
        await(() -> splash.bannerShown);
        return splash;
    }

    private static Intent home() {
        Intent home = awaitStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        return home;
    }

    /**
     * Requires a dialog that differs from before and is showing, so a retry is detected only when
     * a new dialog replaces the old one. That dialog must offer 再试一次 and must not cancel on back
     * or on an outside touch.
     */
    private static HintDialog failed(WelComeActivity splash, HintDialog before) {
        await(() -> splash.dialog != before && splash.dialog.isShowing());
        assertEquals("再试一次", splash.dialog.btnConfirm.getText().toString());
        assertFalse(shadowOf(splash.dialog).isCancelable() || shadowOf(splash.dialog).isCancelableOnTouchOutside());
        return splash.dialog;
    }

    /**
     * NO_WRAP keeps line breaks out of the encoded text. getBytes uses the platform's default
     * charset.
     */
    private static String b64(String text) {
        return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
    }

    /** Launcher: status line, the server's adverts with the skip label 5..1, then home opens (with the fetched pop-up advert over the app adverts) and the splash finishes. */
    @Test
    public void launcherRunsSplashToHome() throws Exception {
        WelComeActivity splash = launch();
        String label = splash.getApplicationInfo().loadLabel(splash.getPackageManager()).toString();
        // The status line is the app label followed by the route-selection message.
        await(() -> splash.tvText.getText().toString().equals(label + " 正在选择最优线路..."));
        await(() -> splash.bannerShown);
        assertEquals(View.VISIBLE, splash.banner.getVisibility());
        assertEquals(View.GONE, splash.cstBottom.getVisibility());
        // The banner shows one page per entry in bannerList.
        assertEquals(AppSession.bannerList.getValue().size(), ((ViewPager2) splash.banner.getChildAt(0)).getAdapter().getItemCount());
        assertEquals("5", splash.tvJump.getText().toString());
        // Each value from 4 down to 1 is awaited in turn, so a skipped or reordered tick times
        // out.
        for (String left : new String[] {"4", "3", "2", "1"}) await(() -> splash.tvJump.getText().toString().equals(left));
        Intent home = home();
        assertTrue(splash.isFinishing());
        MainActivity main = open(home);
        // The advert dialogs sit in the child fragment manager of the fragment at fl_main: tag
        // apps holds the app adverts and tag pop the pop-up advert.
        androidx.fragment.app.FragmentManager shown = main.getSupportFragmentManager().findFragmentById(com.ralrenia.cache.R.id.fl_main).getChildFragmentManager();
        await(() -> shown.findFragmentByTag("apps") instanceof app.ui.dialog.AdDialog && shown.findFragmentByTag("pop") instanceof app.ui.dialog.AdDialog2);
        ((androidx.fragment.app.DialogFragment) shown.findFragmentByTag("pop")).requireDialog().findViewById(com.ralrenia.cache.R.id.iv_img).performClick();
        await(() -> true);
        assertEquals("https://sub.alpha.example/promo/pop", nextStarted().getDataString());
    }

    /** The skip button (ViewClickListener 27) opens home at once; with an empty app-advert list home shows the pop-up advert alone. */
    @Test
    public void skipOpensHomeAtOnce() throws Exception {
        // The server's data field is private, so it is read by reflection and edited in place. The
        // apps list is swapped for an empty array and restored in finally.
        Field field = AppServer.class.getDeclaredField("data");
        field.setAccessible(true);
        JsonObject adverts = ((JsonObject) field.get(server)).getAsJsonObject("adverts");
        JsonElement apps = adverts.remove("apps");
        adverts.add("apps", new JsonArray());
        try {
            WelComeActivity splash = adverts();
            splash.flSkip.performClick();
            Intent home = nextStarted();
            assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
            assertTrue(splash.isFinishing());
            androidx.fragment.app.FragmentManager shown = ((MainActivity) open(home)).getSupportFragmentManager().findFragmentById(com.ralrenia.cache.R.id.fl_main).getChildFragmentManager();
            await(() -> shown.findFragmentByTag("pop") != null);
            // With no app adverts, only the pop-up dialog is added.
            assertNull(shown.findFragmentByTag("apps"));
        } finally {
            adverts.add("apps", apps);
        }
    }

    /** A click on an advert page (ActionClickListener 8) opens the advert's link. */
    @Test
    public void advertClickOpensItsLink() throws Exception {
        WelComeActivity splash = adverts();
        // The advert pages sit two levels below the banner, inside the RecyclerView that
        // ViewPager2 holds as its first child.
        ViewGroup pages = (ViewGroup) ((ViewGroup) splash.banner.getChildAt(0)).getChildAt(0);
        await(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(AppSession.bannerList.getValue().get(0).getUrl(), link.getDataString());
    }

    /** Every route failing: offline "网络连接失败", then "所有线路获取失败"; 再试一次 probes again with reset counts and reaches home once the server answers. */
    @Test
    public void failedRoutesRetryUntilServerAnswers() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved so it can be restored before the first retry.
        NetworkInfo online = manager.getActiveNetworkInfo();
        ShadowConnectivityManager net = shadowOf(manager);
        HintDialog dialog;
        // With the server stopped and no network, the first dialog is the offline one. After the
        // network returns, the retry probes the routes, which fail against the stopped server.
        server.stop();
        try {
            net.setActiveNetworkInfo(null);
            WelComeActivity splash = launch();
            HintDialog offline = failed(splash, null);
            assertEquals("网络连接失败", offline.tvTitle.getText().toString());
            net.setActiveNetworkInfo(online);
            offline.btnConfirm.performClick();
            dialog = failed(splash, offline);
            assertFalse(offline.isShowing());
            assertEquals("所有线路获取失败", dialog.tvTitle.getText().toString());
        } finally {
            // The server is restarted even if an assertion fails, so the click below can reach
            // home.
            server.start();
        }
        dialog.btnConfirm.performClick();
        home();
        assertFalse(dialog.isShowing());
        // A successful retry leaves both failure counters at zero.
        assertEquals(0, RouteSelector.failureCount + RouteSelector.errorCount);
    }

    /** Emulator check yes: only the notice shows and nothing is probed; its button (DialogCallback 11) closes it and the splash. */
    @Test
    public void emulatorShowsOnlyTheNotice() throws Exception {
        // The hosts list is cleared first, so an empty list afterwards shows that no route was
        // probed. splash.dialog stays null because only the notice is shown.
        EmulatorDetectUtil.setEmulator(true);
        RouteSelector.hosts.clear();
        WelComeActivity splash = launch();
        HintDialog notice = (HintDialog) ShadowDialog.getLatestDialog();
        assertEquals("友情提示 | 请勿使用模拟器观看，用手机更流畅 | 确定", texts(notice.getWindow().getDecorView()));
        assertTrue(RouteSelector.hosts.isEmpty());
        assertNull(splash.dialog);
        notice.btnConfirm.performClick();
        assertFalse(notice.isShowing());
        assertTrue(splash.isFinishing());
    }

    /** RouteSelector: a route file that does not decode counts on both counts and runs onInvalid; a good one posts type "1" first; -1 posts only when errors reach routeCount. */
    @Test
    public void routeSelectorRules() {
        // The counters start at zero so the expected counts below add up from 0.
        RouteSelector.failureCount = RouteSelector.errorCount = 0;
        int[] invalid = {0};
        Function0<Unit> onInvalid = () -> {
            invalid[0]++;
            return Unit.INSTANCE;
        };
        // Two inputs that do not decode to a route list: plain text, and a correct wrapper around
        // "{}". Each call raises invalid, failureCount and errorCount by one, giving 2, 2, 2.
        RouteSelector.parseRouteConfig("not a route file", onInvalid);
        RouteSelector.parseRouteConfig(b64("#" + b64("{}") + "##"), onInvalid);
        assertArrayEquals(new int[] {2, 2, 2}, new int[] {invalid[0], RouteSelector.failureCount, RouteSelector.errorCount});
        LogUtil.routeItems.setValue(null);
        // The items arrive with type 2 first, yet the posted list starts with the type "1" item.
        // onInvalid is not called again.
        RouteSelector.parseRouteConfig(b64("#" + b64("[{\"type\":\"2\",\"url\":\"https://b\"},{\"type\":\"1\",\"url\":\"https://a\"}]") + "##"), onInvalid);
        await(() -> LogUtil.routeItems.getValue() != null);
        assertEquals("https://a", LogUtil.routeItems.getValue().get(0).getUrl());
        assertEquals(2, invalid[0]);
        LogUtil.routeState.setValue(null);
        // With routeCount at 3 and errorCount still at 2, onAllRoutesFailed posts nothing. Once
        // errorCount reaches 3 it posts -1.
        RouteSelector.routeCount = 3;
        RouteSelector.onAllRoutesFailed();
        await(() -> true);
        assertNull(LogUtil.routeState.getValue());
        RouteSelector.errorCount = 3;
        RouteSelector.onAllRoutesFailed();
        await(() -> Integer.valueOf(-1).equals(LogUtil.routeState.getValue()));
    }

    /** HostListAction: a failed lookup counts one failure; at routeCount and totalHosts the origins are asked and their list posted; addresses add up. */
    @Test
    public void hostListActionFallsBackToOrigins() {
        // Starts from one route, no counted hosts, an errorCount of 4 and one known host.
        RouteSelector.routeCount = 1;
        RouteSelector.totalHosts = RouteSelector.failureCount = 0;
        RouteSelector.errorCount = 4;
        RouteSelector.resolving = false;
        RouteSelector.hosts.clear();
        RouteSelector.hosts.add("https://sub.bravo.example");
        LogUtil.routeItems.setValue(null);
        // A lookup reported as failed adds one failure and sets errorCount back to 0. failureCount
        // then equals routeCount, so the known hosts are asked and their list is posted with a
        // type "1" item first.
        HostListAction.instance.invoke(true, "sub.alpha.example", "");
        assertEquals(1, RouteSelector.failureCount);
        assertEquals(0, RouteSelector.errorCount);
        await(() -> LogUtil.routeItems.getValue() != null);
        assertEquals("1", LogUtil.routeItems.getValue().get(0).getType());
        // A successful lookup adds its semicolon-separated addresses, two here, so totalHosts
        // becomes 2.
        HostListAction.instance.invoke(false, "sub.alpha.example", "127.0.0.1;127.0.0.1");
        assertEquals(2, RouteSelector.totalHosts);
    }

    /** WelcomeEntry: a route whose config fails shows the retry dialog; with no adverts the splash goes home at once. */
    @Test
    public void welcomeEntryBranches() throws Exception {
        Field field = AppServer.class.getDeclaredField("data");
        field.setAccessible(true);
        JsonObject data = (JsonObject) field.get(server);
        JsonElement routes = data.get("routes");
        // The routes are saved and the adverts removed; finally restores both.
        JsonElement adverts = data.remove("adverts");
        try {
            // The single route points at a host that does not answer, so fetching its config fails
            // and the retry dialog shows.
            data.add("routes", JsonParser.parseString("[{\"type\":\"1\",\"url\":\"https://nowhere.example\"}]"));
            WelComeActivity splash = launch();
            HintDialog dialog = failed(splash, null);
            assertEquals("所有线路获取失败", dialog.tvTitle.getText().toString());
            // the other addresses' answers still on their way would carry the failing route into the retry
            await(() -> HttpClientHolder.client.dispatcher().runningCallsCount() == 0);
            // The good routes are restored before the retry, so it succeeds. With no adverts the
            // splash goes home without showing a banner.
            data.add("routes", routes);
            dialog.btnConfirm.performClick();
            home();
            assertFalse(splash.bannerShown);
        } finally {
            data.add("routes", routes);
            data.add("adverts", adverts);
        }
    }
}
