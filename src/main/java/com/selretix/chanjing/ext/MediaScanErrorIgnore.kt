/*
 * Cancellation handler that ignores its cause.
 */
package com.selretix.chanjing.ext

internal object MediaScanErrorIgnore : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {

    }
}
