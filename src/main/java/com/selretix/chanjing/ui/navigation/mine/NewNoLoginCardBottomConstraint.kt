/*
 * Pins a widget's bottom edge to its parent's bottom with no margin.
 */
package com.selretix.chanjing.ui.navigation.mine

import android.annotation.SuppressLint
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

@SuppressLint("RestrictedApi")
private object NewNoLoginCardBottomConstraint {
    operator fun invoke(scope: ConstrainScope) {
        scope.apply {
            // A goneMargin of 0 dp keeps the offset at zero even when the anchor is gone.
            this.bottom.linkTo(
                anchor = this.parent.bottom,
                margin = 0.dp,
                goneMargin = 0.dp
            )
        }
    }
}
