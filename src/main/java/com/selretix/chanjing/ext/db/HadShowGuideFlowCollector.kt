/*
 * Emits the HadShowGuide preference from each preferences snapshot as a Long.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class HadShowGuideFlowCollector(
	private val collector: FlowCollector<Long>
) : FlowCollector<Preferences> {
	override suspend fun emit(value: Preferences) {
		// Missing or non-numeric text becomes 0L; for example "12" emits 12L and "abc" emits 0L.
		collector.emit(value[UserPreferenceDataStore.HadShowGuide].orEmpty().toLongOrNull() ?: 0L)
	}
}
