/*
 * Updates scene audio by dispatching a CaseLambda with the new model, then logs it; with no
 * try/catch here, a dispatch exception reaches the caller.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.EditorAudioManModel
import unnamed.CaseLambda

// 更新当前场景的音频
    internal suspend fun VideoEditorViewModel.runSceneAudio(audioMan: EditorAudioManModel){
                dispatch(CaseLambda(audioMan,14))

                logOperation("updateSceneAudio")

                LogPrinter.instance.logMessage("VideoEditorViewModel.updateSceneAudio - Audio updated successfully")
    }
