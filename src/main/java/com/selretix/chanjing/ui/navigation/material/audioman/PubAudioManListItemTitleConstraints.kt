/*
 * Constrains the title between a leading and a trailing reference, 12dp after the leading end and
 * 16dp before the trailing start, centred vertically in the parent.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** 标题约束 */
class PubAudioManListItemTitleConstraints(
    private val leading: ConstrainedLayoutReference,
    private val trailing: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // The width fills only the space left between the two references, so a long title is
            // held within it instead of overlapping them.
            width = Dimension.fillToConstraints
            start.linkTo(leading.end, 12.dp)
            this.top.linkTo(parent.top)
            this.bottom.linkTo(parent.bottom)
            end.linkTo(trailing.start, 16.dp)
        }
    }
}
