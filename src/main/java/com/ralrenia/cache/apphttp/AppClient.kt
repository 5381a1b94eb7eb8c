package com.ralrenia.cache.apphttp

import app.helper.AppUtils

/**
 * The app's API server, at the base URL the splash chose.
 */
object AppClient : RequestClient() {
    @JvmStatic
    val instance: AppClient
        get() = this

    override fun baseUrl(): String = AppUtils.getBaseUrl()
}
