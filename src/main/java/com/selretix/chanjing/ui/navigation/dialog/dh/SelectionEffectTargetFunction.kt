/*
 * Yields an effect target pairing the session with the pending request only while the selection is
 * Resolving; every other state maps to null.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

private class SelectionEffectTargetFunction {
    suspend operator fun invoke(
        state: DigitalHumanRp.SelectionState,
        session: DigitalHumanRp.DigitalHumanSession,
    ): DigitalHumanRp.SelectionEffectTarget? = (state as? DigitalHumanRp.SelectionState.Resolving)
        ?.let { DigitalHumanRp.SelectionEffectTarget(session, it.request) }
}
