/*
 * Logs a subscribe error, with its stack trace, through Timber.
 */
package com.selretix.chanjing.ui.activity.vip

import timber.log.Timber

internal suspend fun logSubscribeError(error: Throwable) {
    Timber.e(error)
}
