package com.selretix.chanjing.ext.itf

import android.view.View

/**
 * Single click callback that receives the Android View that was clicked.
 */
interface IClickView {
    fun onClick(view: View)
}
