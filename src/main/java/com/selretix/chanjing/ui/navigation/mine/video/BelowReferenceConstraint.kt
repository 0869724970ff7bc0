/*
 * Constraint block that places a ConstraintLayout child directly under the given reference, with
 * its top at the reference's bottom and its start at the parent's start.
 */
package com.selretix.chanjing.ui.navigation.mine.video

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BelowReferenceConstraint(
    private val reference: ConstrainedLayoutReference
): (ConstrainScope) -> Unit{
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.bottom)
        scope.start.linkTo(scope.parent.start)
    }

}
