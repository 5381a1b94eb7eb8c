/*
 * Serves two roles. As an OkHttp callback for one origin request from
 * RouteSelector.fetchBestRoute, it sends a non-blank answer to RouteSelector.parseOnce and counts
 * a failure or blank answer through originFailed. As a DeferredSocketAdapter.Factory, it matches
 * SSL sockets whose class lies in the domain package, by default the Conscrypt one. For those
 * sockets it builds an AndroidSocketAdapter from their OpenSSLSocketImpl superclass. domain holds
 * the URL in the first role and the package prefix in the second.
 */
package app.helper;

import android.text.TextUtils;

import java.io.IOException;

import javax.net.ssl.SSLSocket;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

public final class OriginSocketCallback implements Callback, DeferredSocketAdapter.Factory {
    public final String domain;

    public OriginSocketCallback() {
        this.domain = "com.google.android.gms.org.conscrypt";
    }

    public OriginSocketCallback(String str) {
        this.domain = str;
    }

    @Override
    public final SocketAdapter create(SSLSocket sslSocket) {
        Class cls = sslSocket.getClass();
        Class cls2 = cls;
        // Walks up to the OpenSSLSocketImpl superclass of the socket.
        while (!Intrinsics.areEqual(cls2.getSimpleName(), "OpenSSLSocketImpl")) {
            Class superclass = cls2.getSuperclass();
            if (superclass == null) {
                throw new AssertionError(Intrinsics.stringPlus("No OpenSSLSocketImpl superclass of socket of type ", cls));
            }
            cls2 = superclass;
        }
        return new AndroidSocketAdapter(cls2);
    }

    @Override
    public final boolean matchesSocket(SSLSocket sSLSocket) {
        String name = sSLSocket.getClass().getName();
        // The trailing dot limits matches to classes inside the package: domain "com.x" matches
        // "com.x.Foo" but not "com.xy.Foo".
        return StringsKt.startsWith(name, Intrinsics.stringPlus(this.domain, "."), false);
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        String str = "originStart  " + this.domain + " " + e.getMessage();
        Intrinsics.checkNotNullParameter(str, "logStr");
        // Each failed origin increments errorCount once, and the failure message is posted once
        // errorCount reaches routeCount.
        RouteSelector.originFailed();
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // While one payload is being parsed, other origin responses are dropped, closed unread.
        if (RouteSelector.resolving) {
            response.close();
            return;
        }
        ResponseBody body = response.body();
        String obj = null;
        String string = body != null ? body.string() : null;
        if (string != null) {
            obj = StringsKt.trim(string).toString();
        }
        if (obj != null && !TextUtils.isEmpty(obj)) {
            // parseRouteConfig also increments errorCount on a bad payload, so onAllRoutesFailed
            // sees that failure. One of the answers read at once parses.
            RouteSelector.parseOnce(obj, ResetAndBackoffAction.instance);
            return;
        }
        // An empty answer counts the same as a network failure.
        RouteSelector.originFailed();
    }
}
