/*
 * Pins a composable to its parent's top, bottom and end edges, leaving start unlinked, so it sits
 * vertically centered against the end.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.constraintlayout.compose.ConstrainScope

internal object PubAudioManAlignConstraints : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    scope.top.linkTo(scope.parent.top)
    scope.bottom.linkTo(scope.parent.bottom)
    scope.end.linkTo(scope.parent.end)
  }
}
