/*
 * Pins the tags element to the parent's end edge and centers it vertically by linking its top and
 * bottom to the parent.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.constraintlayout.compose.ConstrainScope

object TagsEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(tagsConstraint: ConstrainScope) {
        tagsConstraint.apply {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }
}
