package com.selretix.chanjing.ui.activity.login

import android.app.Activity
import android.view.View
import android.view.animation.AnimationUtils
import com.selretix.chanjing.R

/**
 * Input feedback of the login page: a refused field is shaken.
 */
class LoginInputValidator(private val activity: Activity) {

    fun shake(view: View) {
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake))
    }
}
