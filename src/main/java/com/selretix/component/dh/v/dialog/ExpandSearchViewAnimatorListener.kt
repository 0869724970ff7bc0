/*
 * Ends the search view's expansion. After the fade-in, its text field is made focusable and takes
 * focus. The soft keyboard is then requested in a posted call.
 */
package com.selretix.component.dh.v.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.inputmethod.InputMethodManager

class ExpandSearchViewAnimatorListener(private val dialog: ChooseDigitalHuManVoiceDialog): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        dialog.binding.searchView.apply {
            binding.clearEditText.run {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                // Posting runs showSoftInput after the focus request has been handled;
                // SHOW_IMPLICIT marks it as not a direct user request.
                post {
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }
    }
}
