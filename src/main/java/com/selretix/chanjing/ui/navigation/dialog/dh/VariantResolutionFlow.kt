/*
 * Starts a variant resolution, paired with its session, for each incoming state that is resolving;
 * other states emit nothing.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.DigitalHumanSession
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.VariantResolution
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.VariantState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

private fun DigitalHumanRp.variantResolutionFlow(
    states: Flow<Pair<VariantState, DigitalHumanSession>>,
): Flow<Pair<DigitalHumanSession, VariantResolution>> = states.flatMapLatest { (state, session) ->
    val resolving = state as? VariantState.Resolving ?: return@flatMapLatest emptyFlow()
    // flatMapLatest cancels this run when a new state arrives. Failures go to variantErrorHandler
    // instead of reaching the outer stream.
    flow { resolveVariant(resolving, this@variantResolutionFlow, session, this) }
        .catch { cause -> variantErrorHandler(session, resolving, cause) }
}
