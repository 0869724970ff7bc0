/*
 * Forwards an instruction picked in the UI to selectInstruction on the held AICreativeRp, giving
 * callers a function value instead of the receiver.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import com.selretix.chanjing.net.dto.AICreativePlaybookConfig
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeRp

internal class SelectInstructionAction(
    private val receiver: AICreativeRp,
) : (AICreativePlaybookConfig.Instruction) -> Unit {
    override fun invoke(instruction: AICreativePlaybookConfig.Instruction): Unit =
        receiver.selectInstruction(instruction)
}
