package com.ralrenia.cache.apphttp;

import java.net.InetAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Looks up a host name off the main thread and calls back with (failed, host, addresses joined by
 * ";"). The lookup is the platform's resolver, so the hosts file the system names applies.
 */
public final class DNSPresenter {
    public static final DNSPresenter INSTANCE = new DNSPresenter();
    public static final DNSPresenter Companion = INSTANCE;

    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "dns");
        thread.setDaemon(true);
        return thread;
    });

    private DNSPresenter() {
    }

    public void resolve(String host, Function3<? super Boolean, ? super String, ? super String, Unit> callback) {
        executor.execute(() -> {
            StringBuilder addresses = new StringBuilder();
            boolean failed;
            try {
                for (InetAddress address : InetAddress.getAllByName(host)) {
                    if (addresses.length() > 0) {
                        addresses.append(';');
                    }
                    addresses.append(address.getHostAddress());
                }
                failed = addresses.length() == 0;
            } catch (Exception e) {
                failed = true;
            }
            callback.invoke(failed, host, addresses.toString());
        });
    }
}
