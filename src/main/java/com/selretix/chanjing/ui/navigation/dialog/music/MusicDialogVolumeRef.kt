/*
 * Function object that passes each volume value unchanged to the receiver's onVolumeChange,
 * wherever an (Int) -> Unit is expected.
 */
package com.selretix.chanjing.ui.navigation.dialog.music

/**
 * 音量变化
 */
private class MusicDialogVolumeRef(
    private val receiver: MusicDialogItf
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        receiver.onVolumeChange(value)
    }
}
