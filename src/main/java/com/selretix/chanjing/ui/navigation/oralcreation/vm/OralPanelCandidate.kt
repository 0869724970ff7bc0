/*
 * Pending selections a panel transaction can hold before commit: a person with its scene and
 * resource, a background with optional matting, or an audio id with optional speed.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.entity.editor.EditorResourceModel
import com.selretix.chanjing.entity.editor.EditorSceneModel
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPersonMatting
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralPersonSelection

sealed interface OralPanelCandidate {
    /**
     * Person and Background each carry a whole scene and resource, not just an identifier.
     */
    data class Person(
        val identity: OralPersonSelection,
        val scene: EditorSceneModel,
        val resource: EditorResourceModel,
    ) : OralPanelCandidate

    data class Background(
        val scene: EditorSceneModel,
        val resource: EditorResourceModel,
        val matting: OralPersonMatting? = null,
    ) : OralPanelCandidate

    data class Audio(val id: String, val speed: Double?, val reset: Boolean) : OralPanelCandidate
}
