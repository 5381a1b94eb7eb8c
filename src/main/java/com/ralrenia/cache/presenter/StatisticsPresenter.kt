/*
 * A singleton whose instance property returns the object itself. report sends the JSON under the
 * data key and passes null where the first argument goes.
 */
package com.ralrenia.cache.presenter

import com.ralrenia.cache.apphttp.AnyCallback
import com.ralrenia.cache.apphttp.AppClient

/**
 * Sends usage events (StatisticsBean JSON) to the server.
 */
object StatisticsPresenter {
    @JvmStatic
    val instance: StatisticsPresenter
        get() = this

    @JvmStatic
    fun report(json: String) {
        AppClient.request(null, "/api/app/statistics", mapOf("data" to json), AnyCallback(0))
    }
}
