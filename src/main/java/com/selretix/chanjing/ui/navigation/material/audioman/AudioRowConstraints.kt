/*
 * Stretches a row element across the gap between textRef and tagsRef, and centers it vertically in
 * the parent.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class AudioRowConstraints(
    val textRef: ConstrainedLayoutReference, val tagsRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(audioRowConstraint: ConstrainScope) {
        audioRowConstraint.apply {
            // 支持宽度约束和边距
            width = Dimension.fillToConstraints
            // With fillToConstraints the width is the gap left after both margins. For example,
            // text ending at 100dp and tags starting at 300dp give 300 - 16 - (100 + 12) = 172dp.
            start.linkTo(textRef.end, margin = 12.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(tagsRef.start, margin = 16.dp)
        }
    }
}
