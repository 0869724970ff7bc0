/*
 * Places an element directly below the given reference by linking its top to that reference's
 * bottom, leaving its horizontal position unconstrained.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class NoLoginBelowConstraint(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(reference.bottom)
        }
    }
}
