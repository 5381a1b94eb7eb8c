package app.ui.dialog

import android.app.Activity
import api.HttpSuccessObserver
import com.ralrenia.cache.utils.ToastUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralrenia.cache.bean.SheetFolder

/**
 * The reply to adding a movie to folder: success says so and closes the dialog; a refusal shows
 * its message and lets the dialog be closed again.
 */
class AddToFolderObserver(
    private val dialog: AddToFolderDialog,
    activity: Activity?,
    folder: SheetFolder?,
    adapter: BaseQuickAdapter<*, *>?
) : HttpSuccessObserver<Any?>(activity, true) {
    override fun onHandleSuccess(result: Any?) {
        ToastUtils2.show(context, "已收藏")
        dialog.dismiss()
    }

    override fun onHandleError(msg: String?) {
        super.onHandleError(msg)
        dialog.isCancelable = true
    }
}
