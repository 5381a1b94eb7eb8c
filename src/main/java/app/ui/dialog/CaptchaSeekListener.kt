package app.ui.dialog

import android.widget.SeekBar

/**
 * Drives the captcha's puzzle piece with the slider and checks the fit when the slider is let go.
 */
class CaptchaSeekListener(private val dialog: CaptchaDialog) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        dialog.mCaptchaView?.setCurrentSwipeValue(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        dialog.mCaptchaView?.let { seekBar.max = it.maxSwipeValue }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        dialog.mCaptchaView?.matchCaptcha()
    }
}
