/*
 * Swaps MMKV's native storage for Robolectric tests with in-memory maps, so code that reads and
 * writes MMKV runs on the JVM. Each MMKV id gets a numbered handle on first open, and that handle
 * indexes a map of values in the companion. The handle-based encode and decode calls go straight
 * to that map. The instance methods that take no handle find their map through the real object's
 * nativeHandle. initialize empties every map but keeps the ids and their handles, so objects that
 * hold an instance from an earlier test still reach a valid, empty store.
 */
package com.selretix.chanjing.app.basic

import android.content.Context
import com.tencent.mmkv.MMKV
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import java.io.File

/**
 * Robolectric shadow for MMKV, whose storage is an Android native library the JVM cannot load: initialize names
 * the directory MMKV would use (files/mmkv), and each MMKV instance keeps its values in memory for the test.
 */
@Implements(MMKV::class)
class ShadowMMKV {
    /**
     * Injected by Robolectric: the MMKV object this shadow stands behind. It is read only through
     * its nativeHandle field.
     */
    @RealObject
    private lateinit var real: MMKV

    /**
     * This is the store for this instance, found by the handle MMKV keeps in nativeHandle. It is
     * used by the calls that receive no handle argument (removeValuesForKeys, clearAll).
     */
    private val values: MutableMap<String, Any>
        get() = stores.getValue(ReflectionHelpers.getField(real, "nativeHandle"))

    companion object {
        // Maps each MMKV id to its handle. Entries are never removed, so an id keeps the same
        // handle for the whole run.
        private val handles = HashMap<String, Long>()
        // Maps each handle to the key/value map of one MMKV instance. An entry is created together
        // with its handle and only ever cleared, never dropped.
        private val stores = HashMap<Long, MutableMap<String, Any>>()

        // New ids are numbered from 1 upward, and each gets an empty map at once. For example,
        // "mmkv.default" opened first gets 1, a second id gets 2, and reopening "mmkv.default"
        // returns 1 again. Handle 0 is never issued.
        private fun handle(id: String): Long =
            handles.getOrPut(id) { (handles.size + 1L).also { stores[it] = HashMap() } }

        // getValue throws NoSuchElementException for a handle that handle() never issued.
        private fun store(handle: Long): MutableMap<String, Any> = stores.getValue(handle)

        @JvmStatic
        @Implementation
        fun initialize(context: Context): String {
            // A new test's values start empty; instances opened earlier (held by objects such as
            // MMKVUtils across tests) keep their handles.
            stores.values.forEach { it.clear() }
            // The directory sits under the app's files dir. Nothing is written there; the path is
            // only handed back and recorded.
            val root = File(context.filesDir, "mmkv").absolutePath
            // Sets the static rootDir that the real initialize would set. MMKV code that reads it
            // then sees the library as initialized.
            ReflectionHelpers.setStaticField(MMKV::class.java, "rootDir", root)
            return root
        }

        // Ignores every option: mode, crypt key, capacity, expiry and the rest. The default
        // instance is simply the id "mmkv.default", so getMMKVWithID("mmkv.default") would share
        // the same store.
        @JvmStatic
        @Implementation
        fun getDefaultMMKV(mode: Int, cryptKey: String?, expectedCapacity: Long, aes256: Boolean, recover: Int,
                           itemSizeLimit: Int, compareBeforeSet: Boolean, expireDuration: Int, logLevel: Int): Long =
            handle("mmkv.default")

        // rootPath, cryptKey and the other options are ignored. Only the id decides the store, so
        // the same id opened with a different path still gets the same values.
        @JvmStatic
        @Implementation
        fun getMMKVWithID(id: String, mode: Int, cryptKey: String?, rootPath: String?, expectedCapacity: Long,
                          aes256: Boolean, recover: Int, itemSizeLimit: Int, compareBeforeSet: Boolean,
                          expireDuration: Int, logLevel: Int): Long = handle(id)

        /** Every instance here is single-process, as the app opens them. */
        @JvmStatic
        @Implementation
        fun checkProcessMode(handle: Long): Boolean = true
    }

    /**
     * Each decode returns its default when the key is missing, or when the stored value has
     * another boxed type. For example, encodeInt("k", 1) followed by decodeLong("k", 0) gives 0,
     * because an Integer is not a Long.
     */
    @Implementation protected fun encodeBool(h: Long, key: String, value: Boolean) = put(h, key, value)
    @Implementation protected fun decodeBool(h: Long, key: String, default: Boolean) = store(h)[key] as? Boolean ?: default
    @Implementation protected fun encodeInt(h: Long, key: String, value: Int) = put(h, key, value)
    @Implementation protected fun decodeInt(h: Long, key: String, default: Int) = store(h)[key] as? Int ?: default
    @Implementation protected fun encodeLong(h: Long, key: String, value: Long) = put(h, key, value)
    @Implementation protected fun decodeLong(h: Long, key: String, default: Long) = store(h)[key] as? Long ?: default
    @Implementation protected fun encodeFloat(h: Long, key: String, value: Float) = put(h, key, value)
    @Implementation protected fun decodeFloat(h: Long, key: String, default: Float) = store(h)[key] as? Float ?: default
    @Implementation protected fun encodeDouble(h: Long, key: String, value: Double) = put(h, key, value)
    @Implementation protected fun decodeDouble(h: Long, key: String, default: Double) = store(h)[key] as? Double ?: default
    @Implementation protected fun encodeString(h: Long, key: String, value: String?) = put(h, key, value)
    @Implementation protected fun decodeString(h: Long, key: String, default: String?) = store(h)[key] as? String ?: default
    /**
     * The array is copied on the way in, and decodeStringSet copies it again on the way out. A
     * caller that changes either array leaves the stored value as it was.
     */
    @Implementation protected fun encodeSet(h: Long, key: String, value: Array<String>?) = put(h, key, value?.clone())
    @Suppress("UNCHECKED_CAST")
    @Implementation protected fun decodeStringSet(h: Long, key: String) = (store(h)[key] as? Array<String>)?.clone()
    /**
     * Byte arrays are cloned in both directions, like the string sets, so callers never share the
     * stored array.
     */
    @Implementation protected fun encodeBytes(h: Long, key: String, value: ByteArray?) = put(h, key, value?.clone())
    @Implementation protected fun decodeBytes(h: Long, key: String) = (store(h)[key] as? ByteArray)?.clone()
    @Implementation protected fun containsKey(h: Long, key: String) = key in store(h)
    @Implementation protected fun removeValueForKey(h: Long, key: String) { store(h).remove(key) }
    /**
     * filterExpire is ignored because nothing here tracks expiry. Every stored key counts and is
     * listed.
     */
    @Implementation protected fun allKeys(h: Long, filterExpire: Boolean) = store(h).keys.toTypedArray()
    @Implementation protected fun count(h: Long, filterExpire: Boolean) = store(h).size.toLong()
    @Implementation fun removeValuesForKeys(keys: Array<String>) { keys.forEach { values.remove(it) } }
    @Implementation fun clearAll() = values.clear()
    /**
     * Values live only in memory, so there is no separate cache to drop and nothing to sync to
     * disk.
     */
    @Implementation fun clearMemoryCache() = Unit
    @Implementation protected fun sync(blocking: Boolean) = Unit

    /**
     * Encoding null removes the key, so containsKey is false afterwards and decode returns the
     * default. The result is always true, as if every write succeeded.
     */
    private fun put(h: Long, key: String, value: Any?): Boolean {
        if (value == null) store(h).remove(key) else store(h)[key] = value
        return true
    }
}
