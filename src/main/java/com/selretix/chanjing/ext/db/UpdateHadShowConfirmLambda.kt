/*
 * Builds a DataStore edit block that stores the supplier's boolean as text under HadShowConfirm.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.MutablePreferences

fun updateHadShowConfirmLambda(copy: () -> Boolean): suspend MutablePreferences.() -> Unit {
    return {
        this[UserPreferenceDataStore.HadShowConfirm] = copy().toString()
    }
}
