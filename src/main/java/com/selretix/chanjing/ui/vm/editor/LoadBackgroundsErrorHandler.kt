/*
 * Logs a failed list fetch, restores the list state to match, and shows a network error toast.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.hjq.toast.Toaster
import kotlin.Pair

internal fun onLoadBackgroundsError(
    refresh: Boolean,
    model: BackgroundViewModel,
    e: Throwable,
) {
    LogPrinter.logWarning("Failed to get bg list", e)
    if (refresh) {
        // A failed refresh leaves an empty list.
        model.aspectRatioPattern.value = Pair(emptyList(), true)
    } else {
        // Undoes the increment from loadBackgrounds so the next load-more asks for the same page
        // again. The old list is then re-emitted with the flag set to false.
        model.pageNumber--
        val (oldList, _) = model.aspectRatioPattern.value
        model.aspectRatioPattern.value = Pair(oldList, false)
    }
    Toaster.c("加载背景失败：网络错误")
}
