/*
 * hideKeyboard looks up the input method service and asks it to hide the keyboard tied to the
 * view's window token, and hideSoftInput passes an activity straight to it.
 */
package com.selretix.chanjing.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard shown for a view's window. */
object InputUtils {

    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        // If the service is missing or is not an InputMethodManager, the method returns without
        // doing anything.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideSoftInput(activity: Activity, view: View) = hideKeyboard(activity, view)
}
