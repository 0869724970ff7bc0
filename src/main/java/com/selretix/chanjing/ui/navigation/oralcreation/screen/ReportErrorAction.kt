/*
 * Adapts OralCreationRp.reportError to a (String) -> Unit callback, so components can report
 * errors without holding the VM.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.screen

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp

/** 把错误信息转交给 VM。 */
internal class ReportErrorAction(private val rp: OralCreationRp) : (String) -> Unit {
    override fun invoke(message: String) {
        rp.reportError(message)
    }
}
