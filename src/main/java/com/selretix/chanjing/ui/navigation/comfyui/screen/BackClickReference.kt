/*
 * Wraps a screen interface as a no-argument callback that forwards each call to onBackClick.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import com.selretix.chanjing.ui.navigation.comfyui.itf.AppScreenItf

private class BackClickReference(
    private val receiver: AppScreenItf,
) : () -> Unit {
    override fun invoke() {
        receiver.onBackClick()
    }
}
