/*
 * Aligns an element's top and end edges with a reference's top and end, so the two share their
 * top-end corner.
 */
package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopEndLink(
    private val reference: ConstrainedLayoutReference
) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.top)
        scope.end.linkTo(reference.end)
    }
}
