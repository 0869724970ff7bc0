/*
 * Refreshes the digital human for any non-null update value and ignores null.
 */
package com.selretix.chanjing.ui.fragment

/**
 * 收到数字人更新事件时刷新。
 *
 * @param integer 数字人更新事件携带的状态值。
 */
internal suspend fun HomeFragmentNew.onDigitalHumanUpdate(integer: Int?) {
    integer?.let {
        refreshDigitalHuman()
    }
}
