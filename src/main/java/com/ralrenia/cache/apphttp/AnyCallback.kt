package com.ralrenia.cache.apphttp

/**
 * A reply that only has to arrive: the answer of a report is not used.
 */
class AnyCallback(val kind: Int) : BeanCallback<Any?>(false) {
    override fun onSuccess(response: Any?, raw: RequestClient) {
    }
}
