/*
 * Requests a new measure of the card by flipping the Boolean that the measure policy reads and
 * marking the constraint set as dirty.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class VoiceCardRemeasureRequest(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {

    override fun invoke() {
        // Only the change matters, not the value.
        remeasureRequesterState.value = !remeasureRequesterState.value

        constraintSet.setKnownDirty(true)
    }
}
