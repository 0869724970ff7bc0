/*
 * Models applying one request as a closed set of states: Idle carries nothing, Requested, Applying
 * and Applied each hold the request, and Failed adds a message.
 */
package com.selretix.chanjing.ui.vm.editor

/**
 * Because this is sealed, a when over these five cases needs no else branch.
 */
sealed interface EditorDigitalHumanTrackApplicationState {
    data object Idle : EditorDigitalHumanTrackApplicationState

    data class Requested(
        val request: EditorDigitalHumanTrackApplicationRequest
    ) : EditorDigitalHumanTrackApplicationState

    data class Applying(
        val request: EditorDigitalHumanTrackApplicationRequest
    ) : EditorDigitalHumanTrackApplicationState

    data class Applied(
        val request: EditorDigitalHumanTrackApplicationRequest
    ) : EditorDigitalHumanTrackApplicationState

    data class Failed(
        val request: EditorDigitalHumanTrackApplicationRequest,
        val message: String
    ) : EditorDigitalHumanTrackApplicationState
}
