package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.MutablePreferences

fun updateHadShowGuideLambda(tar: Long): suspend MutablePreferences.() -> Unit {
    return {
        val value = this[UserPreferenceDataStore.HadShowGuide]
        // A missing or non-numeric value counts as 0 (never shown), so the first positive tar is
        // kept.
        val long = value?.toLongOrNull() ?: 0L
        // Only set a timestamp once, and only reset an already-set one to -1
        if (long == 0L && tar > 0L) {
            this[UserPreferenceDataStore.HadShowGuide] = tar.toString()
        }
        if (long > 0L && tar < 0L) {
            this[UserPreferenceDataStore.HadShowGuide] = "-1"
        }
    }
}
