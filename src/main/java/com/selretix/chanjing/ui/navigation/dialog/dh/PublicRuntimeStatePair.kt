/*
 * Pairs a public-runtime resolution state with a session, with the state first and both values
 * unchanged.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

private suspend fun pairPublicRuntimeState(
    state: PublicRuntimeResolutionState,
    session: DigitalHumanRp.DigitalHumanSession,
): Pair<PublicRuntimeResolutionState, DigitalHumanRp.DigitalHumanSession> = state to session
