package com.selretix.lib_utils.sp

import com.tencent.mmkv.MMKV

/**
 * Every read and write here goes through the single MMKV instance held in mmkv.
 */
object MMKVUtils {
    @JvmField
    val mmkv: MMKV = MMKV.q()
    /**
     * 用键值从缓存读取数据
     *
     * @param value          默认值
     * @param key             键值
     * @return
     */
    @JvmStatic
    fun readValue(value: Any?, key: String): Any? {
        // Chooses the read by the default's runtime type. Null or an unsupported type returns the
        // argument unchanged without touching storage.
        return when (value) {
            is Int -> mmkv.i(value, key)
            is Long -> mmkv.k(value, key)
            is Float -> mmkv.g(value, key)
            is Double -> mmkv.f(key, value)
            is Boolean -> mmkv.c(key, value)
            is String -> mmkv.o(key, value)
            else -> value
        }
    }

    /**
     * 将值写入缓存
     *
     * @param value 写入值
     * @param key  键值
     */
    @JvmStatic
    fun writeValue(value: Any?, key: String) {
        // Only the six listed types are written. Null and any other type are skipped without
        // error. Argument order differs between branches, so keep each call as it is.
        when (value) {
            is Int -> mmkv.s(value, key)
            is Long -> mmkv.t(value, key)
            is Float -> mmkv.r(value, key)
            is Double -> mmkv.u(key, value)
            is Boolean -> mmkv.x(key, value)
            is String -> mmkv.w(key, value)
        }
    }
}
