/*
 * Places a composable in a ConstraintLayout by linking its edges to two sibling references, with
 * caseIndex choosing between two layouts.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstraintAnchorsBlock(val leftReference: ConstrainedLayoutReference, val bottomReference: ConstrainedLayoutReference, val caseIndex: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (caseIndex) {
            // Case 0 sits just after leftReference's end, shares its top, and has its bottom held
            // at the top of bottomReference.
            0 -> {
                scope.start.linkTo(leftReference.end)
                scope.top.linkTo(leftReference.top)
                scope.bottom.linkTo(bottomReference.top)
            }

            else -> {
                // Every other case spans the parent vertically and fits horizontally between
                // leftReference and bottomReference. fillToConstraints sizes it from those links
                // instead of from its content.
                scope.start.linkTo(leftReference.end)
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(scope.parent.bottom)
                scope.end.linkTo(bottomReference.start)
                scope.width = Dimension.fillToConstraints
                scope.height = Dimension.fillToConstraints
            }
        }
    }
}
