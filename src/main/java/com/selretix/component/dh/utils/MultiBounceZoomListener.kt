/*
 * Animator listener that, once the animation ends, sets the held image view's layer type back to
 * LAYER_TYPE_NONE, dropping any offscreen layer.
 */
package com.selretix.component.dh.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView

class MultiBounceZoomListener(private val imageView: ImageView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        imageView.setLayerType(View.LAYER_TYPE_NONE, null)
    }
}
