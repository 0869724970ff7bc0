/*
 * Constraint block that pins a child to the parent's end and links both its top and bottom to the
 * reference's, so the child is centered vertically against that reference.
 */
package com.selretix.chanjing.ui.navigation.mine.video

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ReferenceLinkConstraint(
    private val reference: ConstrainedLayoutReference
): (ConstrainScope) -> Unit{
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(reference.top)
        scope.bottom.linkTo(reference.bottom)
    }

}
