/*
 * Places an element right after a reference and centres it vertically on that reference by linking
 * both its top and bottom edges to it.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class AfterReferenceConstraints(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(reference.end)
            top.linkTo(reference.top)
            bottom.linkTo(reference.bottom)
        }
    }
}
