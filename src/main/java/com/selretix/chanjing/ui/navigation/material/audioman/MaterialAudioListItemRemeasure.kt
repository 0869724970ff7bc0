/*
 * Forces the constraint layout to measure again. It flips the boolean state read during measure
 * and marks the constraint set as dirty.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class MaterialAudioListItemRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : kotlin.Function0<kotlin.Unit> {

    override fun invoke() {
        // Toggling instead of setting true makes sure the value changes on every call, for example
        // false to true and then back to false.
        remeasureRequesterState.value = remeasureRequesterState.value.not()
        constraintSet.setKnownDirty(true)
    }
}
