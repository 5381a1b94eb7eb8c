package app.http;

import android.text.TextUtils;

import app.helper.AuthStore;

import com.ralrenia.cache.bean.Auth;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The one OkHttp client of the app. TLS is checked against the platform's default trust.
 */
public final class HttpClientHolder {
    public static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    private HttpClientHolder() {
    }

    /**
     * A GET of url with the given headers (a "host" header names the site when url holds an
     * address).
     */
    public static Call request(String url, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return client.newCall(builder.build());
    }

    /**
     * A POST of body to path under baseUrl, carrying the signed-in user's token.
     */
    public static Call post(String baseUrl, String path, RequestBody body) {
        HttpUrl base = HttpUrl.get(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/");
        Request.Builder builder = new Request.Builder().url(base.resolve(path)).post(body);
        Auth auth = AuthStore.auth;
        if (auth != null && !TextUtils.isEmpty(auth.getToken())) {
            builder.header("token", auth.getToken());
        }
        return client.newCall(builder.build());
    }
}
