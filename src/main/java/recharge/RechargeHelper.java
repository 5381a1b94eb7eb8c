package recharge;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.ralrenia.cache.bean.PayResult;
import com.ralrenia.cache.utils.ActivityLoadingTransformer;

import api.ApiService;
import api.HttpSuccessObserver;
import common.LinkOpener;

/**
 * Starts a recharge: the chosen payment channel (rechargeInfo, the pay id) is asked for amount,
 * with the paid job the recharge serves (page_source/page_source_id, kept by the page that sent the
 * user here), and the payment page the server answers opens.
 */
public final class RechargeHelper {
    private RechargeHelper() {
    }

    public static void pay(Activity activity, String rechargeInfo, String amount) {
        SPUtils store = SPUtils.getInstance();
        ApiService.get().pay(rechargeInfo, amount, "", store.getString("page_source", ""), store.getString("page_source_id", ""))
                .compose(new ActivityLoadingTransformer<>(activity))
                .subscribe(new HttpSuccessObserver<PayResult>(activity, false) {
                    @Override
                    public void onHandleSuccess(PayResult result) {
                        if (result != null && !TextUtils.isEmpty(result.getUrl())) {
                            LinkOpener.openUrl(activity, result.getUrl());
                        }
                    }
                });
    }
}
