/*
 * Constrains a card's body to fill its parent top to bottom and stretches its width from the
 * parent's start to 12 dp before the parent's end.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object VoiceCardBodyConstraints : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        ref.width = Dimension.fillToConstraints
        ref.start.linkTo(ref.parent.start)
        ref.top.linkTo(ref.parent.top)
        ref.bottom.linkTo(ref.parent.bottom)
        ref.end.linkTo(ref.parent.end, margin = 12.dp)
    }
}
