/*
 * Logs a failed detail fetch as a warning, then rethrows the same exception so the failure still
 * reaches the caller.
 */
package com.selretix.chanjing.repo.custom

import com.selretix.chanjing.app.kit.LogPrinter

fun getCustomDigitalPersonDetailCatch(e: Throwable) {
    LogPrinter.logWarning("Failed to get custom digital person detail", e)
    throw e
}
