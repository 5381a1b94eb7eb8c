package app.helper;

import app.http.HttpClientHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The candidate movie hosts. checkNext drops the host that failed and health-checks the next one
 * at the given path; MovieHostCallback keeps the first that answers "true".
 */
public final class MovieHostStore {
    public static final ArrayList<String> hosts = new ArrayList<>();

    public static void checkNext(String host, String path) {
        hosts.remove(host);
        if (hosts.isEmpty()) {
            return;
        }
        String next = hosts.get(0);
        HttpClientHolder.request("https://" + next + path, new LinkedHashMap<>()).enqueue(new MovieHostCallback(next, next, path));
    }
}
