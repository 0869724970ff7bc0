/*
 * Drains a channel of ConstraintSets and animates progress between two shared state slots. The
 * direction state picks the target: at 1 a new set fills end and progress runs to 1, then
 * direction flips to 0 so the next set fills start and progress returns to 0.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

private suspend fun animateConstraintSets(
    channel: Channel<ConstraintSet>,
    direction: MutableIntState,
    progress: Animatable<Float, *>,
    animateChangesSpec: AnimationSpec<Float>,
    finishedAnimationListener: (() -> Unit)?,
    startConstraint: MutableState<ConstraintSet>,
    endConstraint: MutableState<ConstraintSet>,
) {
    for (item in channel) {
        var constraintSet: ConstraintSet = item
        // Skip ahead to the most recent pending set, if one is queued
        channel.tryReceive().getOrNull()?.also { constraintSet = it }
        // A set equal to the slot being left is dropped, so it triggers no animation and no
        // listener call.
        if (constraintSet != (if (direction.intValue == 1) startConstraint.value else endConstraint.value)) {
            if (direction.intValue == 1) {
                endConstraint.value = constraintSet
            } else {
                startConstraint.value = constraintSet
            }
            // animateTo suspends until the animation finishes, so the direction flip and the
            // listener come only after a completed run, and no new set is read from the channel
            // meanwhile.
            progress.animateTo(direction.intValue.toFloat(), animateChangesSpec)
            direction.intValue = if (direction.intValue == 1) 0 else 1
            finishedAnimationListener?.invoke()
        }
    }
}
