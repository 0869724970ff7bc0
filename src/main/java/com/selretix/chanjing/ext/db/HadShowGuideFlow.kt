/*
 * Turns a preferences flow into a Long flow by wrapping the downstream collector with
 * HadShowGuideFlowCollector, emitting one value per preferences emission.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HadShowGuideFlow(
	private val flow: Flow<Preferences>
) : Flow<Long> {
	override suspend fun collect(collector: FlowCollector<Long>) {
		flow.collect(HadShowGuideFlowCollector(collector))
	}
}
