/*
 * Turns a dialog confirmation state into resolutions and pushes them into the given collector.
 * Only the Resolving state does any work. Because emitAll collects the whole flow, the call stays
 * suspended until confirmationSourceFlow and the latest inner resolution both complete.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend inline fun DigitalHumanRp.resolveDialogConfirmation(
	collector: FlowCollector<DigitalHumanRp.DialogConfirmationResolution>,
	state: DialogConfirmationState
)
{
	val resolving: DialogConfirmationState.Resolving? = state as? DialogConfirmationState.Resolving
	val flow: Flow<DigitalHumanRp.DialogConfirmationResolution>
	if (resolving == null)
	{
		// Any state other than Resolving gives an empty flow, so emitAll returns at once.
		flow = emptyFlow()
	}
	else
	{
		// Restart the resolution whenever the confirmation source emits again
		flow = confirmationSourceFlow.flatMapLatest { trigger ->
			dialogConfirmationResolutionFlow(resolving, trigger)
		}
	}
	collector.emitAll(flow)
}
