package com.selretix.lib_utils.sp

import unnamed.MissingViewReporter
import kotlin.reflect.KProperty

/**
 * Property delegate. The storage type comes from the runtime type of default, not from T. The
 * entry key is key if given, otherwise the property name.
 */
open class MMKVCommonProperty<T>(
    val default: T,
    val key: String? = null,
    storeKey: String = "MMKVCommonProperty"
) {
    /**
     * Delegates with the same storeKey share one cached store, because the factory keeps one
     * instance per key.
     */
    private val cacheStore = MmkvCacheStore.getCacheStoreWithKey(storeKey)
    /**
     * 将值写入键值对文件，支持的数据类型由默认值决定
     *
     * @param name  键值
     * @param value 写入值
     */
    private fun putValue(name: String, value: T) {
        // Dispatches on default rather than value, so a property's type is fixed by its default.
        // Unsupported types are refused with an IllegalArgumentException; nothing is written.
        when (default) {
            is Int,
            is Long,
            is Double,
            is Boolean,
            is String -> cacheStore.write(name, value)
            is Float -> cacheStore.write(name, (value as Float).toDouble())
            else -> MissingViewReporter.invalidArgument("不支持的数据类型")
        }
    }

    /**
     * 用键值读取数据
     *
     * @param name          键值
     * @param default 默认值
     * @return
     */
    @Suppress("UNCHECKED_CAST")
    fun getValue(name: String, default: T): T {
        return when (default) {
            is Int -> cacheStore.readInt(name, default) as T
            is Long -> cacheStore.readLong(name, default) as T
            is Double -> cacheStore.readDouble(name, default) as T
            is Float -> cacheStore.readDouble(name, default.toDouble()).toFloat() as T
            is Boolean -> cacheStore.readBool(name, default) as T
            is String -> cacheStore.readString(name, default) as T
            else -> {
                // 其他类型怎处理
                cacheStore.readString(name, "")
                // For unsupported types the stored value is ignored and the default is always
                // returned.
                default
            }
        }
    }

    open operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // An explicit key overrides the property name, so two properties given the same key read
        // and write one entry.
        putValue(key ?: property.name, value)
    }

    open operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return getValue(key ?: property.name, default)
    }
}
