/*
 * Acts as the placement step of a constraint layout measure pass, handing the scope to
 * Measurer2.performLayout together with the measurables and the placeables it captured. The map
 * must come from the same measure pass.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class NewMemberCardSectionConstraintLayout4Placement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        this.measurer.performLayout(scope, this.measurables, this.placeableMap)
    }
}
