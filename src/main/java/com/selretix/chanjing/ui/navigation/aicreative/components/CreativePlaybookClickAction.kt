/*
 * Binds one playbook to a select callback, giving a no-argument action that reports that playbook
 * when it is invoked.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import com.selretix.chanjing.net.dto.AICreativePlaybookConfig

private class CreativePlaybookClickAction(
    private val onSelect: (AICreativePlaybookConfig.Playbook) -> Unit,
    private val playbook: AICreativePlaybookConfig.Playbook,
) : () -> Unit {
    override fun invoke(){
        onSelect(playbook)
    }
}
