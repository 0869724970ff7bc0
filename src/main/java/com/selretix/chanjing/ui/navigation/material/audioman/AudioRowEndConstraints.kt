/*
 * Stretches a row element from the parent's start to 12dp before tagsRef, and centers it
 * vertically because its top and bottom both link to the parent.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class AudioRowEndConstraints(
    val tagsRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(audioRowEndConstraint: ConstrainScope) {
        audioRowEndConstraint.apply {
            // 支持宽度约束和边距
            width = Dimension.fillToConstraints
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // Example: tags starting at 250dp leave a width of 250 - 12 = 238dp.
            end.linkTo(tagsRef.start, margin = 12.dp)
        }
    }
}
