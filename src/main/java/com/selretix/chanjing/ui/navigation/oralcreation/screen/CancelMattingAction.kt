/*
 * Wraps OralCreationRp's cancel-matting call as a no-argument callback object that the screen can
 * pass around.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.screen

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp

/** 取消抠图。 */
internal class CancelMattingAction(private val rp: OralCreationRp) : () -> Unit {
    override fun invoke() {
        rp.cancelMatting()
    }
}
