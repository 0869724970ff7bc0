/*
 * Pairs a non-null model group with a model to form one concrete model choice.
 */
package com.selretix.chanjing.ui.navigation.aicreative.proto

import com.selretix.chanjing.net.dto.AICreativeModelGroups
import com.selretix.chanjing.net.dto.AigcModelsList

data class CreativePlaybookModelSelection(
    val group: AICreativeModelGroups.Group,
    val model: AigcModelsList.Model,
)
