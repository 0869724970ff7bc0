/*
 * Anchors an element at the parent's start edge and centres it vertically by linking its top and
 * bottom to the parent.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.constraintlayout.compose.ConstrainScope

private object FillParentConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
        }
    }
}
