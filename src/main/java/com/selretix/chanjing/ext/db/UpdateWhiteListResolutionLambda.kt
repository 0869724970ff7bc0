/*
 * Returns an edit block that stores the string unchanged under WhiteListResolution.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.MutablePreferences

fun updateWhiteListResolutionLambda(tar: String): suspend MutablePreferences.() -> Unit {
    return {
        this[UserPreferenceDataStore.WhiteListResolution] = tar
    }
}
