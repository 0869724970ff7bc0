package com.selretix.chanjing.ui.navigation.dialog.audio

/**
 * Adapts the clone entry (onClearSearch, which opens VoiceCloneActivity) to a () -> Unit callback; each invocation calls it once.
 */
internal class CloneAudioAction(private val receiver: AudioDialogItf) : () -> Unit {
    override fun invoke() {
        receiver.onClearSearch()
    }
}
