/*
 * Turns a preferences flow into a Boolean flow by wrapping the downstream collector with
 * VoiceCloneAgreementFlowCollector, emitting one value per preferences emission.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VoiceCloneAgreementFlow(
	private val flow: Flow<Preferences>
) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>) {
		flow.collect(VoiceCloneAgreementFlowCollector(collector))
	}
}
