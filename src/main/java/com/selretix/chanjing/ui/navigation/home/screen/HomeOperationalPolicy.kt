/*
 * Decides whether the customised person guide is due, from its version, its day interval and the
 * last shown time.
 */
package com.selretix.chanjing.ui.navigation.home.screen

import com.selretix.chanjing.entity.home.CustomisedPersonGuide

internal fun shouldShowPersonGuide(
    guide: CustomisedPersonGuide,
    currentVersion: Int,
    lastShownTime: Long,
    currentTime: Long
): Boolean {
    if (guide.title.isBlank() || guide.url.isBlank() || guide.version < 0 || guide.interval < 0) {
        return false
    }
    val intervalMillis = guide.interval * MILLIS_PER_DAY
    // Shown if the version changed, if it was never shown (0), or once the interval has passed,
    // e.g. 2 days = 172800000 ms.
    return guide.version != currentVersion ||
        lastShownTime == 0L ||
        currentTime - lastShownTime >= intervalMillis
}

private const val MILLIS_PER_DAY = 24L * 60L * 60L * 1000L
