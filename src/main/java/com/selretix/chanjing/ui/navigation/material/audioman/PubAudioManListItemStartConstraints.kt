/*
 * Places a list item's leading element 12dp from the parent's start, with a 16dp margin at top and
 * bottom.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/** 开始约束 */
object PubAudioManListItemStartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Being a single object with no state, it can be shared by all items.
            start.linkTo(parent.start, 12.dp)
            this.top.linkTo(parent.top, 16.dp)
            this.bottom.linkTo(parent.bottom, 16.dp)
        }
    }
}
