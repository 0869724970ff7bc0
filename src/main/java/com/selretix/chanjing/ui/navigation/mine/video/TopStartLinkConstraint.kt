/*
 * Stateless constraint block that anchors a child to the parent's top-start corner; every user
 * shares one object instance.
 */
package com.selretix.chanjing.ui.navigation.mine.video

import androidx.constraintlayout.compose.ConstrainScope

internal object TopStartLinkConstraint: (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
    }

}
