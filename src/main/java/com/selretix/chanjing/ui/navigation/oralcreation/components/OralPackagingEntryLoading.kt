/*
 * Holds Compose-observable state for an entry loading overlay: armed, finished and timed-out
 * flags, an attempt counter and a map of readiness per key. Any reader recomposes when one of
 * these changes.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class OralPackagingEntryLoading {
    val readyStates = mutableStateMapOf<Any, Boolean>()
    private var _isArmed by mutableStateOf(false)
    private var _isFinished by mutableStateOf(false)
    private var _isTimedOut by mutableStateOf(false)
    private var _attemptCount by mutableIntStateOf(0)

    val armed: Boolean
        get() = _isArmed

    val finished: Boolean
        get() = _isFinished

    fun setArmed(value: Boolean) {
        _isArmed = value
    }

    var timedOut: Boolean
        get() = _isTimedOut
        set(value) {
            _isTimedOut = value
        }

    /** Marks this entry loading as done; the overlay then leaves composition. */
    fun finish() {
        _isFinished = true
    }

    var attempt: Int
        get() = _attemptCount
        set(value) {
            _attemptCount = value
        }

    /**
     * True only when armed, not timed out and every value in readyStates is true. An empty map
     * passes the check, so armed with no keys counts as ready.
     */
    val ready: Boolean
        get() = armed &&
            !timedOut &&
            readyStates.values.all { it }
}
