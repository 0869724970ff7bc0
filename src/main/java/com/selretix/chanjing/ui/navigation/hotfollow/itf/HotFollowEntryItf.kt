package com.selretix.chanjing.ui.navigation.hotfollow.itf

import com.selretix.chanjing.net.dto.HotFollowExampleVideoItem

/**
 * Sealed callbacks for the entry screen. Implementers must share this module and package.
 */
sealed interface HotFollowEntryItf {
    fun onKeywordSubmit(text: String)
    fun onExampleVideoClick(exampleVideoItem: HotFollowExampleVideoItem)
    fun onBackClick()
    fun onRefresh()
    fun onRetry()
    fun onMoreClick()
    fun onStartCreate()
    fun onDismiss()
    fun onScrollEnd()
}
