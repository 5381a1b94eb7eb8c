/*
 * Handles the answer to one health-check request that HostChecker sent to a resolved address ip on
 * behalf of host. A trimmed body that parses as JSON with "data" true passes the check. A pass
 * saves host as "ai_original_host" and a non-empty ip as "ai_dns_host", then runs callback. Any
 * other outcome, including a network failure, calls HostChecker.checkHost again, which tries the
 * next resolved address or falls back to the backup and primary lists.
 */
package app.helper;

import android.text.TextUtils;

import app.store.MarqueeDataHolder;

import com.blankj.utilcode.util.SPUtils;
import com.ralrenia.cache.dc.MarqueeData;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HostCheckCallback implements Callback {
    public final Function0<Unit> callback;
    public final String host;
    public final String ip;

    /**
     * The arguments are host, ip, callback in that order; HostChecker passes the resolved address
     * second.
     */
    public HostCheckCallback(String str, String str2, Function0<Unit> function0) {
        this.host = str;
        this.callback = function0;
        this.ip = str2;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String string;
        String obj;
        String str = this.host;
        Function0<Unit> function0 = this.callback;
        try {
            ResponseBody body = response.body();
            if (body == null || (string = body.string()) == null) {
                obj = null;
            } else {
                obj = StringsKt.trim(string).toString();
            }
            // A missing or blank body counts as a failed check, and so does a body that is not
            // JSON.
            if (obj != null && !TextUtils.isEmpty(obj)) {
                // optBoolean gives false when "data" is absent or not a boolean, so a body like
                // {"code":0} counts as a failed check.
                boolean optBoolean = new JSONObject(obj).optBoolean("data", false);
                String logStr = "checkDnsHost " + optBoolean;
                // These checks only assert that the log text is non-null; nothing is written out.
                Intrinsics.checkNotNullParameter(logStr, "logStr");
                if (optBoolean) {
                    StringBuilder sb = new StringBuilder().append("checkDnsHost 缓存 ").append(str).append(" ==ip= ");
                    sb.append(this.ip);
                    Intrinsics.checkNotNullParameter(sb.toString(), "logStr");
                    String str2 = this.host;
                    String str3 = this.ip;
                    MarqueeData marqueeData = MarqueeDataHolder.marqueeData;
                    Intrinsics.checkNotNullParameter(str2, "host");
                    // ip is stored only when non-empty; an empty ip leaves any earlier
                    // "ai_dns_host" value in place.
                    SPUtils.getInstance().put("ai_original_host", str2, false);
                    if (!TextUtils.isEmpty(str3)) {
                        Intrinsics.checkNotNullParameter(str3, "host");
                        SPUtils.getInstance().put("ai_dns_host", str3, false);
                    }
                    // Returns right after the callback so that no further check is also started.
                    function0.invoke();
                    return;
                }
                HostChecker.checkHost(str, function0);
                return;
            }
            HostChecker.checkHost(str, function0);
        } catch (JSONException e) {
            HostChecker.checkHost(str, function0);
        } catch (Throwable th) {
            // Any other throwable, such as an IOException from reading the body, is rethrown
            // unchanged instead of starting another check.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        String str = this.host;
        String str2 = this.ip;
        Intrinsics.checkNotNullParameter("onFailure  " + str + " ==ip= " + str2, "logStr");
        // A failed request moves on to the next address, just like a failed check.
        HostChecker.checkHost(this.host, this.callback);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
