/*
 * Holds one shared, lazily computed value, exposed to Java as a static field.
 */
package com.selretix.chanjing.ui.widget

import android.os.Handler
import android.os.Looper

import unnamed.LazyValueProvider

object TipsToast {

    init {
        val looper = Looper.myLooper()
        if (looper != null) {
            Handler(looper)
        }
    }

    @JvmField
    val handlerLazy = lazy(LazyValueProvider(26))
}
