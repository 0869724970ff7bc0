/*
 * Supplies the time since boot, counting deep sleep, as a Long function.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import android.os.SystemClock

internal object ElapsedRealtimeSource : () -> Long {
    override fun invoke(): Long = SystemClock.elapsedRealtime()
}
