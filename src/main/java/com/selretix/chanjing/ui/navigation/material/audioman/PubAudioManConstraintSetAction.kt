/*
 * Each call snapshots the layout scope's container into a RawConstraintSet, then either seeds two
 * shared states or sends the set through a channel.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

class PubAudioManConstraintSetAction(
  private val scope: ConstraintLayoutScope,
  private val start: MutableState<RawConstraintSet?>,
  private val end: MutableState<RawConstraintSet?>,
  private val channel: Channel<RawConstraintSet>
) : () -> Unit {
  override fun invoke() {
      val constraintSet = RawConstraintSet(scope.containerObject.clone())
      // Once both states hold a set, further sets go through the channel; otherwise seed both states.
      if (start.value != null && end.value != null) {
        // trySend never suspends, so if the channel cannot take the set, this set is dropped
        // without any error.
        channel.trySend(constraintSet)
      } else {
        start.value = constraintSet
        // The first call copies start's value into end, so both states begin with the same set.
        end.value = start.value
      }
  }
}
