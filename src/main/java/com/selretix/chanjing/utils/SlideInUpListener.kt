/*
 * Adapts an animation's start and end events to two optional callbacks, each skipped when null;
 * repeats are ignored.
 */
package com.selretix.chanjing.utils

import android.view.animation.Animation

class SlideInUpListener(
    private val onStart: (() -> Unit)?,
    private val onEnd: (() -> Unit)?
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        onStart?.invoke()
    }

    override fun onAnimationEnd(animation: Animation?) {
        onEnd?.invoke()
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
