package com.ralrenia.cache.apphttp

import com.blankj.utilcode.util.SPUtils

/**
 * The AI server: the host that passed the AI health check (ai_original_host).
 */
object AppAIClient : RequestClient() {
    override fun baseUrl(): String = "https://" + SPUtils.getInstance().getString("ai_original_host", "")
}
