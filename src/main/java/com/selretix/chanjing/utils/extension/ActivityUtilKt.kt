/*
 * Adds a vararg extras helper to Intent that sends each key/value pair to the putExtra overload
 * matching the value's runtime type.
 */
package com.selretix.chanjing.utils.extension

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * put the given pairs into this intent as extras
 */
@JvmName("putExtras")
fun Intent.putExtras(vararg pairs: Pair<String, Any?>) {
    // Pairs are written in order, so duplicate keys end up holding the last value given.
    if (pairs.isNotEmpty()) {
        pairs.forEach {
            val key = it.first
            // Branch order matters. String is tested before CharSequence, and Bundle before
            // Parcelable, so the more specific overload wins. Serializable comes last because
            // boxed primitives, String and arrays also implement it. Any other type throws
            // IllegalArgumentException, and pairs before it stay added.
            when (val value = it.second) {
                // The cast picks a single overload for the null value, so the call is not
                // ambiguous.
                null -> putExtra(key, null as Serializable?)
                is Boolean -> putExtra(key, value)
                is Byte -> putExtra(key, value)
                is Char -> putExtra(key, value)
                is Short -> putExtra(key, value)
                is Int -> putExtra(key, value)
                is Long -> putExtra(key, value)
                is Float -> putExtra(key, value)
                is Double -> putExtra(key, value)
                is String -> putExtra(key, value)
                is CharSequence -> putExtra(key, value)
                is Bundle -> putExtra(key, value)
                is Parcelable -> putExtra(key, value)
                is BooleanArray -> putExtra(key, value)
                is ByteArray -> putExtra(key, value)
                is ShortArray -> putExtra(key, value)
                is CharArray -> putExtra(key, value)
                is IntArray -> putExtra(key, value)
                is LongArray -> putExtra(key, value)
                is FloatArray -> putExtra(key, value)
                is DoubleArray -> putExtra(key, value)
                is Serializable -> putExtra(key, value)
                else -> throw IllegalArgumentException(
                    "Not support $value type ${value.javaClass}.."
                )
            }
        }
    }
}
