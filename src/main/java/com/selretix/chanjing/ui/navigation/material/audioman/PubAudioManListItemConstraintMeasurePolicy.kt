/*
 * Measures the item's constraint layout by passing the children and incoming constraints to
 * measurer2. That call fills a placeable map and returns the layout size, and placement then
 * reuses the same map.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

private class PubAudioManListItemConstraintMeasurePolicy(
	private val remeasureRequesterState: MutableState<Boolean>,
	private val measurer2: Measurer2,
	private val constraintSetForInlineDsl: ConstraintSetForInlineDsl,
	private val measureState: Int,
	private val layoutSizeState: MutableState<IntSize>
	) : MeasurePolicy {
	override fun MeasureScope.measure(list: List<Measurable>, constraints: Constraints): MeasureResult {
		// Filled by performMeasure. The placement block receives this same map, so the map must
		// hold every child's placeable before layout runs.
		val linkedHashMap = LinkedHashMap<Measurable, Placeable>()
		// Read only to subscribe this measure pass to the requester, so flipping the flag forces a
		// remeasure.
		remeasureRequesterState.value
		val measureResult = measurer2.performMeasure(
			constraints,
			layoutDirection,
			constraintSetForInlineDsl,
			list,
			linkedHashMap,
			measureState
		)
		val width = measureResult.width
		val height = measureResult.height
		// Also read only for the subscription: a change to the stored size runs measure again.
		layoutSizeState.value
		return layout(
			width,
			height,
			placementBlock = PubAudioManListItemConstraintPlacement(measurer2, list, linkedHashMap)
		)
	}
}
