package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Edit block that stores the value supplied by [copy] under
 * [UserPreferenceDataStore.HadAgreeAudioInstruction] as a string.
 */
internal class UpdateHadAgreeAudioInstructionLambda(
    private val copy: () -> Boolean,
) {
    suspend operator fun invoke(
        preferences: MutablePreferences,
    ) {
        // Boolean.toString() writes "true" or "false", which the reading flow parses back with
        // toBoolean().
        preferences[UserPreferenceDataStore.HadAgreeAudioInstruction] = copy().toString()
    }
}
