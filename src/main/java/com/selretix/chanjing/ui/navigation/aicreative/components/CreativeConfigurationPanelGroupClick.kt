/*
 * Zero-argument callback that passes its fixed group to onSelect every time it is invoked.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import com.selretix.chanjing.net.dto.AICreativeModelGroups

internal class CreativeConfigurationPanelGroupClick(
    private val onSelect: (AICreativeModelGroups.Group) -> Unit,
    private val group: AICreativeModelGroups.Group
) : () -> Unit {
    override fun invoke() {
        onSelect(group)
    }
}
