/*
 * Pins an element to its parent's end edge and centres it vertically by linking both its top and
 * bottom to the parent.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import androidx.constraintlayout.compose.ConstrainScope

object VoiceCardEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(ref.parent.top)
        ref.bottom.linkTo(ref.parent.bottom)
        ref.end.linkTo(ref.parent.end)
    }
}
