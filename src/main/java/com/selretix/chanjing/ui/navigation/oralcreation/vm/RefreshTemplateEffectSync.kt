/*
 * prepareTemplate builds a payload and templateEffectPreview renders it into an artifact. The
 * artifact goes to rp.sceneArtifact only if the refresh is still current. RefreshTemplateEffect's
 * cleanup deletes whatever artifact is still held here.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.ui.navigation.oralcreation.data.OralSceneArtifact
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot
import kotlinx.coroutines.flow.update

internal class RefreshTemplateEffectSync(
    private val rp: OralCreationRp,
    private val draft: OralDraftSnapshot,
    private val target: OralSession,
    private val refreshRevision: Long,
) {
    // Rendered artifact not yet handed over to the view model; deleted on cleanup
    var artifact: OralSceneArtifact? = null

    suspend operator fun invoke() {
        val payload = rp.prepareTemplate(
            draft = draft,
            isCurrent = { RefreshTemplateEffectIsCurrent(rp, target, refreshRevision)() },
            render = { RefreshTemplateEffectRender(rp, draft, refreshRevision)() },
        )
        artifact = rp.templateEffectPreview.render(payload)
        // A stale result throws, which leaves artifact set so the caller's cleanup deletes it.
        if (!OralCreationRp.isCurrent(rp, target, refreshRevision)) {
            error("内容已变化")
        }
        rp.sceneArtifact = artifact
        // Cleared so that cleanup does not delete the artifact rp now owns.
        artifact = null
        rp.mutableViewState.update {
            it.copy(
                templateEffectUrl = rp.sceneArtifact?.file?.toURI()?.toString(),
            )
        }
    }
}
