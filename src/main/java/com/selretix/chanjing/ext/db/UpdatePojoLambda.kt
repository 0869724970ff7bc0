/*
 * Returns an edit block that removes the key when value is null and otherwise stores it as JSON,
 * serialized by the store's Moshi with the given type rather than T's class.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

import java.lang.reflect.Type

inline fun <reified T> UserPreferenceDataStore.updatePojoLambda(
    value: T?,
    key: Preferences.Key<String>,
    type: Type
): suspend MutablePreferences.() -> Unit {
    return {
        if (value == null) {
            remove(key)
        } else {
            val adapter = moshi.adapter<T>(type)
            val json = adapter.toJson(value)
            this[key] = json
        }
    }
}
