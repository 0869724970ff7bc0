/*
 * Exposes OralCreationRp's error-dismiss call as a no-argument callback for the screen.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.screen

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp

/** 关闭错误提示。 */
internal class DismissErrorAction(private val rp: OralCreationRp) : () -> Unit {
    override fun invoke() {
        rp.dismissError()
    }
}
