package com.selretix.widget.view

import android.content.res.Resources

/** dp to px on the system display metrics. */
fun dpToPx(dp: Number): Float = dp.toFloat() * Resources.getSystem().displayMetrics.density
