/*
 * Returns an edit block that writes the supplier's boolean as text under
 * VoiceCloneAgreementChecked, calling it inside the edit.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.MutablePreferences

fun updateVoiceCloneAgreementCheckedLambda(copy: () -> Boolean): suspend MutablePreferences.() -> Unit {
    return {
        this[UserPreferenceDataStore.VoiceCloneAgreementChecked] = copy().toString()
    }
}
