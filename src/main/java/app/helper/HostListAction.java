/*
 * Handles a DNS result for host by sending one request to each resolved address. When the flag is
 * false, it splits ipList on ';' and adds the count to RouteSelector.totalHosts. It then requests
 * the same JSON text path from every address in parallel, and each answer goes to an
 * IpListCallback. When the flag is true, it records one address failure through
 * RouteSelector.addressFailed.
 */
package app.helper;

import app.http.HttpClientHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class HostListAction extends Lambda<Unit> implements Function3<Boolean, String, String, Unit> {
    public static final HostListAction instance = new HostListAction();

    public HostListAction() {
        super(3);
    }

    @Override
    public final Unit invoke(Boolean bool, String host, String ipList) {
        boolean booleanValue = bool.booleanValue();
        Intrinsics.checkNotNullParameter(host, "host");
        if (!booleanValue) {
            String[] strArr = {";"};
            List list = StringsKt.split(ipList, strArr, false, 0);
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(list);
            // totalHosts grows before any request is sent, so fetchBestRoute waits until
            // failureCount reaches this larger count.
            RouteSelector.totalHosts = arrayList.size() + RouteSelector.totalHosts;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                String str2 = "/text/json/" + StringsKt.replace("mm4", "mm", "momo", false) + ".txt";
                String url = "https://" + str + str2;
                Map linkedHashMap = new LinkedHashMap();
                linkedHashMap.put("host", host);
                HttpClientHolder.request(url, linkedHashMap).enqueue(new IpListCallback(url));
            }
        } else {
            RouteSelector.addressFailed();
        }
        return Unit.INSTANCE;
    }
}
