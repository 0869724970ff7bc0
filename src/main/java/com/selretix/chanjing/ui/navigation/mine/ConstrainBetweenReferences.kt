/*
 * Starts an element at the first reference's end edge but centres it vertically on the second
 * reference, linking both its top and bottom to that one.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainBetweenReferences(
    private val first: ConstrainedLayoutReference,
    private val second: ConstrainedLayoutReference
) :
    (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(first.end)
            top.linkTo(second.top)
            bottom.linkTo(second.bottom)
        }
    }
}
