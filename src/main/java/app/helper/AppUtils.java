package app.helper;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.activity.SingleFragmentActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

public final class AppUtils {
    private static final long FAST_CLICK_GAP = 1000;
    private static long lastClickTime = -FAST_CLICK_GAP;
    private static String baseUrl = "";

    /** Play-source globals reported with the next movie that opens. */
    public static String channel = "";
    public static String userAgent = "";

    /** The base URL of the app's API, taken from the route list the splash selects. */
    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url == null ? "" : url;
    }

    /** True when the previous click came less than a second ago; every call counts as a click. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < FAST_CLICK_GAP;
        lastClickTime = now;
        return fast;
    }

    public static boolean isNotFastClick() {
        return !isFastClick();
    }

    public static void channelClassify(String type, String id) {
        channel = type;
        userAgent = id;
    }

    public static void trackEvent(String event, String type, String name, String value) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("name", name);
        map.put("value", value);
        MobclickAgent.onEventObject(PlayerApplication.instance, event, map);
    }

    /** Opens fragment's page (SingleFragmentActivity), with the pair as its one argument. */
    public static void startSingleFragment(FragmentActivity activity, Fragment fragment, Pair<String, ?> argument, View view) {
        Bundle args = new Bundle();
        args.putSerializable(argument.getFirst(), (Serializable) argument.getSecond());
        SingleFragmentActivity.start(activity, fragment.getClass(), args);
    }
}
