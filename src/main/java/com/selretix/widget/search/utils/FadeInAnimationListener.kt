/*
 * Makes the target view VISIBLE as soon as its animator starts, so the fade-in is shown from the
 * first frame.
 */
package com.selretix.widget.search.utils

import android.view.View

internal class FadeInAnimationListener constructor(view: View, listener: SimpleAnimationUtils.AnimationListener) : SimpleAnimationUtils.DefaultActionAnimationListener(view, listener) {

    override fun onStart(targetView: View) {
        targetView.visibility = View.VISIBLE
    }
}
