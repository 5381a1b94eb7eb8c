package session;

import app.helper.AppUtils;

import com.blankj.utilcode.util.SPUtils;

/**
 * The chosen API host of the session: setting "" forgets it, so the next start probes again.
 */
public final class SessionStore {
    private SessionStore() {
    }

    public static void setHost(String host) {
        AppUtils.setBaseUrl(host);
        SPUtils.getInstance().put("movie_original_host", host);
        SPUtils.getInstance().put("movie_dns_host", host);
    }
}
