/*
 * Outcome of resolving a playbook's model: the group and model found, either possibly null, plus
 * an optional error message and an optional exact selection.
 */
package com.selretix.chanjing.ui.navigation.aicreative.proto

import com.selretix.chanjing.net.dto.AICreativeModelGroups
import com.selretix.chanjing.net.dto.AigcModelsList

internal data class CreativePlaybookModelResolution(
    val group: AICreativeModelGroups.Group?,
    val model: AigcModelsList.Model?,
    val errorMessage: String? = null,
    val exactTarget: CreativePlaybookModelSelection? = null,
)
