/*
 * Handles a successful VIP info response by passing its info to the tips dialog, and does nothing
 * when the entity or its info is null; the context passed in must be an Activity, or the
 * constructor cast throws.
 */
package app.ui.dialog

import android.app.Activity
import android.content.Context

import api.HttpSuccessObserver
import com.ralrenia.cache.bean.MyVipEntity
import com.ralrenia.cache.dialog.VipPayTipsDialog

class VipInfoCallback(val tipsDialog: VipPayTipsDialog, context: Context?) :HttpSuccessObserver<MyVipEntity>(context as Activity, false) {
    override fun onHandleSuccess(flags: MyVipEntity?) {
        (flags as MyVipEntity?)?.info?.let {
             tipsDialog.showVipInfo(it)
        }
    }
}
