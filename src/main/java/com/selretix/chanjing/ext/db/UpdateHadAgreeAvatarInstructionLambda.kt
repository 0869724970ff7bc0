package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Edit block that stores the value supplied by [copy] under
 * [UserPreferenceDataStore.HadAgreeAvatarInstruction] as a string.
 */
internal class UpdateHadAgreeAvatarInstructionLambda(
    private val copy: () -> Boolean,
) {
    suspend operator fun invoke(
        preferences: MutablePreferences,
    ) {
        // Overwrites any existing value; after this edit the key holds either "true" or "false".
        preferences[UserPreferenceDataStore.HadAgreeAvatarInstruction] = copy().toString()
    }
}
