/*
 * Finds a working host by health-checking candidates in three stages that share static lists.
 * checkHost pops the next address from resolvedHosts and posts host to its /ai/health/check
 * endpoint; when resolvedHosts is empty it moves to checkBackup. checkBackup pops a backup host
 * and resolves it through DNSPresenter into a fresh resolvedHosts. When backupHosts is empty too,
 * checkPrimary checks primaryHosts directly. When those run out, it clears both stored host keys
 * and runs the callback. primaryHosts and backupHosts only shrink here, so each entry is tried at
 * most once.
 */
package app.helper;

import android.text.TextUtils;

import app.http.HttpClientHolder;
import app.store.MarqueeDataHolder;

import com.blankj.utilcode.util.SPUtils;
import com.ralrenia.cache.apphttp.DNSPresenter;
import com.ralrenia.cache.dc.MarqueeData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HostChecker {
    public static int checkCount;
    public static final HostChecker instance = new HostChecker();
    /**
     * No code here adds to primaryHosts or backupHosts; both are consumed from the front, so their
     * order is the order in which they are tried.
     */
    public static final ArrayList primaryHosts = new ArrayList<>();
    public static final ArrayList backupHosts = new ArrayList<>();
    /**
     * Holds the addresses of the backup host resolved last. It is replaced wholesale on each
     * resolution and consumed one address per checkHost call.
     */
    public static final ArrayList resolvedHosts = new ArrayList<>();

    public static final void checkHost(String host, Function0<Unit> callback) {
        ArrayList arrayList = resolvedHosts;
        if (arrayList.isEmpty()) {
            checkBackup(callback);
        } else {
            // The address is removed before the request, so a retry never repeats it. With
            // ["a","b"], the first call checks a, a failed check then checks b, and the next call
            // goes to checkBackup.
            String s = (String) CollectionsKt.removeFirst(arrayList);
            String url = "https://" + s + "/ai/health/check";
            Map linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("host", host);
            // HostCheckCallback decides whether to store host or to call checkHost again.
            HttpClientHolder.request(url, linkedHashMap).enqueue(new HostCheckCallback(host, s, callback));
        }
    }

    public static void checkPrimary(Function0<Unit> callback) {
        ArrayList arrayList = primaryHosts;
        if (arrayList.isEmpty()) {
            MarqueeData marqueeData = MarqueeDataHolder.marqueeData;
            // With no primary host left, both keys are removed, so readers find no stored host.
            // callback still runs, so it must cope with no host being set.
            SPUtils.getInstance().remove("ai_original_host", false);
            SPUtils.getInstance().remove("ai_dns_host", false);
            callback.invoke();
            return;
        }
        // primaryHost is captured by the anonymous callback below and stored when its check
        // passes.
        String primaryHost = (String) CollectionsKt.removeFirst(arrayList);
        String url = "https://" + primaryHost + "/ai/health/check";
        // Unlike in checkHost, no host entry is passed with this request.
        Map linkedHashMap = new LinkedHashMap();
        Callback callback2 = new Callback() {
            @Override
            public final void onResponse(Call call, Response response) {
                String string;
                String obj;
                try {
                    ResponseBody body = response.body();
                    if (body == null || (string = body.string()) == null) {
                        obj = null;
                    } else {
                        obj = StringsKt.trim(string).toString();
                    }
                    Function0<Unit> function0 = callback;
                    // A blank or non-JSON body, or a "data" other than true, retries checkPrimary.
                    if (obj != null && !TextUtils.isEmpty(obj)) {
                        if (new JSONObject(obj).optBoolean("data", false)) {
                            MarqueeData marqueeData2 = MarqueeDataHolder.marqueeData;
                            String str = primaryHost;
                            Intrinsics.checkNotNullParameter(str, "host");
                            // Only ai_original_host is written here; ai_dns_host keeps whatever
                            // value it had before.
                            SPUtils.getInstance().put("ai_original_host", str, false);
                            function0.invoke();
                        } else {
                            HostChecker hostChecker = HostChecker.instance;
                            HostChecker.checkPrimary(function0);
                        }
                        return;
                    }
                    HostChecker hostChecker2 = HostChecker.instance;
                    HostChecker.checkPrimary(function0);
                } catch (JSONException e) {
                    HostChecker.checkPrimary(callback);
                } catch (Throwable th) {
                    // Other throwables are rethrown unchanged, which ends this chain without
                    // calling callback.
                    throw sneakyThrow(th);
                }
            }

            @Override
            public final void onFailure(Call call, IOException e) {
                Intrinsics.checkNotNullParameter(call, "call");
                String str = "onFailure " + e.getMessage();
                Intrinsics.checkNotNullParameter(str, "logStr");
                HostChecker hostChecker = HostChecker.instance;
                // A network failure moves on to the next primary host.
                HostChecker.checkPrimary(callback);
            }

            // Rethrows any throwable without declaring it.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        HttpClientHolder.request(url, linkedHashMap).enqueue(callback2);
    }

    public static void checkBackup(Function0<Unit> callback) {
        ArrayList arrayList = backupHosts;
        if (arrayList.isEmpty()) {
            checkPrimary(callback);
            return;
        }

        // Receives the DNS outcome. A false flag is treated as a usable result, with ipList
        // holding addresses separated by ';'. A true flag moves on to the next backup host.
        final class DnsResultHandler extends Lambda<Unit> implements Function3<Boolean, String, String, Unit> {
            @Override
            public final Unit invoke(Boolean bool, String host, String ipList) {
                bool.booleanValue();
                Intrinsics.checkNotNullParameter(host, "host");
                Function0<Unit> function0 = callback;
                if (!bool.booleanValue()) {
                    String[] strArr = {";"};
                    // Splits on ';' and drops repeats, keeping their order: "a;b;a" gives [a, b].
                    List hosts = CollectionsKt.toList(CollectionsKt.distinct(StringsKt.split(ipList, strArr, false, 0)));
                    ArrayList arrayList = resolvedHosts;
                    arrayList.clear();
                    arrayList.addAll(hosts);
                    // The host reported back by DNSPresenter becomes the host sent with each check
                    // of these addresses.
                    checkHost(host, function0);
                } else {
                    HostChecker hostChecker = HostChecker.instance;
                    HostChecker.checkBackup(function0);
                }
                return Unit.INSTANCE;
            }

            public DnsResultHandler() {
                super(3);
            }
        }

        // The backup host is removed before resolving, so a failed resolution continues with the
        // next one.
        DNSPresenter.Companion.resolve((String) CollectionsKt.removeFirst(arrayList), new DnsResultHandler());
    }
}
