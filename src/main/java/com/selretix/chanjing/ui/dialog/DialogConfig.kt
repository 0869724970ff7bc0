/*
 * Holds a dialog's size and dismissal settings, defaulting to full width, content height,
 * cancellable, no outside-touch cancel.
 */
package com.selretix.chanjing.ui.dialog

import android.view.ViewGroup.LayoutParams

class DialogConfig {
    // 基础配置
    var width: Int = LayoutParams.MATCH_PARENT
    var height: Int = LayoutParams.WRAP_CONTENT
    var cancellable: Boolean = true
    var canceledOnTouchOutside: Boolean = false
}
