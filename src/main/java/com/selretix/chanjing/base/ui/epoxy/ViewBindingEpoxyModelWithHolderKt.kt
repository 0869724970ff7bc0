/*
 * Resolves and caches, per model class, the static bind(View) method of the ViewBinding type given
 * as the first type argument of the nearest parameterized superclass. Holders call getBindMethod
 * lazily, and the cache means the reflective lookup happens once per model class.
 */
@file:JvmName("ViewBindingEpoxyModelWithHolderKt")

package com.selretix.chanjing.base.ui.epoxy

import android.view.View
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ConcurrentHashMap

private val bindMethodCache = ConcurrentHashMap<Class<*>, Method>()

@Synchronized
internal fun Class<*>.getBindMethod(): Method {
    var method: Method? = bindMethodCache[this]
    if (method == null) {
        @Suppress("UNCHECKED_CAST")
        method = findParameterizedSuperclass().actualTypeArguments[0]
            .let { it as Class<ViewBinding> }
            .getDeclaredMethod("bind", View::class.java)

        val existingMethod = bindMethodCache.putIfAbsent(this, method)
        if (existingMethod != null) {
            method = existingMethod
        }
    }
    return method
}

/**
 * Recurses through non-generic parents. For Foo : BarModel() and BarModel :
 * ViewBindingEpoxyModelWithHolder<ItemBarBinding>(), it returns BarModel's parameterized
 * supertype.
 */
private fun Class<*>.findParameterizedSuperclass(): ParameterizedType {
    val genericSuperclass = this.genericSuperclass
    val parameterizedSuperClass = genericSuperclass as? ParameterizedType
        ?: return (genericSuperclass as Class<*>).findParameterizedSuperclass()
    return parameterizedSuperClass
}
