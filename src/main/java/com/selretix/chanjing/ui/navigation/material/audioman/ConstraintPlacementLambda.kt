/*
 * Places children for the constraint layout: when invoked in a placement scope, it hands the
 * measurables and the shared placeable map to the measurer's performLayout.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class ConstraintPlacementLambda(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        // The map must already hold the placeables from an earlier measure pass of the same
        // measurer.
        measurer.performLayout(scope, measurables, placeableMap)
    }
}
