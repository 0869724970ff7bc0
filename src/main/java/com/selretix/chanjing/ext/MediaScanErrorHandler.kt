package com.selretix.chanjing.ext

/**
 * A file-private Throwable handler function object that ignores every error it receives.
 */
private object MediaScanErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {}
}
