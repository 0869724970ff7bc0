/*
 * Placement step for the card's constraint layout. When called in the placement phase, it passes
 * the measured children and their placeables to measurer's performLayout, run on the given
 * placement scope.
 */
package com.selretix.chanjing.ui.navigation.mine.aigcasset

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class MineAigcAssetCardPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(measurer) {
            placementScope.performLayout(measurables, placeableMap)
        }
    }
}
