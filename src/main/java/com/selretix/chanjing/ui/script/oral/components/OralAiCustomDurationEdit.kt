/*
 * Text-change handler for the custom-duration field. Outside the INPUT phase it ignores input;
 * otherwise it stores the text and clears any earlier error.
 */
package com.selretix.chanjing.ui.script.oral.components

import com.selretix.chanjing.ui.script.oral.proto.OralAiPhase
import com.selretix.chanjing.ui.script.oral.vm.OralAiRp
import kotlinx.coroutines.flow.update

internal class OralAiCustomDurationEdit(private val rp: OralAiRp) : (String) -> Unit {
    override fun invoke(it: String) {
        val s = rp.state.value
        if (s.phase != OralAiPhase.INPUT) return
        // Keeps digits only, at most three, so "12a345" becomes "123".
        val digits = it.filter { ch -> ch.isDigit() }.take(3)
        rp.mutableState.update { it.copy(customSeconds = digits, customError = null) }
    }
}
