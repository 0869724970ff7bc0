/*
 * Runs person matting for one object in a scene. Any failure other than cancellation is logged as
 * a warning and shown as a matting error for that person and scene.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.EditorObjModel
import com.selretix.chanjing.entity.editor.EditorSceneModel
import java.util.concurrent.CancellationException

private suspend fun VideoEditorViewModel.runCurrentPersonMatting(
    sceneIndex: Int,
    scene: EditorSceneModel,
    person: EditorObjModel
) {
    runCatching {
        runPersonMatting(sceneIndex, scene.key, person.id)
    }.onFailure { error ->
        if (error is CancellationException) throw error
        LogPrinter.logWarning("VideoEditorViewModel.startCurrentPersonMatting - Matting failed", error)
        showMattingError(person.id, scene.key, "移除背景失败，请稍后重试")
    }
}
