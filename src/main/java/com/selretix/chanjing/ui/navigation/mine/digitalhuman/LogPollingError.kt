package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import java.util.concurrent.CancellationException
import timber.log.Timber

/** Log polling failure via Timber; CancellationException is rethrown (cooperative cancellation). */
internal suspend fun logPollingError(e: Throwable, personId: String) {
    // Rethrow so that cancelled polling stops instead of being logged as a failure.
    if (e is CancellationException) throw e
    Timber.w(e, "custom person progress failed: %s", personId)
}
