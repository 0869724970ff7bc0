/*
 * Places the children of a constraint layout during its placement pass: when invoked within a
 * placement scope, it hands the measurables and their already measured placeables to the measurer.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class ConstraintLayoutMeasureBlock(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(measurer) {
            // The measurer extension runs inside the placement scope, so it can place each
            // placeable.
            placementScope.performLayout(measurables, placeableMap as MutableMap<Measurable, Placeable>)
        }
    }
}
