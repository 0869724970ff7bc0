/*
 * Measures the item by handing the incoming constraints, layout direction, constraint set and
 * flags to Measurer2. During that call a new map from measurables to placeables is filled, and the
 * placement block later reads the same map. Reading the two boolean states inside measure means a
 * change to either of them runs measurement again.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class MaterialAudioListItemMeasurePolicy(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val measureFlags: Int,
    private val placementState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val map = LinkedHashMap<Measurable, Placeable>()
        val layoutDirection = this.layoutDirection
        // This bare read subscribes the measure pass to the state, so flipping it, as
        // MaterialAudioListItemRemeasure does, causes a remeasure.
        remeasureRequesterState.value
        val mutableCellList =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                map,
                measureFlags
            )
        // Read only to register the dependency, so that changes to placementState also trigger a
        // new measure.
        placementState.value
        // The item's size is the width and height returned by performMeasure.
        return layout(
            mutableCellList.width,
            mutableCellList.height,
            placementBlock = MaterialAudioListItemPlacement(measurer, measurables, map)
        )
    }
}
