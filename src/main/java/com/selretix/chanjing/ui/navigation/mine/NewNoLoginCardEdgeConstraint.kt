/*
 * Pins a widget's top, start and end to its parent with zero margins and leaves the bottom
 * unconstrained.
 */
package com.selretix.chanjing.ui.navigation.mine

import android.annotation.SuppressLint
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

@SuppressLint("RestrictedApi")
private object NewNoLoginCardEdgeConstraint {
    operator fun invoke(scope: ConstrainScope) {
        scope.apply {
            this.top.linkTo(
                anchor = this.parent.top,
                margin = 0.dp,
                goneMargin = 0.dp
            )
            // With both horizontal sides linked and the width left at its default, the widget is
            // centred between the parent's edges; a 100 dp widget in a 300 dp parent starts at 100
            // dp.
            this.start.linkTo(
                anchor = this.parent.start,
                margin = 0.dp,
                goneMargin = 0.dp
            )
            this.end.linkTo(
                anchor = this.parent.end,
                margin = 0.dp,
                goneMargin = 0.dp
            )
        }
    }
}
