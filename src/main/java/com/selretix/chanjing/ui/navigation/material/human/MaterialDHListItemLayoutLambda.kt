package com.selretix.chanjing.ui.navigation.material.human

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

/**
 * Placement block of the list item's ConstraintLayout: places the measured children.
 */
private fun MaterialDHListItemLayoutLambda(
    measurer: Measurer2,
    measurables: List<Measurable>,
    placeableMap: Map<Measurable, Placeable>
): Placeable.PlacementScope.() -> Unit = {
    measurer.performLayout(
        this,
        measurables,
        placeableMap
    )
}
