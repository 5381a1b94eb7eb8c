package request

import com.ralrenia.cache.apphttp.BeanCallback
import com.ralrenia.cache.apphttp.RequestClient

/**
 * A request of a page: its reply is dropped once the page is gone.
 */
object RequestHelper {
    @JvmStatic
    fun request(client: RequestClient, owner: Any?, path: String, callback: BeanCallback<*>) =
        client.request(owner, path, callback)
}
