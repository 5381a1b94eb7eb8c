/*
 * Builds a form POST from the caller's fields and the callback's params, sends it asynchronously,
 * and routes each outcome through deliver. deliver runs the outcome on the main thread only if the
 * owner still looks alive. Subclasses supply only baseUrl. A success hands the body text and this
 * client to callback.handle. A failure to build the call, a network failure or an unsuccessful
 * reply each become one onError message.
 */
package com.ralrenia.cache.apphttp

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import app.http.HttpClientHolder
import com.ralrenia.cache.apphttp.BeanCallback
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Response
import java.io.IOException

/**
 * Sends form-encoded POSTs to one server and hands each reply to its BeanCallback on the main
 * thread, unless the owner (a fragment, activity or dialog) has gone by then.
 */
abstract class RequestClient {

    abstract fun baseUrl(): String

    fun request(owner: Any?, path: String, callback: BeanCallback<*>) = request(owner, path, emptyMap(), callback)

    fun request(owner: Any?, path: String, fields: Map<String, String>, callback: BeanCallback<*>) {
        val form = FormBody.Builder()
        (fields + callback.params()).forEach { (name, value) -> form.add(name, value) }
        val call = try {
            HttpClientHolder.post(baseUrl(), path, form.build())
        } catch (e: RuntimeException) {
            deliver(owner) { callback.onError(e.message ?: e.toString()) }
            return
        }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                deliver(owner) { callback.onError(e.message ?: e.toString()) }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read and closed here, off the main thread. A non-2xx reply or a null
                // body leaves text null, which is reported as, for example, "HTTP 404".
                val text = response.use { if (it.isSuccessful) it.body?.string() else null }
                deliver(owner) {
                    if (text == null) callback.onError("HTTP ${response.code}") else callback.handle(text, this@RequestClient)
                }
            }
        })
    }

    private fun deliver(owner: Any?, block: () -> Unit) {
        Handler(Looper.getMainLooper()).post {
            val alive = when (owner) {
                is Fragment -> owner.isAdded
                is Activity -> !owner.isFinishing && !owner.isDestroyed
                is Dialog -> owner.isShowing
                else -> true
            }
            if (alive) block()
        }
    }
}
