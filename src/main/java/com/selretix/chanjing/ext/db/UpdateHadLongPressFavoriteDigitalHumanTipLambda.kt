package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Edit block that stores the value supplied by [copy] under
 * [UserPreferenceDataStore.HadLongPressFavoriteDigitalHumanTip] as a string.
 */
internal class UpdateHadLongPressFavoriteDigitalHumanTipLambda(
    private val copy: () -> Boolean,
) {
    suspend operator fun invoke(
        preferences: MutablePreferences,
    ) {
        // Stored as "true" or "false" so the reading flow, which uses toBoolean(), gets the same
        // flag back.
        preferences[UserPreferenceDataStore.HadLongPressFavoriteDigitalHumanTip] = copy().toString()
    }
}
