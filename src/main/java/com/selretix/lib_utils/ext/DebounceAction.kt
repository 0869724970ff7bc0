/*
 * Runnable that calls block with its view only while the view is attached to a window.
 */
package com.selretix.lib_utils.ext

import android.view.View

class DebounceAction(
    val view: View,
    var block: (View) -> Unit,

    ) : Runnable {
    override fun run() {
        if (view.isAttachedToWindow) block(view)
    }
}
