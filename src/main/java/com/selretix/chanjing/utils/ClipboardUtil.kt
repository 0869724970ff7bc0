/*
 * Returns the first item of the primary clip, coerced to text with the application context, or
 * null when there is no clipboard service, no clip, or the clip has no items.
 */
package com.selretix.chanjing.utils

import android.content.ClipboardManager
import android.content.Context
import com.selretix.chanjing.app.basic.App

object ClipboardUtil {
    fun getText(): String? {
        val app = App.instance
        val clipboard =
            app.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

        return clipboard
            ?.takeIf { it.hasPrimaryClip() }
            ?.primaryClip
            ?.takeIf { it.itemCount > 0 }
            ?.getItemAt(0)
            ?.coerceToText(app)
            ?.toString()
    }
}
