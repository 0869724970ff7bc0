/*
 * Callback that only forwards to OralAiRp.closeSecondsDialog, with no checks of its own.
 */
package com.selretix.chanjing.ui.script.oral.components

import com.selretix.chanjing.ui.script.oral.vm.OralAiRp

internal class OralAiCustomDurationClose(
    private val rp: OralAiRp
) : () -> Unit {
    override fun invoke() {
        rp.closeSecondsDialog()
    }
}
