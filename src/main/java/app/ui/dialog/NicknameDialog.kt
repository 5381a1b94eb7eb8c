/*
 * nickName is copied into the field once, in onViewCreated, so a later change to it does not show.
 * onSave is read at each click, so it may be set afterwards; while it is null, save does nothing.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.EditText
import com.ralrenia.cache.R
import com.ralrenia.cache.base.ViewClickDispatcher
import com.ralrenia.cache.dialog.base.BaseDialog

/**
 * Edits the nickname: the field starts with nickName; save hands the click to onSave, cancel
 * closes the dialog.
 */
class NicknameDialog : BaseDialog() {
    var nickName: String = ""
    var onSave: View.OnClickListener? = null

    override fun getLayoutId(): Int = R.layout.dialog_nickname

    override fun getDialogStyle(): Int = R.style.inputDialog

    override fun canCancel(): Boolean = true

    override fun setWindowAttributes(window: Window?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViewById<EditText>(R.id.et_modify_nick_name).setText(nickName)
        findViewById<View>(R.id.btn_cancel).setOnClickListener(ViewClickDispatcher(1, this))
        // onSave receives the save button's view, not the typed text, so the listener has to read
        // the field itself.
        findViewById<View>(R.id.btn_confirm).setOnClickListener { onSave?.onClick(it) }
    }
}
