package com.ralrenia.cache.apphttp

import com.google.gson.reflect.TypeToken
import com.ralrenia.cache.bean.BaseEntity
import com.ralrenia.cache.utils.GsonUtils
import com.ralrenia.cache.utils.ToastUtils
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Receives one reply of a RequestClient: code 200 hands data, read as T, to onSuccess; anything
 * else goes to onError, which shows the message when showError is set. params are form fields the
 * request carries.
 */
abstract class BeanCallback<T>(private val showError: Boolean) {

    abstract fun onSuccess(response: T, raw: RequestClient)

    open fun onError(msg: String) {
        if (showError) ToastUtils.showToast(null, msg)
    }

    open fun params(): Map<String, String> = emptyMap()

    @Suppress("UNCHECKED_CAST")
    fun handle(json: String, client: RequestClient) {
        val entity: BaseEntity<T>? = try {
            GsonUtils.getGson().fromJson(json, TypeToken.getParameterized(BaseEntity::class.java, dataType()).type)
        } catch (e: RuntimeException) {
            null
        }
        when {
            entity == null -> onError("bad reply")
            entity.code == 200 -> onSuccess(entity.data as T, client)
            else -> onError(entity.msg ?: "")
        }
    }

    private fun dataType(): Type {
        var type: Type? = javaClass.genericSuperclass
        while (type != null) {
            if (type is ParameterizedType && type.rawType == BeanCallback::class.java) return type.actualTypeArguments[0]
            type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
        }
        return Any::class.java
    }
}
