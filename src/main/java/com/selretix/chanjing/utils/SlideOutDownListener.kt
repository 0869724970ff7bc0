/*
 * Adapts an animation's start and end to optional callbacks, and also sets the given view to GONE
 * when the animation ends.
 */
package com.selretix.chanjing.utils

import android.view.View
import android.view.animation.Animation

class SlideOutDownListener(
    private val onStart: (() -> Unit)?,
    private val view: View,
    private val onEnd: (() -> Unit)?
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        onStart?.invoke()
    }

    override fun onAnimationEnd(animation: Animation?) {
        // Hidden before onEnd runs, so the callback already sees the view as GONE.
        view.visibility = View.GONE
        onEnd?.invoke()
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
