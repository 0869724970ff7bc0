/*
 * Exports preview PNGs for the scene's text tracks into a given directory.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.entity.editor.EditorObjModel
import com.selretix.chanjing.entity.editor.EditorSceneModel
import java.io.File

internal class RenderedPreviewPngs(
    private val rp: OralCreationRp,
    private val scene: EditorSceneModel,
) {
    suspend operator fun invoke(file: File) =
        rp.textEditor.exportPreviewPngs(
            tracks = ArrayList(scene.tracks.orEmpty().filter { track ->
                track.type == "text" && track.obj.any(EditorObjModel::show)
            }),
            directory = file,
        )
}
