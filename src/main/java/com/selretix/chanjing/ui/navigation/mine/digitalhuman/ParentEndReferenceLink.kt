/*
 * Pins an element to the parent's end edge and places it vertically between a reference's top and
 * bottom edges, with a 6 dp top margin.
 */
package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ParentEndReferenceLink(
    private val reference: ConstrainedLayoutReference
) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(reference.top, 6.dp)
        scope.bottom.linkTo(reference.bottom)
    }
}
