package com.selretix.widget.utils.extension

import android.content.res.Resources

/** dp to px on the system display metrics. */
private val density: Float
    get() = Resources.getSystem().displayMetrics.density

fun Int.dpToPx(): Int = (this * density + 0.5f).toInt()

@JvmName("floatDpToPx")
fun Float.dpToPx(): Float = this * density

fun dpToPx(dp: Float): Float = dp * density

fun dp(value: Float): Float = value * density

fun dp(value: Int): Int = (value * density + 0.5f).toInt()

/** dp to px at the device density, e.g. 4 dp at density 3 is 12 px. */
fun dp2px(dp: Float): Float = dp * density
