/*
 * Dialog fragment built from the AI gift layout that the user may cancel; once its view exists,
 * the confirm button's clicks go to a ViewClickDispatcher holding code 10 and this dialog. claimed
 * starts false and is not changed in this class.
 */
package gift

import android.os.Bundle
import android.view.View
import android.view.Window
import com.ralrenia.cache.R
import com.ralrenia.cache.base.ViewClickDispatcher
import com.ralrenia.cache.dialog.base.BaseDialog

/**
 * Offers the AI gift package; the claim button claims it once (claimed).
 */
class AIGiftDialog : BaseDialog() {
    var claimed = false

    override fun getLayoutId(): Int = R.layout.dialog_ai_gift

    override fun getDialogStyle(): Int = R.style.update_dialog

    override fun canCancel(): Boolean = true

    override fun setWindowAttributes(window: Window?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViewById<View>(R.id.btn_confirm).setOnClickListener(ViewClickDispatcher(10, this))
    }
}
