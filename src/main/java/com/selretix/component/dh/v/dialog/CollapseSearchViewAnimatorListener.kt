/*
 * Ends the search view's collapse. When its fade-out ends, the tab indicator and search button
 * show again and the search view leaves the layout.
 */
package com.selretix.component.dh.v.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class CollapseSearchViewAnimatorListener(private val dialog: ChooseDigitalHuManVoiceDialog): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        dialog.binding.run {
            magicIndicator.visibility = View.VISIBLE
            btnSearch.visibility = View.VISIBLE
            searchView.visibility = View.GONE
        }
    }
}
