/*
 * Pairs a variant state with its session, state first, for use as one value.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

private fun pairStateAndSession(
    state: DigitalHumanRp.VariantState,
    session: DigitalHumanRp.DigitalHumanSession,
): Pair<DigitalHumanRp.VariantState, DigitalHumanRp.DigitalHumanSession> = state to session
