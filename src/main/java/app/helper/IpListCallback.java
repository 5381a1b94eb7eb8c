package app.helper;

import android.text.TextUtils;

import com.google.gson.internal.ObjectConstructor;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Callback for one route config request to a single address. As a Gson ObjectConstructor,
 * construct always throws with the url.
 */
public final class IpListCallback implements Callback, ObjectConstructor {
    public final String url;

    public IpListCallback(String str) {
        this.url = str;
    }

    @Override
    public Object construct() {
        throw new com.google.gson.JsonIOException(this.url);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // While one payload is being parsed, responses from the other parallel requests are
        // dropped, closed unread.
        if (RouteSelector.resolving) {
            response.close();
            return;
        }
        ResponseBody body = response.body();
        String str = null;
        String string = body != null ? body.string() : null;
        if (string != null) {
            str = StringsKt.trim(string).toString();
        }
        // An empty body counts as one failed address and may start the origin fallback.
        if (str == null || TextUtils.isEmpty(str)) {
            RouteSelector.addressFailed();
            return;
        }
        // One of the answers read at once parses. ResetAndRetryAction clears resolving again if
        // the payload is invalid.
        RouteSelector.parseOnce(str, ResetAndRetryAction.instance);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        // A network failure is counted the same way as an empty body.
        RouteSelector.addressFailed();
        String str = "handleIps  " + this.url + " " + e.getMessage();
        Intrinsics.checkNotNullParameter(str, "logStr");
    }
}
