/*
 * Places a title 12dp in from the parent's start and centers it vertically, keeping 16dp above and
 * below. No width is set.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object AudioTitleConstraints : (ConstrainScope) -> Unit {
    override fun invoke(titleConstraint: ConstrainScope) {
        titleConstraint.apply {
            start.linkTo(parent.start, margin = 12.dp)
            top.linkTo(parent.top, margin = 16.dp)
            bottom.linkTo(parent.bottom, margin = 16.dp)
        }
    }
}
