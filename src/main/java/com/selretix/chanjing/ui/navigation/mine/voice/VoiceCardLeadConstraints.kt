/*
 * Places an element 12 dp in from the parent's start and centres it vertically, keeping 16 dp from
 * the parent's top and bottom.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object VoiceCardLeadConstraints : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        ref.start.linkTo(ref.parent.start, margin = 12.dp)
        ref.top.linkTo(ref.parent.top, margin = 16.dp)
        ref.bottom.linkTo(ref.parent.bottom, margin = 16.dp)
    }
}
