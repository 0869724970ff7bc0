/*
 * Placement callback that hands the scope, the measurables and their already measured placeables
 * to Measurer2.performLayout. Measuring must therefore finish before placement runs.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

private class PerformLayoutAction(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables, placeableMap)
    }
}
