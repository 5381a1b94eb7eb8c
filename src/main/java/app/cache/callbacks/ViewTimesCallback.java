/*
 * Stores today's view count from a successful request into the app's user info, then republishes
 * that user info through getUserInfoData. Errors are ignored.
 */
package app.cache.callbacks;

import androidx.fragment.app.FragmentActivity;

import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.ViewTimes;

import api.HttpSuccessObserver;
import kotlin.text.StringsKt;

public final class ViewTimesCallback extends HttpSuccessObserver {


    public ViewTimesCallback(FragmentActivity fragmentActivity) {
        super(fragmentActivity, false);
    }

    @Override // api.HttpSuccessObserver
    public final void onHandleSuccess(Object obj) {
        ViewTimes viewTimes = (ViewTimes)obj;
        if (viewTimes != null) {

            try {
                Integer view_times = viewTimes.getView_times();
                String text;
                String todayViewTimes;
                if (view_times != null && (text = view_times.toString()) != null) {
                    // Keeps the text before the first dot. An Integer's string has no dot, so 12
                    // stays 12.
                    todayViewTimes = (String) StringsKt.split(text, new String[]{"."}, false, 0).get(0);
                } else {
                    todayViewTimes = null;
                }
                // A null view_times stores null.
                PlayerApplication.instance.getUserInfo().setRe_today_view_times(todayViewTimes);
                PlayerApplication.instance.getUserInfoData().setValue(PlayerApplication.instance.getUserInfo());
            } catch (Exception e) {
                e.toString();
            }
        }
    }

    /**
     * An empty body replaces the inherited error handling.
     */
    @Override // api.HttpSuccessObserver
    public final void onHandleError(String str) {
    }
}
