/*
 * Sends every back press to the guide fragment's dismissWithResult; the callback starts enabled.
 */
package com.selretix.chanjing.ui.navigation.dialog.clone_audio

import androidx.activity.OnBackPressedCallback

class BackPressCallback(val fragment: ComposeVoiceCloneGuideDialogFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.dismissWithResult()
    }
}
