package app.helper;

import androidx.lifecycle.MutableLiveData;

import com.ralrenia.cache.bean.Advertisment;
import com.ralrenia.cache.bean.StartBeanItem;
import com.ralrenia.cache.ui.page.main.WelComeActivity$ObserverWrapper;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The splash's live values. The route code posts them from OkHttp threads (LogUtil names the same
 * objects), the splash observes them.
 */
public final class AppSession {
    public static final MutableLiveData<String> statusMessage = new MutableLiveData<>();
    public static final MutableLiveData<List<Advertisment>> bannerList = new MutableLiveData<>();
    public static final MutableLiveData<Boolean> closeSignal = new MutableLiveData<>();
    public static final MutableLiveData<Integer> routeState = new MutableLiveData<>();
    public static final MutableLiveData<List<StartBeanItem>> routeFetcher = new MutableLiveData<>();

    public static final class RouteCallback extends WelComeActivity$ObserverWrapper {
        public RouteCallback(Function1 function1) {
            super(function1);
        }
    }
}
