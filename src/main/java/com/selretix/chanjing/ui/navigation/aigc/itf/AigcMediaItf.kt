package com.selretix.chanjing.ui.navigation.aigc.itf

import com.selretix.chanjing.nav.AigcMedia

/**
 * aigc 媒体能力
 */
interface AigcMediaItf : ShareMediaItf {
    /** Shows or hides the controls over the media. */
    fun onSwitchControlShow()

    fun onShare()
    fun onDismissShare()
    fun onClose()
    fun onBackClick()

    /** Saves the output [mediaUrl] (page [page]) to the album; [createdAt] (seconds) picks the AI label dialog. */
    fun onDownload(mediaUrl: String, page: Int, mediaType: String, createdAt: Long)
    fun onViewInfo(mediaUrl: String, mediaType: String, createdAt: Long)
    fun onCustomDigitalHuman(mediaType: String, mediaUrl: String)
    fun onDelete(media: AigcMedia)
    fun showLoading(b: Boolean)
}
