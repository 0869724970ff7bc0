/*
 * Decodes the KEY_USER JSON in each preferences snapshot into UserInfoData and emits it, or emits
 * null when the key is absent.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.flow.FlowCollector

class UserInfoFlowCollector(
	private val collector: FlowCollector<UserInfoData?>,
	private val store: UserPreferenceDataStore
) : FlowCollector<Preferences> {
	override suspend fun emit(value: Preferences) {
		val user =
			value[UserPreferenceDataStore.KEY_USER]
				?.let { store.moshi.adapter(UserInfoData::class.java).fromJson(it) }
		collector.emit(user)
	}
}
