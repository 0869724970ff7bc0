/*
 * Fetches a voice's details by id. It copies the voice's name into the view state only when the
 * reply is valid and the current session's first scene still uses that voice; otherwise nothing
 * changes.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import kotlinx.coroutines.flow.update

internal suspend fun OralCreationRp.restoreVoiceNameTask(id: String, target: OralSession) {
            // Failures are swallowed; the voice name simply stays unrestored.
            runCatching {
                val detail = commonController.getAudiomanDetailWithAuth(id)
                check(detail.code == 0)
                val voice = requireNotNull(detail.data)
                require(voice.id == id && voice.name.isNotBlank())
                ensureAccountUnchanged()
                // If the scene list is null or empty, first() throws, and runCatching absorbs that
                // like any other failed check.
                check(session === target && target.currentSnapshot().workspace.scene.orEmpty().first().audio.tts.audioMan == id)
                mutableViewState.update { it.copy(voiceName = voice.name) }
            }
        }
