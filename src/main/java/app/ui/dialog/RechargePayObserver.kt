package app.ui.dialog

import android.text.TextUtils
import api.HttpSuccessObserver
import com.ralrenia.cache.bean.PayResult
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import common.LinkOpener

/**
 * The recharge request's reply: the payment page the server answers opens and the picker closes;
 * a refusal shows its message.
 */
class RechargePayObserver(private val dialog: RechargeSelectDialog, private val activity: RxAppCompatActivity) :
    HttpSuccessObserver<PayResult?>(activity, true) {
    override fun onHandleSuccess(result: PayResult?) {
        if (result != null && !TextUtils.isEmpty(result.url)) {
            LinkOpener.openUrl(activity, result.url)
        }
        dialog.dismiss()
    }
}
