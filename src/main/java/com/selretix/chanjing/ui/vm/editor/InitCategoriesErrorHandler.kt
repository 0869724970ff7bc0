/*
 * Logs a failed category fetch as a warning and leaves the category list unchanged.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter

internal fun initCategoriesOnError(e: Throwable) {
    LogPrinter.logWarning("Failed to get bg category", e)
}
