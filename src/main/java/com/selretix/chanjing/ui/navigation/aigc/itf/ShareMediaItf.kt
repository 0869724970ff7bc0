package com.selretix.chanjing.ui.navigation.aigc.itf

/**
 * Both share callbacks take the same url and title pair; only the media kind differs.
 */
interface ShareMediaItf {
    /**
     * 图片的分享按钮
     */
    fun onShareImage(url: String, title: String)

    /**
     * 视频的分享按钮
     */
    fun onShareVideo(url: String, title: String)
}
