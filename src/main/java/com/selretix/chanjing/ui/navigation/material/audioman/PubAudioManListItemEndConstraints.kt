/*
 * Constrains a list item's end section to span from the parent's start to 12dp before the anchor's
 * start, centred vertically on the parent.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** 结束约束 挂靠在 [anchor] 左边缘*/
class PubAudioManListItemEndConstraints(
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            width = Dimension.fillToConstraints
            start.linkTo(parent.start)
            this.top.linkTo(parent.top)
            this.bottom.linkTo(parent.bottom)
            // With fillToConstraints, the width follows this span, so it shrinks as the anchor
            // moves left and the 12dp gap is kept.
            end.linkTo(anchor.start, 12.dp)
        }
    }
}
