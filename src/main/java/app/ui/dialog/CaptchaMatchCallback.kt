package app.ui.dialog

import android.widget.SeekBar
import com.ralrenia.cache.utils.ToastUtils2
import com.ralrenia.cache.widget.RxSwipeCaptcha

/**
 * A fit passes the check: the slider locks, the dialog's submitListener is told and the dialog
 * closes. A miss puts the piece and the slider back so the user tries again.
 */
class CaptchaMatchCallback(private val dragBar: SeekBar, private val dialog: CaptchaDialog) :
    RxSwipeCaptcha.OnCaptchaMatchCallback {
    override fun matchSuccess(captcha: RxSwipeCaptcha) {
        dragBar.isEnabled = false
        dialog.submitListener?.onClick(captcha)
        dialog.dismiss()
    }

    override fun matchFailed(captcha: RxSwipeCaptcha) {
        ToastUtils2.show(captcha.context, "验证失败，请重试")
        captcha.resetCaptcha()
        dragBar.progress = 0
    }
}
