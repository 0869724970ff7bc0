/*
 * Pins an element to the parent's end edge and centres it vertically on a reference by linking its
 * top and bottom to that reference.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class EndAlignedToReference(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            end.linkTo(parent.end)
            top.linkTo(reference.top)
            bottom.linkTo(reference.bottom)
        }
    }
}
