/*
 * Forces a remeasure by inverting the boolean that the measure policy reads, so every call changes
 * the value whatever it was, and marks the inline constraint set as dirty.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

private class PubAudioManListItemConstraintRemeasure(
	private val remeasureRequesterState: MutableState<Boolean>,
	private val constraintSetForInlineDsl: ConstraintSetForInlineDsl
	) : Function0<Unit> {
	override fun invoke() {
		val state = remeasureRequesterState
		state.value = !state.value
		constraintSetForInlineDsl.knownDirty = true
	}
}
