/*
 * Logs a failed team list fetch as a warning, then rethrows the same exception to the caller.
 */
package com.selretix.chanjing.repo.custom

import com.selretix.chanjing.app.kit.LogPrinter

fun getTeamDigitalPersonListCatch(e: Throwable) {
    LogPrinter.logWarning("Failed to get custom digital person list", e)
    throw e
}
