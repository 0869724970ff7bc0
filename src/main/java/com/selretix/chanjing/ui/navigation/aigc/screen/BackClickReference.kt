/*
 * Wraps an AigcHistoryItf so that calling it as a no-argument function calls that receiver's
 * onBackClick.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import com.selretix.chanjing.ui.navigation.aigc.itf.AigcHistoryItf

/**
 * 对 [AigcHistoryItf.onBackClick] 的函数引用。
 */
private class BackClickReference(private val receiver: AigcHistoryItf) : () -> Unit {
    override fun invoke() {
        receiver.onBackClick()
    }
}
