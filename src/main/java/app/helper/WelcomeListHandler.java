/*
 * A one-argument Kotlin function that passes a non-empty list to WelcomeEntry.Companion.update. A
 * null or empty list changes nothing.
 */
package app.helper;

import com.ralrenia.cache.presenter.WelcomeEntry;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WelcomeListHandler extends Lambda implements Function1 {
    public static final WelcomeListHandler instance = new WelcomeListHandler();

    public WelcomeListHandler() {
        super(1);
    }

    @Override
    public final Unit invoke(Object obj) {
        List it = (List) obj;
        if (it != null && !it.isEmpty()) {
            androidx.lifecycle.MutableLiveData<Integer> liveData = LogUtil.routeState;
            WelcomeEntry.Companion.update(it);
        }
        return Unit.INSTANCE;
    }
}
