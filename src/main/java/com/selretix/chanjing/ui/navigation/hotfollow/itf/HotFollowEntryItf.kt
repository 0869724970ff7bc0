package com.selretix.chanjing.ui.navigation.hotfollow.itf

import com.selretix.chanjing.net.dto.HotFollowExampleVideoItem

/**
 * Callbacks of the entry screen: source input, reference, submit and navigation.
 */
interface HotFollowEntryItf {
    fun onClearInputSource()
    fun onOpenLinkParse()
    fun onInputChange(text: String)
    fun onExampleVideoClick(item: HotFollowExampleVideoItem)
    fun onClearReference()
    fun onSubmit()
    fun onMoreVideos()
    fun onOpenCreateReq()
    fun onOpenUpload()
    fun onBack()
}
