package com.selretix.chanjing.app.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import java.lang.ref.WeakReference

class LoadingManager private constructor() {
    companion object {
        @Volatile
        private var sInstance: LoadingManager? = null

        val instance: LoadingManager
            @JvmName("instanceValue") get() = getInstance()

        fun getInstance(): LoadingManager {
            // Double-checked locking; @Volatile makes the published instance visible across
            // threads.
            return sInstance ?: synchronized(this) {
                sInstance ?: LoadingManager().also { sInstance = it }
            }
        }
    }

    /** The screen whose window holds [loadingView]; weak, so the singleton keeps no screen alive. */
    var activityRef: WeakReference<Activity>? = null

    /** Outstanding show calls; the view hides when the last one is matched by hide. */
    var loadingCount = 0

    /** The loading overlay the current screen added to its window. */
    var loadingView: FrameLayout? = null

    fun hide() {
        // Nested show/hide pairs keep the view visible until the last hide.
        loadingCount--
        if (loadingCount <= 0) {
            // Clamped so extra hide calls cannot leave the count negative.
            loadingCount = 0
            loadingView?.visibility = View.GONE
        }
    }

    fun show() {
        loadingCount++
        loadingView?.visibility = View.VISIBLE
    }
}
