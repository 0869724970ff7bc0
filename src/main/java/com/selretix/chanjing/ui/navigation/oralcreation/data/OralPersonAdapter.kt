package com.selretix.chanjing.ui.navigation.oralcreation.data

import com.selretix.chanjing.entity.editor.EditorResourceModel
import com.selretix.chanjing.entity.editor.EditorSceneModel

/**
 * Adapts person selections to exactly one scene and one resource.
 */
internal class OralPersonAdapter(
    private val codec: OralDraftCodec,
) {
    /**
     * The single scene and single resource that one person selection adapts to.
     */
    data class Resolved(val scene: EditorSceneModel, val resource: EditorResourceModel)
}
