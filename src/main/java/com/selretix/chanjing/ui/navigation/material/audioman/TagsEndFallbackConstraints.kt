/*
 * Applies the same links as TagsEndConstraints: the end goes to the parent's end, and top and
 * bottom link to the parent so the element is centered vertically.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.constraintlayout.compose.ConstrainScope

object TagsEndFallbackConstraints : (ConstrainScope) -> Unit {
    override fun invoke(tagsConstraint: ConstrainScope) {
        tagsConstraint.apply {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }
}
