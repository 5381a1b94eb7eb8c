/*
 * Unlike HttpSuccessObserver, this shows the reply's message for every code, not only for
 * refusals, and opens no loading dialog. Only code 200 closes the dialog.
 */
package app.ui.dialog

import com.ralrenia.cache.utils.ToastUtils2
import com.ralrenia.cache.bean.BaseEntity
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Shows the server's reply to a submitted invite code; an accepted code closes the dialog.
 */
class InviteCodeObserver(private val dialog: InviteCodeDialog, private val activity: RxAppCompatActivity) :
    Observer<BaseEntity<Any?>> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(reply: BaseEntity<Any?>) {
        ToastUtils2.show(activity, reply.msg)
        if (reply.code == 200) dialog.dismiss()
    }

    override fun onError(e: Throwable) {
        // A throwable without a message falls back to toString(), so the toast is not empty.
        ToastUtils2.show(activity, e.message ?: e.toString())
    }

    override fun onComplete() {}
}
