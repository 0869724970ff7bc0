/*
 * Holds a single value of type T, which set replaces while holding lock.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

class StyleExtensionAnalyticsAttemptSlot<T : Any> {
    internal val lock = Any()
    internal var value: T? = null

    fun set(value: T) = synchronized(lock) { this.value = value }
}
