/*
 * Bundles a scene key, a source string and two editor models into one value that every non-idle
 * application state carries.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.entity.editor.EditorDPModel
import com.selretix.chanjing.entity.editor.EditorObjModel

data class EditorDigitalHumanTrackApplicationRequest(
    val sceneKey: String,
    val dpSource: String,
    val editorModel: EditorDPModel,
    val objModel: EditorObjModel
)
