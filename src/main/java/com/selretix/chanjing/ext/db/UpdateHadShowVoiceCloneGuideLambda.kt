/*
 * Returns an edit block that writes the supplier's boolean as "true" or "false" under
 * HadShowVoiceCloneGuide.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.MutablePreferences

fun updateHadShowVoiceCloneGuideLambda(copy: () -> Boolean): suspend MutablePreferences.() -> Unit {
    return {
        this[UserPreferenceDataStore.HadShowVoiceCloneGuide] = copy().toString()
    }
}
