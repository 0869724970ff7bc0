/*
 * Binds a draft and refresh revision to rp.video.preparePreviewProject so prepareTemplate can call
 * rendering as a parameterless suspend lambda.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot

internal class RefreshTemplateEffectRender(
    private val rp: OralCreationRp,
    private val draft: OralDraftSnapshot,
    private val refreshRevision: Long,
) {
    suspend operator fun invoke() =
        rp.video.preparePreviewProject(draft, refreshRevision)
}
