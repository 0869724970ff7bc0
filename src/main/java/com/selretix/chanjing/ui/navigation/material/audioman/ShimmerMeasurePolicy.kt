/*
 * Measures and places the constraint layout's children: each measure pass fills a new placeable
 * map through the measurer, sizes the layout from the measurer's result, and places the children
 * from that same map in the placement block.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

import java.util.LinkedHashMap

class ShimmerMeasurePolicy(
    val start: MutableState<*>,
    val measurer: Measurer2,
    val constraintSet: ConstraintSetForInlineDsl,
    val measureId: Int,
    val end: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A new map on each pass, so placement only sees placeables from this measure.
        val linkedHashMap = LinkedHashMap<Measurable, Placeable>()
        // The state reads make this measure pass observe both states.
        start.value
        val layoutDirection: LayoutDirection = this.layoutDirection
        // The returned size, measured against the incoming constraints and layout direction for
        // this measureId, becomes the width and height passed to layout below.
        val value: IntSize = this@ShimmerMeasurePolicy.measurer.performMeasure(
            constraints,
            layoutDirection,
            this@ShimmerMeasurePolicy.constraintSet,
            measurables,
            linkedHashMap,
            this@ShimmerMeasurePolicy.measureId
        )
        this@ShimmerMeasurePolicy.end.value
        return layout(
            value.width,
            value.height
        ) {
            // Runs at placement time, after performMeasure has filled the map captured here.
            this@ShimmerMeasurePolicy.measurer.performLayout(
                this,
                measurables,
                linkedHashMap
            )
        }
    }

}
