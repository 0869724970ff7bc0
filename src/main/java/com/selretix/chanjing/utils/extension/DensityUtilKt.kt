/*
 * Converts dp to px with the system display density, adding 0.5 and truncating to round; for
 * example, 10 dp at density 2.75 gives 28.
 */
package com.selretix.chanjing.utils.extension

import android.content.res.Resources

/**
 *dp转px
 */

fun Float.dpToPxFloat(): Float = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()

fun Int.dpToPxInt(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
