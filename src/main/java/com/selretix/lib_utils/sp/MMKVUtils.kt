package com.selretix.lib_utils.sp

import com.tencent.mmkv.MMKV

/**
 * Every read and write here goes through the single MMKV instance held in mmkv.
 */
object MMKVUtils {
    @JvmField
    val mmkv: MMKV = MMKV.defaultMMKV()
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
            is Int -> mmkv.decodeInt(key, value)
            is Long -> mmkv.decodeLong(key, value)
            is Float -> mmkv.decodeFloat(key, value)
            is Double -> mmkv.decodeDouble(key, value)
            is Boolean -> mmkv.decodeBool(key, value)
            is String -> mmkv.decodeString(key, value)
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
        // error.
        when (value) {
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is String -> mmkv.encode(key, value)
        }
    }
}
