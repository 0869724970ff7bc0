/*
 * Shares a concurrent map from string keys to pending completion signals.
 */
package com.selretix.chanjing.common.lib

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred

class VideoFrameSingleFlight {
    val inFlight = ConcurrentHashMap<String, CompletableDeferred<Unit>>()
}
