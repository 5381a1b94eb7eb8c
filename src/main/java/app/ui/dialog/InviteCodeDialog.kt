/*
 * Collects an invite code in a full-screen input dialog and submits it. The close and submit views
 * each get a click dispatcher that holds this dialog. submitCode is the static entry point that
 * reads the text field and decides the outcome. The text "debug" flips a stored server flag,
 * clears session and login state, and starts a restart screen. An empty entry shows a toast, and
 * any other code is sent to the API with the request bound to the host activity's lifecycle.
 */
package app.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText

import com.blankj.utilcode.util.ToastUtils
import com.ralrenia.cache.PlayerApplication
import com.ralrenia.cache.base.BaseApplication
import com.ralrenia.cache.bean.UserInfo
import com.ralrenia.cache.dialog.base.BaseDialog
import com.ralrenia.cache.ui.page.ai.AIPresenter
import com.ralrenia.cache.ui.page.dialogAct.RestartAppDialogActivity
import com.ralrenia.cache.utils.PrefsUtils
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.zhmomoxv.bfmbnacadsgucbskbcosppaasfdmccvliotel.R

import api.ApiService
import schedulers.RxHelper
import session.SessionStore

class InviteCodeDialog : BaseDialog() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_input_share
    }

    override fun getDialogStyle(): Int {
        return R.style.inputDialog
    }

    override fun canCancel(): Boolean {
        return true
    }

    override fun setWindowAttributes(window: Window?) {
        //处理全屏
        try {
            // context!! throws when the dialog is detached; the catch below prints that and leaves
            // the window size unchanged.
            val windowManager = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val layoutParams = window!!.attributes
            layoutParams.width=displayMetrics.widthPixels
            layoutParams.height=displayMetrics.heightPixels
            layoutParams.gravity=layoutParams.gravity or Gravity.CENTER
            window.attributes = layoutParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The close view uses dispatcher code 4, and the submit view uses code 3.
        findViewById<View>(R.id.iv_close).setOnClickListener(com.google.android.material.search.SearchClickDispatcher(4,this))
        findViewById<View>(R.id.btn_submit).setOnClickListener(com.google.android.material.datepicker.DatePickerClickDispatcher(3,this))
    }

    companion object {
        @JvmStatic
        fun submitCode(dialog: InviteCodeDialog) {
            val code = (dialog.findViewById<View>(R.id.et_code) as EditText).text.toString()
            if ("debug" == code) {
                //输入debug时切换服务器，清除登录信息并重启应用
                val changeServer = PrefsUtils.get(true, "KEY_CHANGE_SERVER") as Boolean
                PrefsUtils.put(!changeServer, "KEY_CHANGE_SERVER")
                // The host, cached AI config and user, session, user info, token and recharge info
                // are all cleared before the restart screen opens.
                SessionStore.setHost("")
                AIPresenter.cachedConfig = null
                AIPresenter.cachedUser = null
                val info = UserInfo()
                PlayerApplication.instance.resetSession()
                PlayerApplication.instance.userManager().setUserInfo(info)
                BaseApplication.setToken("")
                BaseApplication.setRechargeInfo("")
                // The restart activity is started from the dialog, and only then is the dialog
                // closed.
                dialog.startActivity(Intent(dialog.requireContext(), RestartAppDialogActivity::class.java))
                dialog.dismiss()
            } else if (TextUtils.isEmpty(code)) {
                ToastUtils.showShort("请输入邀请码")
            } else {
                // mContext must be an RxAppCompatActivity; InviteCodeObserver receives the dialog
                // and that activity to handle the reply.
                val request = ApiService.instance().applyPromoCode(code)
                RxHelper.bindLifecycle(dialog.mContext as RxAppCompatActivity, request)
                    .subscribe(InviteCodeObserver(dialog, dialog.mContext as RxAppCompatActivity))
            }
        }
    }

}
