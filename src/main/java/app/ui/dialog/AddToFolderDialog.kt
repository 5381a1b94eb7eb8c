/*
 * A dialog fragment that, once its view exists, fills a list with the user's folders fetched off
 * the main thread and hands taps to an ActionHandler of kind 1. mActivity is set in onAttach,
 * which runs before onViewCreated, and serves as the fetch observer's context.
 */
package app.ui.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiService
import api.HttpSuccessObserver
import com.ralrenia.cache.R
import com.ralrenia.cache.adapter.FolderAdapter
import com.ralrenia.cache.bean.SheetFolder
import com.ralrenia.cache.bean.SheetFolderList
import com.ralrenia.cache.dialog.base.BaseDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Lists the user's folders; a tap adds movieId to the tapped folder unless the movie is already
 * saved (isAdd).
 */
class AddToFolderDialog(var movieId: String?, var isAdd: Boolean) : BaseDialog() {
    var mActivity: Activity? = null
    var adapter: FolderAdapter? = null

    interface FolderListener {
        fun onFolderLoaded(folder: SheetFolder)
    }

    override fun getLayoutId(): Int = R.layout.dialog_add_to_folder

    override fun getDialogStyle(): Int = R.style.update_dialog

    override fun canCancel(): Boolean = true

    override fun setWindowAttributes(window: Window?) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws unless the dialog is attached to an Activity.
        mActivity = context as Activity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = FolderAdapter()
        // Inside apply, adapter names the RecyclerView's own property, so the dialog's field has
        // to be reached through this@AddToFolderDialog.
        findViewById<RecyclerView>(R.id.rv_folders).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AddToFolderDialog.adapter
        }
        // The listener is set before the folders arrive, so rows respond to taps as soon as they
        // appear.
        adapter?.setOnItemClickListener(ActionHandler(1, this))
        // No loading dialog is shown. A failed fetch leaves the list empty, and the observer's
        // default handling toasts the message.
        ApiService.get().getSheetFolders()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSuccessObserver<SheetFolderList>(mActivity, false) {
                override fun onHandleSuccess(folders: SheetFolderList) {
                    adapter?.setNewData(folders.list)
                }
            })
    }
}
