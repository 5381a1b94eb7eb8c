package com.ralrenia.cache;

import static org.junit.Assert.*;

import com.blankj.utilcode.util.SPUtils;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.ralrenia.cache.ui.page.ai.AIPresenter;

import io.reactivex.Observable;
import java.net.InetSocketAddress;
import kotlin.Unit;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;

import api.ApiService;
import api.HttpSuccessObserver;
import app.helper.AppUtils;
import app.helper.AuthStore;
import app.helper.HostChecker;
import server.AppServer;

/** The network rules the cases rest on: ApiService's requests and envelope, the token, the AI host check. */
public class NetRulesTest extends Harness {
    /** Subscribes an app observer: {data, error message}. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static String[] call(Observable request) {
        String[] out = new String[2];
        request.subscribe(new HttpSuccessObserver<Object>(null, false) {
            @Override
            public void onHandleSuccess(Object data) {
                out[0] = String.valueOf(data);
            }

            @Override
            public void onHandleError(String msg) {
                out[1] = msg;
            }
        });
        return out;
    }

    /** Form fields and multipart parts reach the server, the envelope unwraps to data or to the error path, the token names the user. */
    @Test
    public void apiServiceRequests() {
        AuthStore.auth = null;
        assertEquals("账号或密码错误", call(ApiService.get().loginByPassword("nobody", "x"))[1]);
        assertNull(call(ApiService.get().createBoyuAccount("net", "pw", "pw"))[1]);
        assertEquals("游客1001", ApiService.get().getUserInfo().blockingFirst().getData().getNick_name());
        AuthStore.auth = ApiService.get().loginByPassword("net", "pw").blockingFirst().getData();
        call(ApiService.get().updateNickName("网名"));
        assertEquals("网名", ApiService.get().getUserInfo().blockingFirst().getData().getNick_name());
        MultipartBody.Part avatar = MultipartBody.Part.createFormData("avatar", "a.jpg", RequestBody.create(new byte[]{1, 2}, MediaType.parse("image/jpeg")));
        assertTrue(ApiService.get().updateAvatar(avatar).blockingFirst().getData().getAvatar().contains("/upload/"));
        AppUtils.setBaseUrl("");
        assertNotNull(call(ApiService.get().getUserInfo())[1]);
    }

    /** The AI config fills the host lists and the check keeps the first host that answers; failing hosts (unreachable, or answering a page that is not JSON) leave the lists and the check ends. */
    @Test
    public void aiHostCheck() throws Exception {
        boolean[] done = new boolean[1];
        AIPresenter.fetchConfig(config -> {
            done[0] = config.isOpen();
            return Unit.INSTANCE;
        });
        await(() -> done[0]);
        assertEquals("charlie.example", SPUtils.getInstance().getString("ai_original_host"));
        assertEquals("127.0.0.1", SPUtils.getInstance().getString("ai_dns_host"));
        HostChecker.primaryHosts.clear();
        HostChecker.backupHosts.add("down.invalid");
        HostChecker.primaryHosts.add("gone.invalid");
        done[0] = false;
        HostChecker.checkHost("", () -> {
            done[0] = true;
            return Unit.INSTANCE;
        });
        await(() -> done[0]);
        assertFalse(SPUtils.getInstance().contains("ai_original_host"));
        assertTrue(HostChecker.backupHosts.isEmpty() && HostChecker.primaryHosts.isEmpty());

        HttpsServer gateway = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.setHttpsConfigurator(new HttpsConfigurator(AppServer.ssl()));
        gateway.createContext("/", ex -> {
            ex.sendResponseHeaders(502, 0);
            try (ex) {
                ex.getResponseBody().write("<html>502 Bad Gateway</html>".getBytes());
            }
        });
        gateway.start();
        String address = "127.0.0.1:" + gateway.getAddress().getPort();
        HostChecker.resolvedHosts.add(address);
        HostChecker.primaryHosts.add(address);
        done[0] = false;
        HostChecker.checkHost("charlie.example", () -> {
            done[0] = true;
            return Unit.INSTANCE;
        });
        await(() -> done[0]);
        gateway.stop(0);
        assertTrue(HostChecker.resolvedHosts.isEmpty() && HostChecker.primaryHosts.isEmpty());
    }
}
