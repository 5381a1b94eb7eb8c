package com.ralrenia.cache.ui.dialog

import com.ralrenia.cache.utils.ToastUtils2
import com.ralrenia.cache.apphttp.BeanCallback
import com.ralrenia.cache.apphttp.RequestClient
import com.ralrenia.cache.base.AppActivity
import gift.AIGiftDialog

/**
 * The gift claim's reply: the loading indicator goes; a granted claim says so and closes the
 * dialog, a refused one shows the server's message.
 */
class AIGiftGetRequest(private val dialog: AIGiftDialog) : BeanCallback<Any?>(true) {
    override fun onSuccess(response: Any?, raw: RequestClient) {
        (dialog.activity as? AppActivity)?.hideLoading()
        ToastUtils2.show(dialog.context, "领取成功")
        dialog.dismiss()
    }

    override fun onError(msg: String) {
        (dialog.activity as? AppActivity)?.hideLoading()
        super.onError(msg)
    }
}
