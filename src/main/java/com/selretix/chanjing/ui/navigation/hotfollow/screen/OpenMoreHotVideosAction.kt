package com.selretix.chanjing.ui.navigation.hotfollow.screen

import com.selretix.chanjing.ui.navigation.hotfollow.itf.HotFollowEntryItf

/**
 * Named ()->Unit that forwards to the receiver's onMoreVideos.
 */
internal class OpenMoreHotVideosAction(private val receiver: HotFollowEntryItf):()->Unit{
    override fun invoke() {
        receiver.onMoreVideos()
    }
}
