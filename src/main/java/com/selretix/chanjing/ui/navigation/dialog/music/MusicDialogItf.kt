/*
 * Callbacks raised by the music dialog UI; ComposeMusicDialogFragment implements them to drive
 * preview, volume, confirmation and dismissal.
 */
package com.selretix.chanjing.ui.navigation.dialog.music

import com.selretix.chanjing.db.pojo.music.MusicPojo

interface MusicDialogItf {
    fun onStop()
    fun onSelect(pojo: MusicPojo)

    fun onVolumeChange(volume: Int)

    fun onConfirm(volume: Int, smartMatch: Boolean)

    fun onCancel()

    fun onDismiss()
}
