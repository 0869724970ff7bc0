/*
 * Measures and places the card's children by handing constraint solving to a Measurer2 with a
 * fixed constraint set and optimization level. Measuring returns the card's size, and the layout
 * block then places the children using the same measurables and placeholder map.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class VoiceCardMeasurePolicy(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val placeRequesterState: MutableState<Boolean>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val measureScope = this
        // A new map is made for each pass and shared by performMeasure and performLayout, so both
        // calls within one pass see the same entries.
        val placeHolders = LinkedHashMap<Measurable, Placeable>()
        // The value is read only so that Compose records the read, and any later change to this
        // state makes this measure run again.
        remeasureRequesterState.value
        val size = measurer.performMeasure(
            constraints,
            measureScope.layoutDirection,
            constraintSet,
            measurables,
            placeHolders,
            optimizationLevel
        )
        // This is read the same way: a change to this state also reruns this measure.
        placeRequesterState.value
        return measureScope.layout(size.width, size.height) {
            measurer.performLayout(
                this,
                measurables,
                placeHolders
            )
        }
    }
}
