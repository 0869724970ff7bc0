/*
 * Measures and places children through a constraint-layout measurer. measure hands the
 * constraints, layout direction, constraint set and optimization level to the measurer, which
 * fills a map of placeables and returns the layout size. The placement block then asks the same
 * measurer to position those placeables.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Measurer2

class NewNoLoginMemberCardSectionPolicy(
    private val state: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSet,
    private val optimizationLevel: Int
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {

        val placeables = mutableMapOf<Measurable, Placeable>()
        // The value is read only so that measurement subscribes to this state, and any write to it
        // reruns measure.
        state.value
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            optimizationLevel,
        )

        return layout(layoutSize.width, layoutSize.height) {
            measurer.performLayout(this,measurables,placeables)
        }
    }

}
