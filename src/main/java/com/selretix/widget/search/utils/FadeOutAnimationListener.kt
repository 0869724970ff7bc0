/*
 * Sets the target view to GONE when its animator ends, so it no longer takes layout space.
 */
package com.selretix.widget.search.utils

import android.view.View

internal class FadeOutAnimationListener constructor(view: View, listener: SimpleAnimationUtils.AnimationListener) : SimpleAnimationUtils.DefaultActionAnimationListener(view, listener) {

    override fun onEnd(targetView: View) {
        targetView.visibility = View.GONE
    }
}
