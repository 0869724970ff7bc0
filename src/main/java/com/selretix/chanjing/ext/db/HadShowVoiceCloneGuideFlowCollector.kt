/*
 * Emits the HadShowVoiceCloneGuide preference from each preferences snapshot as a Boolean.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class HadShowVoiceCloneGuideFlowCollector(
	private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
	override suspend fun emit(value: Preferences) {
		// toBoolean is true only for "true" in any letter case, so a missing key emits false.
		collector.emit(
			value[UserPreferenceDataStore.HadShowVoiceCloneGuide].orEmpty().toBoolean()
		)
	}
}
