/*
 * Callbacks the guide dialog calls; the fragment handles both by dismissing.
 */
package com.selretix.chanjing.ui.navigation.dialog.clone_audio

interface VoiceCloneGuideDialogItf {
    fun onClose()
    fun onConfirm()
}
