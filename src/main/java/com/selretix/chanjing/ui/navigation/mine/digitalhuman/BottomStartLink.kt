/*
 * Constrains an element to sit just below a reference element, starting at the reference's start
 * edge.
 */
package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.selretix.chanjing.ui.navigation.mine.ResourceCategory

class BottomStartLink(private val reference: ConstrainedLayoutReference, private val category: ResourceCategory) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.bottom)
        scope.start.linkTo(reference.start)
        if (category == ResourceCategory.Person) {
            scope.end.linkTo(reference.end)
            // For Person, both start and end are linked, so a bias of 0 keeps the element at the
            // start edge rather than centred.
            scope.horizontalBias = 0f
        }
    }
}
