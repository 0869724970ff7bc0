package com.selretix.chanjing.ui.navigation.dialog.audio

/**
 * Adapts onCloneAudio to a () -> Unit callback; each invocation calls it once.
 */
internal class CloneAudioAction(private val receiver: AudioDialogItf) : () -> Unit {
    override fun invoke() {
        receiver.onCloneAudio()
    }
}
