/*
 * Sets or clears the current scene's background music config through updateSceneWith, then records
 * a trace entry and logs success. Any exception is logged and reported to the user with a toast.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.EditorMusicModel

private suspend fun VideoEditorViewModel.updateCurrentSceneBgMusic(music: EditorMusicModel?, volume: Int) {
    try {
        // Null music removes the whole config, volume included, instead of keeping the old track.
        if (music == null) {
            updateSceneWith { it.copy(
                musicConfig = null
            )}
        } else {
            updateSceneWith {
                it.copy(
                    musicConfig = SceneMusicConfigModel(
                        url = music.url,
                        name = music.name,
                        duration = music.duration,
                        volume = volume
                    )
                )
            }
        }

        System.currentTimeMillis()
        trace("updateCurrentSceneBgMusic")
        LogPrinter.logMessage("VideoEditorViewModel.updateCurrentSceneBgMusic - Background music updated successfully")
    } catch (e: Exception) {
        LogPrinter.logThrowable("VideoEditorViewModel.updateCurrentSceneBgMusic - Error updating background music", e)
        showToast("更新背景音乐失败")
    }
}
