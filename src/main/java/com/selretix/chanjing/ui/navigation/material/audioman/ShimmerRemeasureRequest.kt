/*
 * Requests a new measure: each call flips the boolean state (false to true, true to false), so its
 * readers are invalidated, and marks the constraint set dirty.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ShimmerRemeasureRequest(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        remeasureRequesterState.value = remeasureRequesterState.value.not()
        constraintSet.knownDirty = true
    }
}
