package app.ui.dialog

import api.HttpSuccessObserver
import com.blankj.utilcode.util.ToastUtils
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

/**
 * The recharge request's reply: an accepted order closes the picker; a refusal shows its message.
 */
class RechargePayObserver(private val dialog: RechargeSelectDialog, activity: RxAppCompatActivity) :
    HttpSuccessObserver<Any?>(activity, true) {
    override fun onHandleSuccess(result: Any?) {
        ToastUtils.showShort("订单已提交")
        dialog.dismiss()
    }
}
