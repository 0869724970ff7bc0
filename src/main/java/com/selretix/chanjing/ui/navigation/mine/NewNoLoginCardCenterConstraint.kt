/*
 * Centres a widget horizontally in its parent and pins its top to the parent's top, both with no
 * margin.
 */
package com.selretix.chanjing.ui.navigation.mine

import android.annotation.SuppressLint
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

@SuppressLint("RestrictedApi")
private object NewNoLoginCardCenterConstraint {
    operator fun invoke(scope: ConstrainScope) {
        scope.apply {
            // Links start and end to the parent's start and end, so the widget sits midway between
            // them.
            this.centerHorizontallyTo(this.parent)
            this.top.linkTo(
                anchor = this.parent.top,
                margin = 0.dp,
                goneMargin = 0.dp
            )
        }
    }
}
