/*
 * Builds text-image preferences for one user from each snapshot by resolving the current user id,
 * checking two stored sets for that user's key and decoding that user's saved default config.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class TextImageUserPreferencesFlowCollector(
    private val collector: FlowCollector<TextImageUserPreferences>,
    private val store: UserPreferenceDataStore,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // currentUserId is an extension defined on the store, so with(store) brings it into scope.
        val userId = with(store) { value.currentUserId() }
        val userKey = userId?.toString()
        // A null user counts as not shown. For example, user 42 with a stored set holding "42"
        // gives true.
        val historyTipShown =
            userKey != null && value[UserPreferenceDataStore.TextImageHistoryTipShownUsers]?.contains(userKey) == true
        val referenceTipShown =
            userKey != null && value[UserPreferenceDataStore.TextImageReferenceTipShownUsers]?.contains(userKey) == true
        // The config key is built per user, so without a user id the config stays null.
        val defaultConfig = userId?.let { id ->
            value[store.textImageConfigKey(id)]?.let { json ->
                store.textImageConfigAdapter.fromJson(json)
            }
        }
        collector.emit(
            TextImageUserPreferences(
                userId,
                historyTipShown,
                referenceTipShown,
                defaultConfig,
            ),
        )
    }
}
