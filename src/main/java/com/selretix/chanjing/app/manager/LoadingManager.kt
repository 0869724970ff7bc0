package com.selretix.chanjing.app.manager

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

    private var viewRef: WeakReference<View>? = null
    private var count = 0

    private var loadingView: FrameLayout? = null

    fun hide() {
        // Nested show/hide pairs keep the view visible until the last hide.
        count--
        if (count <= 0) {
            // Clamped so extra hide calls cannot leave count negative.
            count = 0
            loadingView?.visibility = View.GONE
        }
    }

    fun show() {
        count++
        loadingView?.visibility = View.VISIBLE
    }
}
