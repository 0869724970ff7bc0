/*
 * Animation listener that runs the optional callback when the animation ends; a null callback
 * makes the end a no-op, and start and repeat are ignored.
 */
package com.selretix.component.dh.utils

import android.view.animation.Animation

class FadeInListener(private val onEnd: (() -> Unit)?) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
        onEnd?.invoke()
    }

    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationRepeat(animation: Animation) {}
}
