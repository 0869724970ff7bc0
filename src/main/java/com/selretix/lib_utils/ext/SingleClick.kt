package com.selretix.lib_utils.ext

import android.view.View

/**
 * Click listener that ignores clicks within 500 ms of the last accepted one. Times are kept in
 * [cache] by view id, so views sharing an id throttle each other.
 */
fun View.singleClick(block: (View) -> Unit) {
    setOnClickListener { view ->
        val now = System.currentTimeMillis()
        val last = cache[view.id] as? Long ?: 0L
        if (now - last >= 500) {
            cache[view.id] = now
            block(view)
        }
    }
}
