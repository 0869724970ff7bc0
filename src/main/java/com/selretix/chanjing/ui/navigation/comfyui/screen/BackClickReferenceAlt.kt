/*
 * Adapts an AppScreenItf into a plain () -> Unit callback, and each call runs its onBackClick.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import com.selretix.chanjing.ui.navigation.comfyui.itf.AppScreenItf

private class BackClickReferenceAlt(
    private val receiver: AppScreenItf,
) : () -> Unit {
    override fun invoke() {
        receiver.onBackClick()
    }
}
