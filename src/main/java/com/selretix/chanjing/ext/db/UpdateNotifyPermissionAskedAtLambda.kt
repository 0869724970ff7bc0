/*
 * Returns an edit block storing the timestamp as decimal text under NotifyPermissionAskedAt,
 * overwriting any earlier value.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.MutablePreferences

fun updateNotifyPermissionAskedAtLambda(timestamp: Long): suspend MutablePreferences.() -> Unit {
    return {
        this[UserPreferenceDataStore.NotifyPermissionAskedAt] = timestamp.toString()
    }
}
