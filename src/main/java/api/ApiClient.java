/*
 * Both getters hand back the single MovieApi proxy that ApiService builds once, so every caller
 * shares it.
 */
package api;

/**
 * ApiService under its other name.
 */
public final class ApiClient {
    private ApiClient() {
    }

    public static MovieApi get() {
        return ApiService.get();
    }

    public static MovieApi getService() {
        return ApiService.get();
    }
}
