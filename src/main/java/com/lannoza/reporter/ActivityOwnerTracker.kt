/*
 * Tracks live owners by object identity. On destroy it reports whether the last tracked owner went
 * away outside a configuration change.
 */
package com.lannoza.reporter

import java.util.Collections
import java.util.IdentityHashMap

internal class ActivityOwnerTracker<T : Any> {

    private val owners = Collections.newSetFromMap(IdentityHashMap<T, Boolean>())

    @Synchronized
    fun onCreated(owner: T) {
        owners.add(owner)
    }

    fun onDestroyed(owner: T, isChangingConfigurations: Boolean): Boolean {
        return synchronized(this) {
            // An owner that is untracked or already removed returns false, whatever the set holds.
            if (!owners.remove(owner)) return false
            owners.isEmpty() && !isChangingConfigurations
        }
    }
}
