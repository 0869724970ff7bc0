package com.selretix.chanjing.ui.navigation.aigc.itf

/**
 * Both share callbacks take the same media url and type; only the WeChat scene (chat or moments) differs.
 */
interface ShareMediaItf {
    fun onShareToWxClick(mediaUrl: String, mediaType: String)

    fun onShareToPyqClick(mediaUrl: String, mediaType: String)
}
