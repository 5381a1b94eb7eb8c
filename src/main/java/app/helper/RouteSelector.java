package app.helper;

import android.util.Base64;

import app.http.HttpClientHolder;

import com.ralrenia.cache.bean.StartBeanItem;
import com.ralrenia.cache.utils.GsonUtils;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Shared route state. failureCount counts failed address requests, errorCount counts failed origin
 * requests, and resolving blocks parallel responses while one payload is parsed. The request
 * callbacks count and claim resolving through the synchronized methods below, since they answer
 * on several threads at once.
 */
public final class RouteSelector {
    public static int routeCount;
    public static int errorCount;
    public static int failureCount;
    public static boolean resolving;
    public static final ArrayList hosts = new ArrayList<>();
    public static int totalHosts;

    /**
     * Falls back to the origin hosts only after failureCount reaches both routeCount and
     * totalHosts. For example, routeCount 2 with totalHosts 5 needs five failures.
     */
    public static final void fetchBestRoute() {
        int i = failureCount;
        if (i >= routeCount && i >= totalHosts) {
            // Reset so that the new origin round counts only its own errors.
            errorCount = 0;
            if (!resolving) {
                LogUtil.routeMessage.postValue("正在尝试最优线路...");
                Iterator it = hosts.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    String url = new StringBuilder().append(str).append("/text/json/" + StringsKt.replace("mm4", "mm", "momo", false) + ".txt").toString();
                    HttpClientHolder.request(url, new LinkedHashMap()).enqueue(new OriginSocketCallback(url));
                }
            }
        }
    }

    /** One address failed (no address, no answer or an empty one). */
    public static synchronized void addressFailed() {
        failureCount++;
        fetchBestRoute();
    }

    /** One origin failed. */
    public static synchronized void originFailed() {
        errorCount++;
        onAllRoutesFailed();
    }

    /** Parses result unless another answer is being parsed; onInvalid clears resolving again. */
    public static synchronized void parseOnce(String result, Function0<Unit> onInvalid) {
        if (!resolving) {
            resolving = true;
            parseRouteConfig(result, onInvalid);
        }
    }

    public static final void onAllRoutesFailed() {
        // The failure state posts only once errorCount reaches routeCount. Earlier errors stay
        // silent.
        if (errorCount >= routeCount) {
            LogUtil.routeState.postValue(-1);
            LogUtil.routeMessage.postValue("全部线路获取失败！请重试...");
        }
    }

    public static final void parseRouteConfig(String result, Function0<Unit> onInvalid) {
        try {
            // The payload is base64 text whose trimmed content, without its first and last two characters, is base64 JSON.
            byte[] decode = Base64.decode(result, 0);
            Intrinsics.checkNotNullExpressionValue(decode, "decode(result, Base64.DEFAULT)");
            Charset charset;
            String obj2 = StringsKt.trim(new String(decode, charset = Charsets.UTF_8)).toString();
            String substring = obj2.substring(1);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
            // For example, trimmed "xABCDyz" becomes "ABCDyz" and then "ABCD". Text shorter than
            // three characters throws and counts as invalid.
            String s = substring.substring(0, substring.length() - 2);
            Intrinsics.checkNotNullExpressionValue(s, "this as java.lang.String…ing(startIndex, endIndex)");
            byte[] decode2 = Base64.decode(s, 0);
            Intrinsics.checkNotNullExpressionValue(decode2, "decode(second, Base64.DEFAULT)");
            String s2 = new String(decode2, charset);
            StartBeanListType listType = new StartBeanListType();
            Iterable iterable = (List<StartBeanItem>) GsonUtils.getGson().fromJson(s2, listType);
            // A payload that parses to null throws here too.
            Intrinsics.checkNotNullExpressionValue(iterable, "list");

            // Items of type "1" come first, the rest after them.
            ArrayList arrayList = new ArrayList();
            for (Object element : iterable) {
                if (Intrinsics.areEqual(((StartBeanItem) element).getType(), "1")) {
                    arrayList.add(element);
                }
            }
            List typeOneItems = CollectionsKt.toList(arrayList);

            ArrayList arrayList2 = new ArrayList();
            for (Object element : iterable) {
                if (!Intrinsics.areEqual(((StartBeanItem) element).getType(), "1")) {
                    arrayList2.add(element);
                }
            }
            List otherItems = CollectionsKt.toList(arrayList2);
            ArrayList arrayList3 = new ArrayList();
            if (!typeOneItems.isEmpty()) {
                arrayList3.addAll(typeOneItems);
            }
            if (!otherItems.isEmpty()) {
                arrayList3.addAll(otherItems);
            }
            // Posts the combined list, which is empty when the payload has no items.
            LogUtil.routeItems.postValue(arrayList3);
        } catch (Throwable e) {
            // Any failure, from bad base64 to bad JSON, counts against both counters before
            // onInvalid runs.
            failureCount++;
            errorCount++;
            onInvalid.invoke();
        }
    }
}
