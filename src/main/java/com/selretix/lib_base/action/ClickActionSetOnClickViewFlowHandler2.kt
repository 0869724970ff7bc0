/*
 * Passes each received view directly to the ClickAction's onClick.
 */
package com.selretix.lib_base.action

import android.view.View

/**
 * 将收到的点击交给 onClick 处理
 */
internal suspend fun ClickAction.handleSetOnClickViewFlow2(view: View) {
    onClick(view)
}
