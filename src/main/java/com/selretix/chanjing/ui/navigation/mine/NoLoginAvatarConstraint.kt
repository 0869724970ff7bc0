/*
 * Pins an element to the parent's start edge and centers it vertically between the parent's top
 * and bottom.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.constraintlayout.compose.ConstrainScope

internal object NoLoginAvatarConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
