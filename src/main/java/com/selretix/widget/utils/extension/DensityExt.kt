package com.selretix.widget.utils.extension

import android.content.res.Resources

/** dp to px at the device density, e.g. 4 dp at density 3 is 12 px. */
fun dp2px(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
