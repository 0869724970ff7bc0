/*
 * Holds the window settings that ComposeDialogFragment applies; the defaults give a full-width,
 * content-height, bottom-anchored dialog that can be cancelled.
 */
package com.selretix.chanjing.ui.navigation.dialog

import android.view.Gravity
import android.view.WindowManager
import com.selretix.chanjing.R

data class ComposeDialogWindowConfig(
    val styleRes: Int = R.style.Dialog,
    val width: Int = WindowManager.LayoutParams.MATCH_PARENT,
    val height: Int = WindowManager.LayoutParams.WRAP_CONTENT,
    val gravity: Int = Gravity.BOTTOM,
    val cancelable: Boolean = true,
    val canceledOnTouchOutside: Boolean = true,
)
