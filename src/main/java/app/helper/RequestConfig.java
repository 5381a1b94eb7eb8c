package app.helper;

/**
 * Options of one ApiRequest call; DEFAULT is a plain request.
 */
public final class RequestConfig {
    public static final RequestConfig DEFAULT = new RequestConfig();

    /** Form fields sent with every request made with this config. */
    public final java.util.Map<String, String> params = new java.util.LinkedHashMap<>();
}
