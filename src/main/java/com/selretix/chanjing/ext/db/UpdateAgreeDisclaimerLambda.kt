package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Edit block that stores the value supplied by [copy] under
 * [UserPreferenceDataStore.AgreeDisclaimer] as a string.
 */
internal class UpdateAgreeDisclaimerLambda(
    private val copy: () -> Boolean,
) {
    suspend operator fun invoke(
        preferences: MutablePreferences,
    ) {
        // copy() is read when the edit runs, not when this block is built.
        preferences[UserPreferenceDataStore.AgreeDisclaimer] = copy().toString()
    }
}
