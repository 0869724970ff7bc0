/*
 * Confirm action for the custom-duration dialog. In the INPUT phase it parses customSeconds, then
 * either writes an error message into state or passes the number to setSeconds.
 */
package com.selretix.chanjing.ui.script.oral.components

import com.selretix.chanjing.ui.script.oral.proto.OralAiPhase
import com.selretix.chanjing.ui.script.oral.vm.OralAiRp
import kotlinx.coroutines.flow.update

internal class OralAiCustomDurationConfirm(
    private val rp: OralAiRp
) : () -> Unit {
    override fun invoke() {
        val s = rp.state.value
        if (s.phase != OralAiPhase.INPUT) return
        val input = s.customSeconds.toIntOrNull()
        // For example, "" or "0" fails here, while "300" passes.
        if (input == null || input !in 1..300) {
            rp.mutableState.update {
                it.copy(customError = "\u8bf7\u8f93\u51651\uff5e300\u79d2\u7684\u6574\u6570")
            }
            return
        }
        rp.setSeconds(input)
    }
}
