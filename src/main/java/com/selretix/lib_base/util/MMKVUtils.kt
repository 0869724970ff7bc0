package com.selretix.lib_base.util

import com.tencent.mmkv.MMKV

object MMKVUtils {
    private val kv = MMKV.q()

    /**
     * The type of value picks the branch and doubles as the default; null or an unsupported type
     * comes back unchanged.
     */
    fun decodeValue(value: Any?, key: String): Any? =
        when (value) {
            is Int -> {
                kv.i(value, key)
            }
            is Long -> {
                kv.k(value, key)
            }
            is Float -> {
                kv.g(value, key)
            }
            is Double -> {
                // The Double, Boolean and String branches pass key first, the others value first.
                kv.f(key, value)
            }
            is Boolean -> {
                kv.c(key, value)
            }
            is String -> {
                kv.o(key, value)
            }
            else -> {
                value
            }
        }

    fun encodeValue(value: Any?, key: String) {
        // Null or an unsupported type is dropped and nothing is stored.
        when (value) {
            is Int -> {
                kv.s(value, key)
            }
            is Long -> {
                kv.t(value, key)
            }
            is Float -> {
                kv.r(value, key)
            }
            is Double -> {
                kv.u(key, value)
            }
            is Boolean -> {
                kv.x(key, value)
            }
            is String -> {
                kv.w(key, value)
            }
            else -> {
            }
        }
    }
}
