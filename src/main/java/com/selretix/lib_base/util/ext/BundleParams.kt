/*
 * Copies a Bundle's entries into a mutable map; a null bundle adds nothing.
 */
package com.selretix.lib_base.util.ext

import android.os.Bundle

/**
 * 包含所有要传递给目标Activity或Fragment的键值对
 */
class BundleParams {
    val params = mutableMapOf<String, Any?>()
    internal fun setParams(bundle: Bundle?) {
        bundle?.keySet()?.forEach { params[it] = bundle.get(it) }
    }
}
