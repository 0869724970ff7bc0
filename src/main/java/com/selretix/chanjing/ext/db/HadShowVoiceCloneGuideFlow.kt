/*
 * Turns a preferences flow into a Boolean flow by wrapping the downstream collector with
 * HadShowVoiceCloneGuideFlowCollector, emitting one value per preferences emission.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HadShowVoiceCloneGuideFlow(
	private val flow: Flow<Preferences>
) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>) {
		flow.collect(HadShowVoiceCloneGuideFlowCollector(collector))
	}
}
