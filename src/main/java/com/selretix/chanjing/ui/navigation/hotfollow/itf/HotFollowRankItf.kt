package com.selretix.chanjing.ui.navigation.hotfollow.itf

import com.selretix.chanjing.net.dto.InspirationListItem
import com.selretix.chanjing.ui.navigation.hotfollow.proto.RankFilterState

/**
 * Sealed callbacks for the rank screen. Implementers must be declared in this module and package.
 */
sealed interface HotFollowRankItf {
    fun onBackClick()
    fun onFilterApplied(keyword: String, state: RankFilterState)
    fun onKeywordChanged(text: String)
    fun onItemClick(item: InspirationListItem)

    fun onRefresh()
    fun onLoadMore()
    fun onSortChanged(sort: String)
}
