/*
 * Drops the older of two sessions and appends the new one, so given (a, b) and c it returns (b,
 * c).
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

private suspend fun pairSecondWithSession(
    pair: Pair<DigitalHumanRp.DigitalHumanSession, DigitalHumanRp.DigitalHumanSession>,
    session: DigitalHumanRp.DigitalHumanSession,
): Pair<DigitalHumanRp.DigitalHumanSession, DigitalHumanRp.DigitalHumanSession> =
    pair.second to session
