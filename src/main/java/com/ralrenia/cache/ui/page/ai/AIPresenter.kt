package com.ralrenia.cache.ui.page.ai

import app.helper.HostChecker
import com.ralrenia.cache.apphttp.AppClient
import com.ralrenia.cache.apphttp.BeanCallback
import com.ralrenia.cache.apphttp.RequestClient
import com.ralrenia.cache.bean.AIConfig
import com.ralrenia.cache.utils.SpUtils

/**
 * The AI feature's session state: its config (whether the AI entry shows), its user, token and
 * conversation.
 */
object AIPresenter {
    @JvmField
    var history: MutableList<Any>? = null

    @JvmField
    var sessionId: String? = null

    @JvmField
    var cachedUser: Any? = null

    @JvmField
    var token: String? = null

    @JvmStatic
    var aiConfig: AIConfig? = null

    @JvmStatic
    var cachedConfig: AIConfig?
        get() = aiConfig
        set(value) {
            aiConfig = value
        }

    /**
     * Fetches the AI config, keeps it (also under "ai_config"), health-checks the AI hosts it names
     * (HostChecker keeps the first that answers) and then hands it to callback.
     */
    @JvmStatic
    fun fetchConfig(callback: (AIConfig) -> Unit) {
        AppClient.request(null, "/api/v2/ai/config", object : BeanCallback<AIConfig>(false) {
            override fun onSuccess(response: AIConfig, raw: RequestClient) {
                aiConfig = response
                SpUtils.put(response, "ai_config")
                HostChecker.primaryHosts.run { clear(); addAll(response.hosts.orEmpty()) }
                HostChecker.backupHosts.run { clear(); addAll(response.backup_hosts.orEmpty()) }
                HostChecker.checkHost("") { callback(response) }
            }
        })
    }
}
