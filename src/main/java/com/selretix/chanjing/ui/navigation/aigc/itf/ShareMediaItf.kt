package com.selretix.chanjing.ui.navigation.aigc.itf

/**
 * Both share callbacks take the same url and media type pair; only the WeChat scene differs.
 */
interface ShareMediaItf {
    /** 分享给微信好友 */
    fun onShareToWxClick(mediaUrl: String, mediaType: String)

    /** 分享到朋友圈 */
    fun onShareToPyqClick(mediaUrl: String, mediaType: String)
}
