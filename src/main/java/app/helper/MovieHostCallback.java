/*
 * Handles one health check made for host through the address dnsHost. Only a body that trims to
 * exactly "true" counts as passing. A pass saves host as "movie_original_host" and dnsHost as
 * "movie_dns_host" and stops there. Any other body, or a network failure, hands host and the
 * callback string to MovieHostStore.checkNext.
 */
package app.helper;

import app.store.MarqueeDataHolder;

import com.blankj.utilcode.util.SPUtils;
import com.ralrenia.cache.dc.MarqueeData;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class MovieHostCallback implements Callback {
    public final String callback;
    public final String dnsHost;
    public final String host;

    public MovieHostCallback(String str, String str2, String str3) {
        this.host = str;
        this.dnsHost = str2;
        this.callback = str3;
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        String string;
        String obj;
        ResponseBody body = response.body();
        // body.string() may throw IOException, which onResponse declares, so the exception
        // propagates instead of calling checkNext.
        if (body != null && (string = body.string()) != null) {
            obj = StringsKt.trim(string).toString();
        } else {
            obj = null;
        }
        // No JSON is parsed here: " true " passes after trimming, while {"data":true} or "True"
        // fails.
        boolean matched = Intrinsics.areEqual("true", obj);
        String str2 = this.host;
        if (matched) {
            StringBuilder sb = new StringBuilder();
            sb.append("缓存 ");
            sb.append(str2);
            sb.append(" ==ip= ");
            String str3 = this.dnsHost;
            sb.append(str3);
            Intrinsics.checkNotNullParameter(sb.toString(), "logStr");
            MarqueeData marqueeData = MarqueeDataHolder.marqueeData;
            Intrinsics.checkNotNullParameter(str2, "host");
            SPUtils.getInstance().put("movie_original_host", str2, false);
            Intrinsics.checkNotNullParameter(str3, "host");
            // dnsHost is stored without an emptiness check.
            SPUtils.getInstance().put("movie_dns_host", str3, false);
            return;
        }
        MovieHostStore.checkNext(str2, this.callback);
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        String str = "MovieHost onFailure  " + e.getMessage();
        Intrinsics.checkNotNullParameter(str, "logStr");
        MovieHostStore.checkNext(this.host, this.callback);
    }
}
