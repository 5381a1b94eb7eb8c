package request

import app.helper.RequestConfig
import com.ralrenia.cache.apphttp.BeanCallback
import com.ralrenia.cache.apphttp.RequestClient

/**
 * A request with the form fields of a RequestConfig, owned by no page.
 */
object ApiRequest {
    @JvmStatic
    fun request(client: RequestClient, config: RequestConfig, path: String, callback: BeanCallback<*>) =
        client.request(null, path, config.params, callback)
}
