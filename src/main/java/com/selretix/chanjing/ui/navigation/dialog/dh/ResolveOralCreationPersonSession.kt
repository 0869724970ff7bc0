/*
 * Suspends until sessionFlow emits a session that matchesOralOwner accepts for the owner, then
 * returns that first match.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralOwner
import kotlinx.coroutines.flow.first

internal suspend fun DigitalHumanRp.resolveOralCreationPersonSession(
    owner: OralOwner,
): DigitalHumanRp.DigitalHumanSession = sessionFlow
    .first { session -> matchesOralOwner(session, owner) }
