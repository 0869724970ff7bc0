/*
 * Only logs a failed list fetch as a warning; the exception is not rethrown.
 */
package com.selretix.chanjing.repo.custom

import com.selretix.chanjing.app.kit.LogPrinter

fun getCustomDigitalPersonListCatch(e: Throwable) {
    LogPrinter.logWarning("Failed to get custom digital person list", e)
}
