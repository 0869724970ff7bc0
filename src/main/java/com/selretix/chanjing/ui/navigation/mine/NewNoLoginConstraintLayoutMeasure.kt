/*
 * Places the children during the placement phase by delegating to the measurer with the
 * measurables and their placeables.
 */
package com.selretix.chanjing.ui.navigation.mine

import android.annotation.SuppressLint
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2
import androidx.compose.ui.layout.Measurable

@SuppressLint("RestrictedApi")
private class NewNoLoginConstraintLayoutMeasure(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>
) {
    /**
     * The map must already hold a placeable for each measurable, so this runs only after
     * measurement has finished.
     */
    operator fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables, placeableMap)
    }
}
