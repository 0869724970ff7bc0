/*
 * Turns a preferences flow into a flow of nullable user info by wrapping the downstream collector
 * with UserInfoFlowCollector, which decodes the stored JSON using the store's Moshi instance.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserInfoFlow(
	private val flow: Flow<Preferences>,
	private val store: UserPreferenceDataStore
) : Flow<UserInfoData?> {
	override suspend fun collect(collector: FlowCollector<UserInfoData?>) {
		flow.collect(UserInfoFlowCollector(collector, store))
	}
}
