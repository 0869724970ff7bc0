/*
 * Builds a scene preview artifact from the JSON payload, in editor-only mode when there is no
 * template, and exports text-track PNGs into the file that buildArtifact passes in.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.entity.editor.EditorSceneModel
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralSceneArtifact
import org.json.JSONObject

internal class RenderedPreview(
    private val rp: OralCreationRp,
    private val payload: JSONObject,
    private val hasTemplate: Boolean,
    private val scene: EditorSceneModel,
) {
    // Last rendered artifact, kept so the caller can clean it up
    var artifact: OralSceneArtifact? = null

    /**
     * artifact is set only after buildArtifact returns; if it throws, artifact stays null.
     */
    suspend operator fun invoke() =
        rp.scenePreview.buildArtifact(payload.toString(), editorOnly = !hasTemplate) { file ->
            RenderedPreviewPngs(rp, scene)(file)
        }.also { artifact = it }
}
