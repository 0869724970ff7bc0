/*
 * Stretches an element between two sibling references: it starts 12 dp after leftRef's end, ends
 * 16 dp before rightRef's start, and is centred vertically in the parent.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class VoiceCardTrailingConstraints(
    private val leftRef: ConstrainedLayoutReference,
    private val rightRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        // With fillToConstraints, the width equals the space between those anchors minus both
        // margins, so the element cannot overlap either sibling.
        ref.width = Dimension.fillToConstraints
        ref.start.linkTo(leftRef.end, margin = 12.dp)
        ref.top.linkTo(ref.parent.top)
        ref.bottom.linkTo(ref.parent.bottom)
        ref.end.linkTo(rightRef.start, margin = 16.dp)
    }
}
