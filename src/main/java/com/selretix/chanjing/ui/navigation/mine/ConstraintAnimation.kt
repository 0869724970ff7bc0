/*
 * Runs a two-state constraint animation. Each set from the channel is written into whichever slot
 * the progress is heading toward. The progress is then animated there, and the direction flips for
 * the next set.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * 从 [channel] 逐个取出 ConstraintSet（若还有待取的则改用下一个），然后和 [startConstraint]（或 [endConstraint], 取决于 [directionState])
 * 对比后，如果有差异，开始动画修改 [progress] 到目标 [directionState], 并在到达该目标后反转 [directionState],
 * 然后调用 [afterAnimation] 回调。
 */
private suspend fun runConstraintAnimation(
    channel: Channel<ConstraintSet>,
    directionState: MutableIntState,
    progress: Animatable<Float, AnimationVector1D>,
    animationSpec: AnimationSpec<Float>,
    afterAnimation: (() -> Unit)?,
    startConstraint: MutableState<ConstraintSet>,
    endConstraint: MutableState<ConstraintSet>
) {
    // The loop suspends until a set arrives. Each animateTo finishes before the next set is read.
    for (constraint in channel) {
        // If another set is already queued, it replaces the one just received, so at most one
        // older set is skipped per pass.
        val consistentConstraint = channel.tryReceive().getOrNull() ?: constraint
        // With direction 1 the animation heads to the end slot, so a set equal to the start slot
        // needs no animation.
        val isChanged = if (directionState.intValue == 1) {
            consistentConstraint != startConstraint.value
        } else {
            consistentConstraint != endConstraint.value
        }
        if (isChanged) {
            if (directionState.intValue == 1) {
                endConstraint.value = consistentConstraint
            } else {
                startConstraint.value = consistentConstraint
            }
            progress.animateTo(
                targetValue = directionState.intValue.toFloat(),
                animationSpec = animationSpec
            )
            // Example: direction 1 fills the end slot and animates to 1.0, then becomes 0. The
            // next change fills the start slot and animates back to 0.0.
            directionState.intValue = if (directionState.intValue == 1) 0 else 1
            afterAnimation?.invoke()
        }
    }
}
