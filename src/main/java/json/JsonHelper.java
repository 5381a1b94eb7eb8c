package json;

import com.google.gson.Gson;
import com.ralrenia.cache.utils.GsonUtils;

/**
 * The app's Gson under the name the login code uses.
 */
public final class JsonHelper {
    public static final Gson instance = GsonUtils.getGson();

    private JsonHelper() {
    }
}
