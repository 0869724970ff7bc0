/*
 * Pairs a public-detail-create state with a session, with the state first and both values
 * unchanged.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

private suspend fun pairPublicDetailCreateState(
    state: PublicDetailCreateState,
    session: DigitalHumanRp.DigitalHumanSession,
): Pair<PublicDetailCreateState, DigitalHumanRp.DigitalHumanSession> = state to session
