package com.selretix.lib_utils.sp

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.JvmStatic

/**
 * 这是一个 mmkv 的代理类
 */
class MmkvCacheStore private constructor(private val mmkv: MMKV) {
    /**
     * 根据key获取value
     *
     * @param key  键
     * @param def 默认值
     * @return 返回值
     */
    fun readBool(key: String, def: Boolean = false): Boolean {
        return mmkv.decodeBool(key, def)
    }

    /**
     * 根据key获取value
     *
     * @param key 键
     * @return 返回值
     */
    fun readBytes(key: String): ByteArray {
        return mmkv.decodeBytes(key)!!
    }

    /**
     * 根据key获取value
     *
     * @param key 键
     * @return 返回值
     */
    fun readDouble(key: String): Double {
        return mmkv.decodeDouble(key)
    }

    /**
     * 根据key获取value
     *
     * @param key 键
     * @return 返回值
     */
    fun readDouble(key: String, def: Double): Double {
        return mmkv.decodeDouble(key, def)
    }

    /**
     * 根据key获取value
     *
     * @param key 键
     * @return 返回值
     */
    fun readFloat(key: String): Float {
        return mmkv.decodeFloat(key)
    }

    /**
     * 根据key获取value
     *
     * @param key 键
     * @return 返回值
     */
    fun readInt(key: String): Int {
        return mmkv.decodeInt(key)
    }

    /**
     * 根据key获取value
     *
     * @param key 键
     * @param def 默认值
     * @return 返回值
     */
    fun readInt(key: String, def: Int): Int {
        return mmkv.decodeInt(key, def)
    }

    /**
     * 根据key获取value
     *
     * @param key 键
     * @return 返回值
     */
    fun readLong(key: String): Long {
        return mmkv.decodeLong(key)
    }

    /**
     * 根据key获取value
     *
     * @param key 键
     * @return 返回值
     */
    fun readLong(key: String, def: Long): Long {
        return mmkv.decodeLong(key, def)
    }

    /**
     * 根据key获取value
     *
     * @param key 键
     * @return 返回值
     */
    fun <T : Parcelable> readParcelable(key: String, tClass: Class<T>): T {
        return mmkv.decodeParcelable(key, tClass)!!
    }

    /**
     * 根据key获取value
     *
     * @param key 键
     * @return 返回值
     */
    fun readString(key: String): String? {
        return mmkv.decodeString(key)
    }

    /**
     * 根据key获取value
     *
     * @param key 键
     * @return 返回值
     */
    fun readString(key: String, def: String): String {
        // Falls back to "" so the result is non-null even when the underlying read returns null.
        return mmkv.decodeString(key, def)?: ""
    }

    /**
     * 根据key获取value
     *
     * @param key 键
     * @return 返回值
     */
    fun readStringSet(key: String): Set<String>? {
        return mmkv.decodeStringSet(key, null)
    }

    /**
     * Types not listed, including null, are stored as their toString() text. For example, a null
     * value is stored as the string "null".
     */
    fun write(key: String, value: Any?): Boolean {
        return when (value) {
            is String -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            is ByteArray -> mmkv.encode(key, value)
            is Parcelable -> mmkv.encode(key, value)
            else -> {
                mmkv.encode(key, value.toString())
            }
        }
    }

    companion object {
        private var cacheMap = HashMap<String, MmkvCacheStore>()
        private var isInit = false

        @JvmStatic
        @Synchronized
        fun getCacheStoreMulProcess(key: String): MmkvCacheStore {
            // The "multi_" prefix keeps multi-process stores apart from single-process ones of the
            // same name, e.g. "user" vs "multi_user".
            return cacheMap["multi_${key}"] ?: run {
                MmkvCacheStore(MMKV.mmkvWithID(key, MMKV.MULTI_PROCESS_MODE)).apply {
                    cacheMap["multi_${key}"] = this
                }
            }
        }

        @JvmStatic
        @Synchronized
        fun getCacheStoreWithKey(key: String): MmkvCacheStore {
            return cacheMap[key] ?: run {
                MmkvCacheStore(MMKV.mmkvWithID(key)).apply {
                    cacheMap[key] = this
                }
            }
        }


        @JvmStatic
        @Synchronized
        fun getDefault(): MmkvCacheStore {
            return cacheMap["default"] ?: run {
                MmkvCacheStore(MMKV.defaultMMKV()).apply {
                    cacheMap["default"] = this
                }
            }
        }
    }

    /**
     * 根据key删除value
     *
     * @param key 键
     */
    fun removeValueForKey(key: String) {
        mmkv.removeValueForKey(key)
    }

    /**
     * 根据key删除value
     *
     * @param keys 键
     */
    fun removeValuesForKeys(keys: Array<String>) {
        mmkv.removeValuesForKeys(keys)
    }

    /**
     * 清空 mmkv 根目录下指定文件的内容
     *
     */
    suspend fun cleanAll(fileName: String) {
        // Runs on the caller's dispatcher. Any exception is only printed, so callers get no
        // failure signal.
        try {
            // The path is the MMKV root dir, "/" and fileName. If the file is missing, the method
            // returns without creating it.
            val dir = File(MMKV.getRootDir() + "/" + fileName)
            if (!dir.exists()) {
                return
            }
            // Opening without append truncates the file to zero length, and writing the empty
            // array adds nothing.
            FileOutputStream(dir).apply {
                write(byteArrayOf())
                flush()
                close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取全部key
     *
     * @return 键
     */
    fun getAllKeys(): Array<String>? {
        return mmkv.allKeys()
    }

    /**
     * 检测是否包含key
     *
     * @param key 键
     * @return 结构
     */
    fun containsKey(key: String): Boolean {
        return mmkv.containsKey(key)
    }

    /**
     * 清除所有key
     *
     */
    fun clearAll() {
        mmkv.clearAll()
    }

    /**
     * 清除内存缓存
     *
     */
    fun clearMemoryCache() {
        mmkv.clearMemoryCache()
    }
}
