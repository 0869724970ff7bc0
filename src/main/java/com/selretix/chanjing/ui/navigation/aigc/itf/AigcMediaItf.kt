package com.selretix.chanjing.ui.navigation.aigc.itf

/**
 * aigc 媒体能力
 */
interface AigcMediaItf : ShareMediaItf {
    fun onDownload()

    fun onBackClick()
    fun onPlayUrl(url: String)
    fun onEditTitle(id: String, title: String)
    /**
     * id here is a Long, while onEditTitle takes its id as a String.
     */
    fun onSaveSuccess(id:Long,url: String, title: String)
    fun showLoading(b: Boolean)
}
