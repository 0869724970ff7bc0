/*
 * Holds one process-wide mutable set of banner id strings.
 */
package com.selretix.chanjing.manager

object BannerExposureTracker {
    val reportedBannerIds = mutableSetOf<String>()
}
