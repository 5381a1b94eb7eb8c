/*
 * Shows a prompt dialog with a cancel button that only dismisses and a confirm button whose text
 * is replaced by the fixed confirmText before use.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.Window
import android.widget.TextView
import com.ralrenia.cache.dialog.base.BaseDialog
import com.zhmomoxv.bfmbnacadsgucbskbcosppaasfdmccvliotel.R

class BuyPromptDialog : BaseDialog() {
    private val confirmText: String? = "查看我的购买"
    @JvmField
    var confirmListener: ConfirmListener? = null

    fun setConfirmListener(confirmListener: ConfirmListener) {
        this.confirmListener = confirmListener
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_activity_buy_success
    }

    override fun getDialogStyle(): Int {
        return R.style.update_dialog
    }

    override fun canCancel(): Boolean {
        return true
    }

    /**
     * Left empty, so this dialog makes no changes to its window's size, gravity or animation.
     */
    override fun setWindowAttributes(window: Window?) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (findViewById(R.id.btn_cancel) as TextView).setOnClickListener {
            dismiss()
        }

        (findViewById(R.id.btn_confirm) as TextView).apply {
            confirmText?.let { text = it }
        }.also {
            it.setOnClickListener { v ->
                com.google.android.material.search.SearchClickDispatcher(3, this).onClick(v)
                dismiss()
            }
        }

    }

    interface ConfirmListener {
        fun onConfirm()
    }

}
