/*
 * Snaps a draggable offset to one of its two ends once touch input stops. After each change of
 * offset or touch action, it waits briefly and compares the new offset with the last recorded one
 * to pick a direction. It then animates toward maxSize or zero and reports every frame through
 * changeValue. A single ValueAnimator is kept in remembered state, so starting a new snap or
 * reaching an end cancels the previous one.
 */
package com.selretix.chanjing.ui.navigation.mine.scroll

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selretix.chanjing.ui.vm.MainViewModel
import kotlinx.coroutines.delay
import org.koin.compose.viewmodel.koinViewModel
import timber.log.Timber
import kotlin.math.abs

@Composable
fun MineDingScrollImpl(
    constrainedOffset: Float,
    maxSize: Float,
    changeValue: (newOffset: Float) -> Unit
) {
    val activity = LocalActivity.current as FragmentActivity
    // The view model is scoped to the activity, so the touch action comes from state shared at
    // activity level rather than from this composable.
    val mainViewModel = koinViewModel<MainViewModel>(viewModelStoreOwner = activity)
    val mainState by mainViewModel.uiState.collectAsStateWithLifecycle()
    val animator = remember { mutableStateOf<ValueAnimator?>(null) }
    // Holds the offset from the previous settled run, or the latest animated frame.
    var lastOffset by remember { mutableFloatStateOf(0f) }
    var direction by remember { mutableFloatStateOf(0f) }
    val touchAction = mainState.touchAction

    LaunchedEffect(
        key1 = constrainedOffset,
        key2 = touchAction
    ) {
        // Only settle the scroll once the finger is no longer down or moving
        if (touchAction in arrayOf(
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE
            )
        ) {
            return@LaunchedEffect
        }
        // A key change restarts the effect and cancels this delay, so settling happens only after
        // offset and touch action stay unchanged for 100 ms.
        delay(100)
        // For example, lastOffset 80 and constrainedOffset 60 give 20, which is positive, so the
        // target becomes maxSize.
        direction = lastOffset - constrainedOffset
        // An offset already at an end, or no movement, needs no snap, so any running animation is
        // stopped.
        if (constrainedOffset == 0f || constrainedOffset == maxSize || direction == 0f) {
            animator.value?.let {
                it.removeAllUpdateListeners()
                it.cancel()
            }
            animator.value = null
        } else {
            Timber.tag("@QQ")
            Timber.d(
                "cur=$constrainedOffset direction=$direction max=$maxSize touchAction=$touchAction"
            )
            val target = if (direction > 0) maxSize else 0f
            val remains = abs(target - constrainedOffset)
            val va = ValueAnimator.ofFloat(constrainedOffset, target).also {
                // Duration scales with the remaining distance: with maxSize 300 and 150 left, it
                // is 100 ms, and a full span takes 200 ms.
                it.duration = (200F / abs(maxSize) * remains).toLong()
                it.addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    lastOffset = value
                    changeValue(value)
                }
                it.interpolator = DecelerateInterpolator(3.0f)
                it.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        animator.value?.let {
                            it.removeAllUpdateListeners()
                            it.cancel()
                        }
                        animator.value = null
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }

            animator.value?.let {
                it.removeAllUpdateListeners()
                it.cancel()
            }
            animator.value = va
            va.start()
        }
        // Down and move runs return before reaching this line, so after a drag the direction is
        // measured against the offset recorded before the gesture.
        lastOffset = constrainedOffset
    }
}
