package com.selretix.chanjing.ui.fragment

import android.widget.Toast
import java.lang.ref.WeakReference

/**
 * Keeps the toasts shown through it so they can all be cancelled at once, e.g. when the window
 * loses focus.
 */
object CommonToast {
    private val shown = mutableListOf<WeakReference<Toast>>()

    fun show(toast: Toast) {
        synchronized(shown) {
            shown.removeAll { it.get() == null }
            shown.add(WeakReference(toast))
        }
        toast.show()
    }

    fun cancelAllToasts() {
        synchronized(shown) {
            shown.forEach { it.get()?.cancel() }
            shown.clear()
        }
    }
}
