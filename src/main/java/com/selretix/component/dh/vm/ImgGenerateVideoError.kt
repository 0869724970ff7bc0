/*
 * Passes the failure straight to the caller's error callback and does nothing else.
 */
package com.selretix.component.dh.vm

internal suspend fun imgGenerateVideoError(onError: (Throwable) -> Unit, e: Throwable) {
    onError(e)
}
