package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Edit block that stores the value supplied by [copy] under
 * [UserPreferenceDataStore.HadClickTemplate] as a string.
 */
internal class UpdateHadClickTemplateLambda(
    private val copy: () -> Boolean,
) {
    suspend operator fun invoke(
        preferences: MutablePreferences,
    ) {
        // Called once per invoke; its result replaces whatever string the key held.
        preferences[UserPreferenceDataStore.HadClickTemplate] = copy().toString()
    }
}
