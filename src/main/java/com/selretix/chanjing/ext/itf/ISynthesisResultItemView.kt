/*
 * Play and download callbacks, both receiving the whole VoiceCloneAudioLogsDto LogItem rather than
 * an id.
 */
package com.selretix.chanjing.ext.itf

import com.selretix.chanjing.ext.net.VoiceCloneAudioLogsDto

interface ISynthesisResultItemView {
    fun onPlayClicked(item: VoiceCloneAudioLogsDto.Response.LogItem)
    fun onDownloadClicked(item: VoiceCloneAudioLogsDto.Response.LogItem)
}
