/*
 * Opens a fixed route for a tapped view, chosen by kind. Kinds 0 to 5 map to user info, classify,
 * register, watch history, gold recharge and forgot password, and any other value opens the short
 * hot list.
 */
package app.cache.callbacks;

import android.view.View;

import app.helper.AppUtils;
import router.RouteHelper;
import com.blankj.utilcode.util.SPUtils;

public final class NavigationClickListener implements View.OnClickListener {
    // kind selects which route the click opens
    public final int kind;

    public NavigationClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                RouteHelper.navigate("/user/userinfo");
                return;
            case 1:
                // Classify opens with an empty category_id and type_id 1.
                RouteHelper.navigate("/movie/classify", "category_id", "", "type_id", "1");
                return;
            case 2:
                RouteHelper.navigate("/app/register");
                return;
            case 3:
                RouteHelper.navigate("/my/myWatchMovieHistory");
                return;
            case 4:
                // Records the page source before the recharge screen opens, written with commit so
                // it is stored synchronously.
                SPUtils.getInstance().put("page_source", "4", true);
                SPUtils.getInstance().put("page_source_id", "", true);
                RouteHelper.navigate("/pay/rechargeGold", "type", 1);
                return;
            case 5:
                // Rapid repeat taps, as judged by isNotFastClick, are dropped.
                if (AppUtils.isNotFastClick()) {
                    RouteHelper.navigate("/user/forgetPassword");
                    return;
                }
                return;
            default:
                RouteHelper.navigate("/short/shortHot");
                return;
        }
    }
}
