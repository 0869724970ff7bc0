/*
 * Wraps a plain lambda as an androidx Observer and forwards every value it receives. Equality and
 * hash code delegate to the lambda, so two wrappers around the same listener count as the same
 * observer.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import androidx.lifecycle.Observer

/**
 * @param listener invoked with every value the observed data emits
 */
class VoiceObserver(
    private val listener: (voice: Any?) -> Unit,
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        listener(t)
    }

    override fun equals(other: Any?): Boolean {
        if (other is VoiceObserver) {
            return listener == other.listener
        }
        return false
    }

    override fun hashCode(): Int {
        return listener.hashCode()
    }
}
