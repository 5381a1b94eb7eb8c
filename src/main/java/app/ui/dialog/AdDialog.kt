/*
 * Shows a list of AdDataItem entries in a three-column grid inside a centered dialog window. The
 * secondary constructor stores the list in the fragment arguments, and the ad getter reads it back
 * when onActivityCreated fills ApplicationAdAdapter. Item child clicks go to ItemChildClickHandler
 * with type 0, which reaches back into the public adapter field to find the tapped item. The close
 * button dismisses the dialog and then notifies cancelListener.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrenia.cache.adapter.ApplicationAdAdapter
import com.ralrenia.cache.bean.AdDataItem
import com.ralrenia.cache.dialog.base.BaseDialog
import com.zhmomoxv.bfmbnacadsgucbskbcosppaasfdmccvliotel.R
import decoration.GridSpaceDecoration
import events.ViewEvents
import observers.ConsumerObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class AdDialog() : BaseDialog() {
    // The ads travel in the arguments, so a dialog that the fragment manager restores (after a
    // rotation) lists them again.
    constructor(ad: java.util.ArrayList<AdDataItem>) : this() {
        arguments = Bundle().apply { putSerializable("ad", ad) }
    }

    @Suppress("UNCHECKED_CAST")
    private val ad get() = requireArguments().getSerializable("ad") as java.util.ArrayList<AdDataItem>
    var cancelListener: CancelListener? = null
    /**
     * Public so ItemChildClickHandler can look up the tapped item; null until onActivityCreated
     * runs.
     */
    var adapter: ApplicationAdAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.dialog_application_ad
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val recyclerViewData = findViewById(R.id.recyclerViewApplication) as RecyclerView
        adapter = ApplicationAdAdapter()
        val layoutManager = GridLayoutManager(mContext, 3)
        recyclerViewData.layoutManager = layoutManager
        // The decoration gets the same 3 as the grid's span count.
        recyclerViewData.addItemDecoration(
            GridSpaceDecoration(
                3,
                60
            )
        )
        recyclerViewData.adapter = adapter
        adapter?.setNewData(ad)

        val closeView: View = findViewById(R.id.iv_close)
        // throttleFirst passes the first click and drops any others in the next 2000 ms, so a
        // double tap cannot dismiss and notify twice.
        ViewEvents.clicks(closeView)
            .throttleFirst(2000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ConsumerObserver {
                dismiss()
                cancelListener?.onCancel()
            })


        adapter?.setOnItemChildClickListener(ItemChildClickHandler(this, 0))
    }


    override fun getDialogStyle(): Int {
        return R.style.update_dialog
    }

    override fun canCancel(): Boolean {
        return false
    }

    override fun setWindowAttributes(window: Window?) {
        try {
            val wm = mContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val dm = DisplayMetrics()
            wm.defaultDisplay.getMetrics(dm)
            window!!.setWindowAnimations(R.style.bottomToTopAnim)
            val params: WindowManager.LayoutParams = window.attributes
            // Width is the screen width minus 100 px and height is half the screen plus 300 px; on
            // a 1080×1920 display that gives 980×1260.
            params.width = dm.widthPixels - 100
            params.height = dm.heightPixels / 2 + 300
            params.gravity = Gravity.CENTER
            window.attributes = params
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface CancelListener {
        fun onCancel()
    }
}
