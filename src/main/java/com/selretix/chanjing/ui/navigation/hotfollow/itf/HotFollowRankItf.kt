/*
 * Declares what the rank screen reports outward: back, keyword and filter changes, taps on an item
 * or its image, and refresh, paging and sort changes.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.itf

import com.selretix.chanjing.net.dto.InspirationListItem
import com.selretix.chanjing.ui.navigation.hotfollow.proto.RankFilterState

/**
 * Callbacks for the rank screen.
 */
interface HotFollowRankItf {
    fun onBackClick()
    /**
     * The keyword is passed next to the state even though RankFilterState carries its own keyword
     * field.
     */
    fun onFilterApplied(keyword: String, state: RankFilterState)
    fun onKeywordChanged(text: String)
    fun onItemClick(item: InspirationListItem)
    fun onImageClick(rank: String)

    fun onRefresh()
    fun onLoadMore()
    fun onSortChanged(sort: String)
}
