package com.selretix.chanjing.ui.fragment

import com.selretix.chanjing.ui.widget.GeneratingToast

/**
 * Cancels the app's own toasts that may still be on screen, e.g. when the window loses focus.
 */
object CommonToast {
    fun cancelAllToasts() {
        GeneratingToast.cancel()
    }
}
