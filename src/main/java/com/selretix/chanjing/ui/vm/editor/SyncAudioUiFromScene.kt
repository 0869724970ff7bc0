/*
 * Makes the editor's selected voice in the UI state match a scene's voice id. It checks the loaded
 * audioManList first and only asks editorRepository for details when the id is not there. Every UI
 * write is gated by isAudioManIdCurrent(audioManId), so no branch changes the state unless that
 * check passes for the id being synced. A failed response shows the raw id as the name. An
 * exception shows the id, or a placeholder label when the id is blank.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.EditorAudioManModel
import kotlinx.coroutines.flow.update

private suspend fun VideoEditorViewModel.syncAudioUiFromScene(audioManId: String?, type: Int?) {
    try {
        // A null or blank id clears the voice through applyAudioMan(null, ...) and returns without
        // searching the list or calling the API.
        if (audioManId.isNullOrBlank()) {
            LogPrinter.logMessage("VideoEditorViewModel.syncAudioUiFromScene - AudioMan id is null or empty")
            if (isAudioManIdCurrent(audioManId)) {
                applyAudioMan(null, type, false)
            }
            return
        }

        LogPrinter.logMessage("VideoEditorViewModel.syncAudioUiFromScene - Finding audioMan with id: $audioManId")

        // The match is by exact id. A hit here skips the network request entirely.
        val matchedAudio = audioManList.value.firstOrNull { it.id == audioManId }
        if (matchedAudio != null) {
            LogPrinter.logMessage("VideoEditorViewModel.syncAudioUiFromScene - Found audioMan in list: ${matchedAudio.name}")
            if (isAudioManIdCurrent(audioManId)) {
                applyAudioMan(matchedAudio, type, false)
            }
            return
        }

        LogPrinter.logMessage("VideoEditorViewModel.syncAudioUiFromScene - AudioMan not found in list, trying API: $audioManId")

        // collect suspends until the flow completes and runs this block for every response it
        // emits, so each emitted response is applied in turn.
        editorRepository.getAudiomanDetail(audioManId).collect { response ->
            if (response.code == 0 && response.data != null) {
                val audioManDetail = response.data
                // Builds the same model type the list holds from the detail response, so
                // applyAudioMan receives a voice in the same shape as the local-hit branch.
                val audioMan = EditorAudioManModel(
                    id = audioManDetail.id,
                    name = audioManDetail.name,
                    type = audioManDetail.type,
                    gender = audioManDetail.gender,
                    lang = audioManDetail.lang,
                    desc = audioManDetail.desc,
                    premium = audioManDetail.audition,
                    audio = audioManDetail.status,
                    expireTime = audioManDetail.expireTime.toInt(),
                    isEffect = audioManDetail.isEffect,
                    isOpen = audioManDetail.isOpen,
                    ttsType = audioManDetail.ttsType,
                    tag = audioManDetail.customType
                )
                LogPrinter.logMessage("VideoEditorViewModel.syncAudioUiFromScene - Successfully fetched audioMan: ${audioMan.name}")

                if (isAudioManIdCurrent(audioManId)) {
                    applyAudioMan(audioMan, type, false)
                }
            } else {
                LogPrinter.logMessageNoThrowable("VideoEditorViewModel.syncAudioUiFromScene - Failed to fetch audioMan detail: ${response.msg}")
                if (isAudioManIdCurrent(audioManId)) {
                    // The voice object is cleared but the id itself is shown as the name, so the
                    // user can still see which voice the scene refers to.
                    _uiState.update {
                        it.copy(
                            currentAudioMan = null,
                            currentAudioManName = audioManId
                        )
                    }
                }
            }
        }
    } catch (e: Exception) {
        LogPrinter.logWarningNoThrowable("VideoEditorViewModel.syncAudioUiFromScene - Failed to sync audioMan=$audioManId: ${e.message}")
        // This catches exceptions from the list lookup, the repository flow and applyAudioMan
        // alike. For example, an id of "   " falls back to the placeholder label.
        if (isAudioManIdCurrent(audioManId)) {
            _uiState.update {
                it.copy(
                    currentAudioMan = null,
                    currentAudioManName = audioManId?.takeIf { audioManId -> audioManId.isNotBlank() } ?: "选择人声"
                )
            }
        }
    }
}
