/*
 * Passes the draft snapshot and null to video.preparePreviewProject and returns its String result.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot

internal suspend fun OralCreationRp.confirmTemplatePayloadBlock(
    original: OralDraftSnapshot,
) : String = video.preparePreviewProject(
    original,
    null
)
