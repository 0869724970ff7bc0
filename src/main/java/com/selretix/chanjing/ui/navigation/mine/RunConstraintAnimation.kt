/*
 * Drives a motion progress between a start and an end constraint set as new sets arrive on the
 * channel. Direction 1 means the progress is heading to 1, so the incoming set replaces the end
 * constraint. Direction 0 replaces the start constraint. The direction flips after each finished
 * animation.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

private suspend fun runConstraintAnimation(
    channel: Channel<ConstraintSet>,
    direction: MutableIntState,
    progress: Animatable<Float, AnimationVector1D>,
    animateChangesSpec: AnimationSpec<Float>,
    finishedAnimationListener: (() -> Unit)?,
    startConstraint: MutableState<ConstraintSet>,
    endConstraint: MutableState<ConstraintSet>,
) {
    for (cs in channel) {
        var s = cs

        // read to the most recent change async
        val rs = channel.tryReceive().getOrNull()
        if (rs != null) {
            s = rs
        }

        when {
            // state changed
            s != if (direction.intValue == 1) startConstraint.value else endConstraint.value -> {
                if (direction.intValue == 1) {
                    endConstraint.value = s
                } else {
                    startConstraint.value = s
                }

                // animateTo suspends until the animation finishes, so sets sent meanwhile wait in
                // the channel; the direction flips only afterwards.
                progress.animateTo(direction.intValue.toFloat(), animateChangesSpec)
                direction.intValue = if (direction.intValue == 1) 0 else 1
                finishedAnimationListener?.invoke()
            }
        }
    }
}
