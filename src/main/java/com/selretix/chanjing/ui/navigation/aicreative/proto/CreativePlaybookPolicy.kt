/*
 * Picks a creative playbook's model: the given model survives when it matches a retained
 * selection, otherwise the group chooses.
 */
package com.selretix.chanjing.ui.navigation.aicreative.proto

import com.selretix.chanjing.net.dto.AICreativeModelGroups
import com.selretix.chanjing.net.dto.AigcModelsList

internal fun resolveModel(
    group: AICreativeModelGroups.Group?,
    selectedModel: AigcModelsList.Model?,
    customChoices: List<CreativeReference>,
    selection: CreativePlaybookModelSelection?,
): AigcModelsList.Model? {
    // The retained selection counts only when the groups are equal or share a non-blank group
    // code, and the model agrees on resolved id, model code and creation mode.
    val preservedSelection = selection?.takeIf { retained ->
        group != null && selectedModel != null && (
            group == retained.group || (
                group.groupCode.isNotBlank() && group.groupCode == retained.group.groupCode
            )
        ) &&
            selectedModel.resolvedModelId == retained.model.resolvedModelId &&
            selectedModel.modelCode == retained.model.modelCode &&
            selectedModel.creationModeCode == retained.model.creationModeCode
    }?.let { selectedModel }
    if (preservedSelection != null) return preservedSelection
    return group?.pickModel(selectedModel, customChoices)
}
