/*
 * Places an element right after the avatar and links its top and bottom to the avatar's, which
 * centers it on the avatar's vertical span.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class NoLoginNameConstraint(
    private val avatar: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(avatar.end)
            top.linkTo(avatar.top)
            bottom.linkTo(avatar.bottom)
        }
    }
}
