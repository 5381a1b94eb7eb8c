package com.ralrenia.cache.ui.page.ai

import com.ralrenia.cache.apphttp.BeanCallback
import com.ralrenia.cache.apphttp.RequestClient
import token.TokenCallback

/**
 * The request for a new AI token, sent with the app version; the token goes to callback.
 */
class AITokenRequest(private val callback: TokenCallback, private val version: String) : BeanCallback<String>(true) {

    override fun params(): Map<String, String> = mapOf("version" to version)

    override fun onSuccess(response: String, raw: RequestClient) {
        callback.onToken(response)
    }
}
