/*
 * Turns a Measurer2, the measured children and their placeable map into a placement lambda, which
 * hands them to the measurer's performLayout inside whatever placement scope invokes it.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class ConstraintPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Any, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(measurer) { placementScope.performLayout(measurables, placeableMap) }
    }
}
