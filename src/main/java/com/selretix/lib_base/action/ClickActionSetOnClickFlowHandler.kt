/*
 * Forwards a received clicked view to the ClickAction's suspending onClick.
 */
package com.selretix.lib_base.action

import android.view.View

/**
 * 将收到的点击交给 onClick 处理
 */
internal suspend fun ClickAction.handleSetOnClickFlow(view: View) {
    onClick(view)
}
