package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

/**
 * Reads and writes of value go through lock; each set replaces the previous value.
 */
internal class StyleExtensionAnalyticsAttemptSlot<T : Any> {
    private val lock = Any()
    private var value: T? = null

    fun set(value: T) = synchronized(lock) { this.value = value }
}
