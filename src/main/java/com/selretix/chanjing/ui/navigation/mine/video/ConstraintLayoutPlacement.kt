/*
 * Places the children of a constraint layout by passing the placement scope, measurables and their
 * measured placeables to the measurer.
 */
package com.selretix.chanjing.ui.navigation.mine.video

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

// 按测量结果放置子元素
class ConstraintLayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {

    /**
     * All placement work is done by performLayout.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables, placeableMap)
    }
}
