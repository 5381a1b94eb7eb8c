/*
 * Splash screen that finds a working server route and may show an advert banner before moving on.
 * checkEnvironment closes duplicate instances and stops on emulators with a hint dialog. Otherwise
 * it resets cached session, auth and host state, loads RouteSelector with five hosts and starts a
 * DNS resolve for each. bindViews subscribes to four shared AppSession LiveData values. These
 * drive the status label, the advert countdown, the move to the home screen and the route-failure
 * dialog. retry runs the whole check again; onDestroy stops the countdown and clears the shared
 * banner list.
 */
package com.ralrenia.cache.ui.page.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.dispatch.CallbackDispatcher;
import app.dispatch.DialogCallback;
import app.helper.AppSession;
import app.helper.AppSession.RouteCallback;
import app.helper.AppUtils;
import app.helper.AuthStore;
import app.helper.HostListAction;
import app.helper.RouteSelector;
import app.helper.WelcomeListHandler;
import app.ui.dialog.ViewClickListener;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.BarHide;
import com.ralrenia.cache.apphttp.DNSPresenter;
import com.ralrenia.cache.base.AppActivity;
import com.ralrenia.cache.bean.Auth;
import com.ralrenia.cache.presenter.ConfigPresenter;
import com.ralrenia.cache.ui.page.ai.AIPresenter;
import com.ralrenia.cache.utils.CacheUtil;
import com.ralrenia.cache.utils.CountdownTimer;
import com.ralrenia.cache.utils.NetworkUtils;
import com.ralrenia.cache.widget.banner.BannerView;
import com.player.app.R;
import com.snail.antifake.jni.EmulatorDetectUtil;

import java.util.ArrayList;
import java.util.List;

import info.AppInfo;
import json.JsonHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import marquee.MarqueeDataHolder;
import navigation.Navigator;
import popup.HintDialog;
import statusbar.StatusBarStyler;

public final class WelComeActivity extends AppActivity {

    public BannerView<?> banner;
    /**
     * Created the first time a banner is shown; stopped in onDestroy.
     */
    public CountdownTimer countdownTimer;
    public View cstBottom;
    public View flSkip;
    /**
     * Set on the first non-empty banner list, so later lists do not rebuild the adapter or restart
     * the countdown.
     */
    public boolean bannerShown;
    public TextView tvJump;
    public TextView tvText;
    public static final int DEFAULT_CODE = 0;
    /**
     * The current route-failure dialog. A new failure dismisses it before replacing it.
     */
    public HintDialog dialog;

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_welcome;
    }

    /**
     * Back presses are swallowed, so the splash closes only when code elsewhere finishes it, for
     * example on the close signal.
     */
    @Override
    public final void onBackPressed() {
        // do nothing
    }

    @Override
    public final void initData() {
        // The status bar is transparent and the bars stay shown.
        StatusBarStyler styler = StatusBarStyler.with(this);
        styler.barColor(R.color.transparent);
        styler.mode(BarHide.FLAG_SHOW_BAR);
        styler.apply();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void bindViews() {
        // Each lookup is checked as non-null with its id in the message, so a layout missing one
        // of these views fails here, not later inside an observer.
        View findViewById = findViewById(R.id.cst);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.cst)");
        this.cstBottom = findViewById;
        View findViewById2 = findViewById(R.id.banner);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.banner)");
        this.banner = (BannerView) findViewById2;
        View findViewById3 = findViewById(R.id.fl_skip);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.fl_skip)");
        this.flSkip = findViewById3;
        View findViewById4 = findViewById(R.id.tv_jump);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.tv_jump)");
        this.tvJump = (TextView) findViewById4;
        View findViewById5 = findViewById(R.id.tv_text);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.tv_text)");
        this.tvText = (TextView) findViewById5;
        // All four observers are tied to this activity's lifecycle. LiveData delivers only while
        // the activity is at least started, and it removes them when the activity is destroyed.
        LiveData liveData = AppSession.statusMessage;
        final class ShowStatusText extends Lambda implements Function1 {
            ShowStatusText() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                String text = (String) obj;
                WelComeActivity activity = WelComeActivity.this;
                TextView tvText = activity.tvText;
                if (tvText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvText");
                    throw null;
                }
                // The label reads as the app label, a space, then the message; for example, the
                // route-selection status from checkEnvironment appears after the app name.
                tvText.setText(AppInfo.label(activity) + " " + text);
                return Unit.INSTANCE;
            }
        }
        liveData.observe(this, new WelComeActivity$ObserverWrapper(new ShowStatusText()));
        LiveData liveData2 = AppSession.bannerList;
        // Shows the advert banner once and starts the skip countdown
        final class ShowBanner extends Lambda implements Function1 {
            ShowBanner() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                List adverts = (List) obj;
                // A null or empty list, or a banner already shown, leaves the screen unchanged.
                if ((adverts == null || adverts.isEmpty()) || bannerShown) {
                    return Unit.INSTANCE;
                }
                bannerShown = true;
                View view = cstBottom;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cstBottom");
                    throw null;
                }
                // The bottom area is hidden and the banner takes its place.
                view.setVisibility(View.GONE);
                BannerView<?> banner = WelComeActivity.this.banner;
                if (banner == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("banner");
                    throw null;
                }
                banner.setVisibility(View.VISIBLE);
                AdvertBannerAdapter advertBannerAdapter = new AdvertBannerAdapter(WelComeActivity.this, adverts);
                BannerView banner2 = WelComeActivity.this.banner;
                if (banner2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("banner");
                    throw null;
                }
                banner2.setAdapter(advertBannerAdapter);
                CountdownTimer timer = countdownTimer;
                // Any running countdown is stopped first and its pending messages of what 1 are
                // removed, so an old sequence cannot run alongside the new one.
                if (timer != null && !timer.stopped) {
                    timer.stopped = true;
                    timer.handler.removeMessages(1);
                }
                // A timer is created only if none exists; a stopped one is reused.
                CountdownTimer timer2 = countdownTimer;
                if (timer2 == null) {
                    WelComeActivity.this.countdownTimer = new CountdownTimer();
                }
                TextView textView = WelComeActivity.this.tvJump;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvJump");
                    throw null;
                }
                // The label starts at "5" to match the five seconds set on the timer below.
                textView.setText("5");
                CountdownTimer timer3 = countdownTimer;
                if (timer3 != null) {
                    // The callback is attached before the timer starts, so the start() call below
                    // reaches it.
                    timer3.callback = new WelcomeCountdown(WelComeActivity.this);
                }
                View view2 = WelComeActivity.this.flSkip;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("flSkip");
                    throw null;
                }
                // Taps on the skip area go to a listener built with code 27 and this activity.
                view2.setOnClickListener(new ViewClickListener(27, WelComeActivity.this));
                CountdownTimer timer4 = countdownTimer;
                if (timer4 != null) {
                    // Restarts the sequence whatever the timer's earlier state: five seconds,
                    // stopped cleared, queued message 1 dropped and a fresh one sent at once. Then
                    // the callback's start() is called, if a callback is set.
                    timer4.seconds = 5;
                    timer4.stopped = false;
                    timer4.handler.removeMessages(1);
                    timer4.handler.sendEmptyMessage(1);
                    CountdownTimer.Callback callback = timer4.callback;
                    if (callback != null) {
                        callback.start();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        liveData2.observe(this, new WelComeActivity$ObserverWrapper(new ShowBanner()));
        liveData = AppSession.closeSignal;
        final class CloseOnSignal extends Lambda implements Function1 {
            CloseOnSignal() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Boolean signal = (Boolean) obj;
                // Only true acts. null and the false that checkEnvironment writes do nothing.
                if (signal != null && signal) {
                    Activity activity = WelComeActivity.this;
                    // Opens the home screen, then finishes the splash.
                    Navigator.openHome(activity);
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
        }
        liveData.observe(this, new WelComeActivity$ObserverWrapper(new CloseOnSignal()));
        liveData = AppSession.routeState;
        // A state of -1 means no route could be reached
        final class ShowRouteError extends Lambda implements Function1 {
            ShowRouteError() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                final Integer num = (Integer) obj;
                // Only a state of -1 acts; null and every other state are ignored here.
                if (num != null && num.intValue() == -1) {
                    WelComeActivity activity = WelComeActivity.this;
                    // Both branches build the same non-cancelable dialog, with the base URL in the
                    // hint and a "try again" button. They differ only in the title: when
                    // connected, it says every route failed; when offline, it says the network
                    // connection failed.
                    if (NetworkUtils.isConnected(activity)) {
                        String title = "所有线路获取失败";
                        String hint = "再试一次吧！\n官网地址：\n" + AppUtils.getBaseUrl();
                        // Dismissing the earlier dialog keeps dialogs from stacking when -1
                        // arrives again after a retry.
                        Dialog dialog = activity.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        activity.dialog = new HintDialog(activity, title, hint);
                        Dialog dialog2 = activity.dialog;
                        if (dialog2 != null) {
                            dialog2.setCancelable(false);
                        }
                        Dialog dialog3 = activity.dialog;
                        if (dialog3 != null) {
                            dialog3.setCanceledOnTouchOutside(false);
                        }
                        HintDialog hintDialog = activity.dialog;
                        if (hintDialog != null) {
                            hintDialog.setButtonText("再试一次");
                        }
                        HintDialog hintDialog2 = activity.dialog;
                        if (hintDialog2 != null) {
                            // The button runs through a dispatcher built with code 18 and this
                            // activity.
                            hintDialog2.callback = new CallbackDispatcher(18, activity);
                        }
                        Dialog dialog4 = activity.dialog;
                        if (dialog4 != null) {
                            dialog4.show();
                        }
                    } else {
                        String title = "网络连接失败";
                        String hint = "再试一次吧！\n官网地址：\n" + AppUtils.getBaseUrl();
                        Dialog dialog = activity.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        activity.dialog = new HintDialog(activity, title, hint);
                        Dialog dialog2 = activity.dialog;
                        if (dialog2 != null) {
                            dialog2.setCancelable(false);
                        }
                        Dialog dialog3 = activity.dialog;
                        if (dialog3 != null) {
                            dialog3.setCanceledOnTouchOutside(false);
                        }
                        HintDialog hintDialog = activity.dialog;
                        if (hintDialog != null) {
                            hintDialog.setButtonText("再试一次");
                        }
                        HintDialog hintDialog2 = activity.dialog;
                        if (hintDialog2 != null) {
                            hintDialog2.callback = new CallbackDispatcher(18, activity);
                        }
                        Dialog dialog4 = activity.dialog;
                        if (dialog4 != null) {
                            dialog4.show();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        liveData.observe(this, new WelComeActivity$ObserverWrapper(new ShowRouteError()));
    }

    @Override
    public final void checkEnvironment() {
        // Only the root instance of the task goes on; a splash started on top of an existing task
        // closes at once.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        boolean isEmulator = false;
        // If detection throws, the exception is dropped and the device counts as not an emulator.
        try {
            isEmulator = EmulatorDetectUtil.a();
        } catch (Exception e) {
            e.toString();
        }
        // On an emulator, a non-cancelable notice asks the user to watch on a phone instead, and
        // no route work starts. Its callback gets code 11 and the dialog.
        if (isEmulator) {
            HintDialog hintDialog = new HintDialog(this, "友情提示", "请勿使用模拟器观看，用手机更流畅");
            hintDialog.show();
            hintDialog.setCancelable(false);
            hintDialog.setCanceledOnTouchOutside(false);
            hintDialog.setButtonText("确定");
            hintDialog.callback = new DialogCallback(this, 11, hintDialog);
            return;
        }

        // Reset cached session and host state before selecting a route
        MarqueeDataHolder.setText("");
        AIPresenter.history = null;
        AIPresenter.sessionId = null;
        // The two DNS flags are stored as false and the two movie hosts as empty before the probes below
        // start.
        SPUtils.getInstance().put("dns_host_api", false);
        SPUtils.getInstance().put("dns_host", false);
        SPUtils.getInstance().put("movie_original_host", "");
        SPUtils.getInstance().put("movie_dns_host", "");
        // The stored auth is replaced with an empty id and token, under the same cache key that
        // LoginCallback writes to.
        Auth auth = AuthStore.auth = new Auth("", "");
        String key = AuthStore.cacheKey();
        CacheUtil.Companion.save(JsonHelper.instance.toJson(auth), key);
        ConfigPresenter.cachedConfig = null;
        // Values left by an earlier run of the splash in this process are dropped.
        AppSession.closeSignal.setValue(false);
        AppSession.routeState.setValue(null);
        AppSession.routeFetcher.setValue(null);
        // The turntable key is set to true on every start.
        SPUtils.getInstance().put("key_turntable", true);
        ArrayList<String> list = new ArrayList<>();
        list.add("https://sub.alpha.example");
        list.add("https://sub.bravo.example");
        list.add("https://sub.charlie.example");
        list.add("https://charlie.example");
        list.add("https://delta.example");
        // RouteSelector state is reset before the first resolve call. With the five hosts here,
        // routeCount is 5 and the counters start at 0.
        RouteSelector.routeCount = list.size();
        RouteSelector.resolving = false;
        RouteSelector.totalHosts = 0;
        ArrayList hosts = RouteSelector.hosts;
        hosts.clear();
        hosts.addAll(list);
        RouteSelector.failureCount = 0;
        RouteSelector.errorCount = 0;
        // postValue delivers later on the main thread; ShowStatusText then puts the message after
        // the app label.
        AppSession.statusMessage.postValue("正在选择最优线路...");
        // One resolve per host, five in this list, each reporting to HostListAction.instance. This
        // loop does not wait for the results.
        for (String host : (ArrayList<String>) hosts) {
            DNSPresenter.INSTANCE.resolve(String.valueOf(Uri.parse(host).getHost()), HostListAction.instance);
        }
        // routeFetcher was set to null above, before this observer is registered after the probes
        // begin.
        AppSession.routeFetcher.observe(this, new RouteCallback(WelcomeListHandler.instance));
    }

    /**
     * Probes the routes again, as on the first start; the dialog's "再试一次" button calls it.
     */
    public final void retry() {
        checkEnvironment();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stopping the timer removes its queued message 1, so its handler holds nothing pending
        // for this activity.
        CountdownTimer timer = countdownTimer;
        if (timer != null && !timer.stopped) {
            timer.stopped = true;
            timer.handler.removeMessages(1);
        }
        // The shared banner list is emptied, so a later observer does not receive this run's
        // adverts as its first value.
        AppSession.bannerList.postValue(new ArrayList<>());
    }
}
