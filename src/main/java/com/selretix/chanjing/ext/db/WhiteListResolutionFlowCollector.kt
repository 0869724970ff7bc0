/*
 * Emits the WhiteListResolution string from each preferences snapshot; a missing key emits an
 * empty string rather than null, which keeps the emitted type non-nullable.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class WhiteListResolutionFlowCollector(
	private val collector: FlowCollector<String>
) : FlowCollector<Preferences> {
	override suspend fun emit(value: Preferences) {
		collector.emit(value[UserPreferenceDataStore.WhiteListResolution].orEmpty())
	}
}
