/*
 * Supplies a default interpolator and an animator listener base bound to one target view. The base
 * turns animator start and end into onStart and onEnd hooks, which subclasses override to change
 * visibility.
 */
package com.selretix.widget.search.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

object SimpleAnimationUtils {

  /**
   * The getter creates a new FastOutSlowInInterpolator on every read.
   */
  @JvmStatic
  internal val defaultInterpolator: Interpolator
    get() = FastOutSlowInInterpolator()

  interface AnimationListener

  open class DefaultActionAnimationListener(
    private val targetView: View,
    protected val animationListener: AnimationListener
  ) : AnimatorListenerAdapter() {

    /**
     * Final and empty; because Animator reports end after cancel, onEnd still runs for a cancelled
     * animation.
     */
    final override fun onAnimationCancel(animator: Animator) {
      // do nothing
    }

    final override fun onAnimationStart(animator: Animator) {
      onStart(targetView)
    }

    open fun onStart(targetView: View) {

    }

    open fun onEnd(targetView: View) {

    }

    final override fun onAnimationEnd(animator: Animator) {
      onEnd(targetView)
    }
  }
}
