/*
 * Placement callback that forwards the scope, the measurables and the measurable-to-placeable map
 * to the measurer's performLayout. The map is held by reference, so entries added later are seen
 * at placement.
 */
package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class ConstraintPlacementAction(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable?, Placeable?>
) : (Placeable.PlacementScope) -> Unit{
    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.performLayout(placementScope, measurables, placeableMap)
    }
}
