/*
 * Wraps playbook selection as a plain function value, so a playbook chosen in the UI is passed
 * straight to selectPlaybook on the held AICreativeRp.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import com.selretix.chanjing.net.dto.AICreativePlaybookConfig
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeRp

internal class ApplyPlaybookAction(
    private val receiver: AICreativeRp,
) : (AICreativePlaybookConfig.Playbook) -> Unit {
    override fun invoke(playbook: AICreativePlaybookConfig.Playbook): Unit =
        receiver.selectPlaybook(playbook)
}
