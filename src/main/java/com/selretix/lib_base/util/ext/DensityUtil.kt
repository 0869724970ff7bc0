/*
 * Screen width and dp-to-px helpers; dpToPx uses system density and rounds, so 10dp at 2.75 gives
 * 28.
 */
package com.selretix.lib_base.util.ext

import android.content.res.Resources
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.getScreenWidth(): Int {
    return resources.displayMetrics.widthPixels
}

/**
 * dp转px
 */
fun Int.dpToPx(): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (this * density + 0.5f).toInt()
}
