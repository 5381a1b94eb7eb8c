package com.ralrenia.cache.apphttp

import app.helper.AppUtils

/**
 * The app's API server for requests made before a page's own data (the AI token).
 */
object AppFirstClient : RequestClient() {
    override fun baseUrl(): String = AppUtils.getBaseUrl()
}
