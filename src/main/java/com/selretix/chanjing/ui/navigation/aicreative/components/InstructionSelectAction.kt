/*
 * Binds one Instruction to onSelect as a no-argument action. Every invoke calls onSelect with that
 * same instruction.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import com.selretix.chanjing.net.dto.AICreativePlaybookConfig.Instruction
import kotlin.Unit
import kotlin.jvm.functions.Function0

internal class InstructionSelectAction(
    val onSelect: (Instruction) -> Unit,
    val instruction: Instruction,
) : Function0<Unit> {
    override fun invoke() {
        onSelect(instruction)
    }
}
