/*
 * Timber tree that drops verbose and debug logs, keeping INFO and above.
 */
package com.selretix.chanjing.common.app

import android.util.Log
import timber.log.Timber

class ReleaseTree : Timber.DebugTree() {

    override fun isLoggable(priority: Int): Boolean {
        return priority >= Log.INFO
    }
}
