/*
 * Shows one ad item as a full-screen image dialog. The ad is kept in the fragment arguments, and
 * its picture is loaded once the activity exists. Taps on the image and on the close view go
 * through click streams throttled to two seconds and handled on the main thread. An image tap
 * opens the ad, while close dismisses the dialog and then notifies an optional CancelListener.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import androidx.fragment.app.FragmentManager

import com.ralrenia.cache.bean.AdDataItem
import com.ralrenia.cache.dialog.base.BaseDialog
import com.zhmomoxv.bfmbnacadsgucbskbcosppaasfdmccvliotel.R
import common.AdNavigator
import common.ImageLoader
import functions.IndexedConsumer
import observers.ConsumerObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import ui.DensityUtils

import java.util.concurrent.TimeUnit

class AdDialog2() : BaseDialog() {
    // The ad travels in the arguments, so a dialog that the fragment manager restores shows it again.
    constructor(adItem: AdDataItem) : this() {
        arguments = Bundle().apply { putSerializable("ad", adItem) }
    }

    /**
     * Read from the arguments on every access, so it throws if the no-argument constructor was
     * used and no arguments were set.
     */
    val adItem get() = requireArguments().getSerializable("ad") as AdDataItem

    /**
     * Invoked here only from the close handler, after dismiss.
     */
    var cancelListener: CancelListener? = null
    override fun onActivityCreated(saveInstanceState: Bundle?) {
        super.onActivityCreated(saveInstanceState)
        val imageView = findViewById<View>(R.id.iv_img) as ImageView
        ImageLoader.load(imageView, adItem.pic)
        // throttleFirst keeps the first tap in each 2000 ms window and drops the rest, so a quick
        // double tap opens the ad once.
        DensityUtils.clicks(imageView).throttleFirst(2000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(ConsumerObserver(FunctionConsumer({
                AdNavigator.openAdItem(requireActivity(), adItem)
            }, 1)))
        DensityUtils.clicks(findViewById<View>(R.id.iv_close)).throttleFirst(2000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(ConsumerObserver(IndexedConsumer(16) {
                dismiss()
                cancelListener?.onCancel()
            }))
    }

    override fun canCancel(): Boolean {
        return true
    }

    override fun getDialogStyle(): Int {
        return R.style.update_dialog
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_home_ad
    }

    override fun setWindowAttributes(window: Window?) {
        try {
            val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetrics = DisplayMetrics()
            // The display size in pixels becomes the window size; any failure, such as a null
            // window, is printed and the default size is kept.
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val layoutParams = window!!.attributes
            layoutParams.width = displayMetrics.widthPixels
            layoutParams.height = displayMetrics.heightPixels
            // CENTER is OR-ed into the existing gravity rather than replacing it.
            layoutParams.gravity = layoutParams.gravity or Gravity.CENTER
            window.attributes = layoutParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface CancelListener{
        fun onCancel()
    }

    companion object {
        const val INIT_MARKER = 0
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

}
