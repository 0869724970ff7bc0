/*
 * Exposes the monotonic elapsed-realtime clock as a function value.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import android.os.SystemClock

internal object StyleExtensionRpElapsedRealtime : () -> Long {
    override fun invoke(): Long = SystemClock.elapsedRealtime()
}
