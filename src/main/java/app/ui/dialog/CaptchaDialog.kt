/*
 * Hosts a swipe captcha in a full-screen dialog. The captcha view is first reset to a default
 * picture; then, if a server image was given as Base64, that image replaces the default and a new
 * puzzle is generated. The drag bar and the captcha view are linked through a match callback and a
 * seek listener, and both receive this dialog. Refresh and close clicks are dispatched back to the
 * dialog, and the host activity is captured in onAttach and exposed as hostActivity.
 */
package app.ui.dialog

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.SeekBar

import com.ralrenia.cache.base.ViewClickDispatcher
import com.ralrenia.cache.dialog.base.BaseDialog
import com.ralrenia.cache.widget.RxSwipeCaptcha
import com.zhmomoxv.bfmbnacadsgucbskbcosppaasfdmccvliotel.R

class CaptchaDialog(private val img: String) : BaseDialog() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_verify
    }

    override fun getDialogStyle(): Int {
        return R.style.update_dialog
    }

    /**
     * Set in onAttach, so it is null until the dialog is attached.
     */
    var  mActivity: Activity?=null
    val hostActivity: Activity? get() = mActivity

    var submitListener: View.OnClickListener? = null

    override fun canCancel(): Boolean {
        return true
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        mActivity = activity
    }

    override fun setWindowAttributes(window: Window?) {
        //处理全屏
        try {

            val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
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

    /**
     * Stays null until onActivityCreated finds the view, so showCaptcha called earlier decodes the
     * image but shows nothing.
     */
    var mCaptchaView: RxSwipeCaptcha? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Refresh and close clicks return to this dialog through dispatchers tagged 4 and 9.
        findViewById<View>(R.id.iv_refresh).setOnClickListener(ViewClickDispatcher(4, this))
        findViewById<View>(R.id.tv_close).setOnClickListener(com.google.android.material.textfield.TextFieldClickDispatcher(9, this))
        mCaptchaView = findViewById<View>(R.id.swipe_captcha_view) as RxSwipeCaptcha
        val dragBar = findViewById<View>(R.id.drag_bar) as SeekBar
        //为验证码控件设置回调
        mCaptchaView?.setOnCaptchaMatchCallback(CaptchaMatchCallback(dragBar, this))

        dragBar.setOnSeekBarChangeListener(CaptchaSeekListener(this))
        //重置验证
        mCaptchaView?.setImageResource(R.drawable.ic_verify)
        mCaptchaView?.resetCaptcha()
        // An empty img skips the server image and leaves the default drawable in place.
        if (img.isNotEmpty()) showCaptcha(img)
    }

    /** Shows a captcha picture sent by the server as Base64 (a data: URI or the bare data). */
    fun showCaptcha(image: String) {
        // substringAfter returns the whole string when there is no comma, so bare data passes
        // through untouched; Base64.decode throws IllegalArgumentException on malformed input.
        val bytes = Base64.decode(image.substringAfter(','), Base64.DEFAULT)
        // BitmapFactory.decodeByteArray returns null when the bytes are not a decodable image.
        mCaptchaView?.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        mCaptchaView?.createCaptcha()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
