/*
 * Type-dispatching helpers over the default MMKV instance, where the runtime type of value picks
 * the matching MMKV encode or decode call.
 */
package com.selretix.lib_base.util

import com.tencent.mmkv.MMKV

object MMKVUtils {
    /**
     * This is fetched when the object is first initialized, so MMKV must already be initialized by
     * then.
     */
    private val kv = MMKV.defaultMMKV()

    /**
     * Here value serves as both the type selector and the default, so decodeValue(0, key) returns
     * the stored Int or 0. Unsupported types, including null, are returned unchanged without
     * reading.
     */
    @JvmStatic
    fun decodeValue(value: Any?, key: String): Any? =
        when (value) {
            is Int -> {
                kv.decodeInt(key, value)
            }
            is Long -> {
                kv.decodeLong(key, value)
            }
            is Float -> {
                kv.decodeFloat(key, value)
            }
            is Double -> {
                kv.decodeDouble(key, value)
            }
            is Boolean -> {
                kv.decodeBool(key, value)
            }
            is String -> {
                kv.decodeString(key, value)
            }
            else -> {
                value
            }
        }

    /**
     * Null and unsupported types fall through to the empty else, so nothing is written for them.
     */
    @JvmStatic
    fun encodeValue(value: Any?, key: String) {
        when (value) {
            is Int -> {
                kv.encode(key, value)
            }
            is Long -> {
                kv.encode(key, value)
            }
            is Float -> {
                kv.encode(key, value)
            }
            is Double -> {
                kv.encode(key, value)
            }
            is Boolean -> {
                kv.encode(key, value)
            }
            is String -> {
                kv.encode(key, value)
            }
            else -> {
            }
        }
    }
}
