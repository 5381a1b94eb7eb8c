/*
 * Captures the generic type List<StartBeanItem> so that Gson can parse route payloads into typed
 * item lists.
 */
package app.helper;

import com.google.gson.reflect.TypeToken;
import com.ralrenia.cache.bean.StartBeanItem;

import java.util.List;

public final class StartBeanListType extends TypeToken<List<StartBeanItem>> {
    public StartBeanListType() {
    }
}
