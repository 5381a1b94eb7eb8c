package app.helper;

import androidx.lifecycle.MutableLiveData;

import com.ralrenia.cache.bean.StartBeanItem;

import java.util.List;

/**
 * The route code's names for AppSession's live values: the same objects.
 */
public final class LogUtil {
    public static final MutableLiveData<String> routeMessage = AppSession.statusMessage;
    public static final MutableLiveData<Integer> routeState = AppSession.routeState;
    public static final MutableLiveData<List<StartBeanItem>> routeItems = AppSession.routeFetcher;
}
