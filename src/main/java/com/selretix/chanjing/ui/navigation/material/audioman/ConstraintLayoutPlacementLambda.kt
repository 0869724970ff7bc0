/*
 * Placement step of a constraint layout measure pass: once children are measured, it hands the
 * placement scope, the children and their placeables to the measurer, which positions each child.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

/**
 * 定义了测量后的放置阶段
 * 这一阶段负责决定子节点在父布局中的最终位置
 */
class ConstraintLayoutPlacementLambda(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables, placeableMap)
    }
}
