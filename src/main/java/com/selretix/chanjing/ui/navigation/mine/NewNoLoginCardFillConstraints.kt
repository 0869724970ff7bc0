/*
 * Stretches a widget over its whole parent by linking all four sides to the parent's edges and
 * letting both dimensions fill the span between them.
 */
package com.selretix.chanjing.ui.navigation.mine

import android.annotation.SuppressLint
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

@SuppressLint("RestrictedApi")
private object NewNoLoginCardFillConstraints {
    operator fun invoke(scope: ConstrainScope) {
        scope.apply {
            this.top.linkTo(
                anchor = this.parent.top,
                margin = 0.dp,
                goneMargin = 0.dp
            )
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
            this.bottom.linkTo(
                anchor = this.parent.bottom,
                margin = 0.dp,
                goneMargin = 0.dp
            )
            // fillToConstraints sizes each axis to the space between its linked anchors, so with
            // zero margins a 320 by 120 dp parent gives a 320 by 120 dp child.
            this.width = Dimension.fillToConstraints
            this.height = Dimension.fillToConstraints
        }
    }
}
