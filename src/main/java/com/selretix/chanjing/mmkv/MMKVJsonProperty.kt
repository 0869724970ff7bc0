/*
 * Property delegate that keeps a value as a Moshi JSON string in an MMKV cache store. Both
 * accessors use the given key or else the property's own name, and a blank or missing entry reads
 * back as the default.
 */
package com.selretix.chanjing.mmkv

import com.selretix.lib_utils.sp.MmkvCacheStore
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlin.reflect.KProperty

open class MMKVJsonProperty<T>(
    type: TypeReference<T>,
    val default: T,
    val key: String? = null,
    storeKey: String = "MMKVJsonProperty",
) {
    private val cacheStore = MmkvCacheStore.getCacheStoreWithKey(storeKey)
    private val type = type.type
    /**
     * Each instance builds its own Moshi lazily, on its first read or write.
     */
    val moshi by lazy { createMoshi() }

    companion object {
        private fun createMoshi(): Moshi {
            return Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        }
    }

    private fun putValue(key: String, value: T): Boolean {
        // A null value is stored as an empty string, which getValue treats as blank and returns
        // the default for.
        val json = if (value == null) "" else moshi.adapter<T>(type).toJson(value)
        return cacheStore.write(key, json)
    }

    @Suppress("UNCHECKED_CAST")
    fun getValue(default: T, key: String): T {
        val json = cacheStore.readString(key, "")
        return if (json.isBlank()) {
            default
        } else {
            moshi.adapter<T>(type).fromJson(json) as T
        }
    }

    open operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return getValue(default, key ?: property.name)
    }

    /**
     * Returns the store's write result rather than Unit.
     */
    open operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T): Boolean {
        return putValue(key ?: property.name, value)
    }
}
