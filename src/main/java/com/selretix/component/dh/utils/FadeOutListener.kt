/*
 * Animation listener that sets the target view to GONE when its animation ends, so the view stops
 * taking layout space; start and repeat do nothing.
 */
package com.selretix.component.dh.utils

import android.view.View
import android.view.animation.Animation

class FadeOutListener(private val target: View) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
        target.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationRepeat(animation: Animation) {}
}
