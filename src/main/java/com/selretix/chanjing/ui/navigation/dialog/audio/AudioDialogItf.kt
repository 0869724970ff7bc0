/*
 * Declares the callbacks an audio dialog uses for search, playback, item selection, preview,
 * download, picked Uris, confirmation, cancel and dismissal.
 */
package com.selretix.chanjing.ui.navigation.dialog.audio

import android.net.Uri
import com.selretix.chanjing.db.pojo.comfy.AudioPojo

/**
 * 音频对话框的交互回调接口。
 */
interface AudioDialogItf {

    fun onSearch()

    fun onClearSearch()

    fun onPlay()

    fun onItemSelected(audio: AudioPojo)

    fun onConfirm()

    fun onItemPreview(audio: AudioPojo)

    fun onItemDownload(audio: AudioPojo)

    fun onUriPicked(uri: Uri)

    fun onCancel()

    fun onDismiss()
}
