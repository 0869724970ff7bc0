package com.selretix.chanjing.utils.extension

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.selretix.chanjing.app.basic.App

/**
 *获取资源转Drawable
 */
fun getResDrawable(@DrawableRes resId: Int): Drawable? {
    // Resolves through App.instance, not a caller's context.
    return App.instance.getDrawable(resId)
}
