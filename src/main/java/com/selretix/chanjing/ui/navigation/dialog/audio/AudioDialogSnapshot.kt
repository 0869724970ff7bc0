package com.selretix.chanjing.ui.navigation.dialog.audio

import com.selretix.chanjing.db.pojo.comfy.AudioPojo

/**
 * The audio selected when the dialog opened, so a dismiss without confirming puts it back.
 */
data class AudioDialogSnapshot(
    val pojo: AudioPojo?,
)
