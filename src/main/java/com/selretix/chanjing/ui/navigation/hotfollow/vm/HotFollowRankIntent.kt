/*
 * Defines the user actions the hot-follow ranking screen can raise as one closed set of intent
 * types, each carrying only the values that action needs.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowRankFilterRecord

sealed interface HotFollowRankIntent {
    /**
     * Every intent except Search names the first-level industry it applies to.
     */
    data class SelectIndustrySecond(val industryFirst: String, val pk: String) : HotFollowRankIntent
    data class ApplySort(val industryFirst: String, val sortPk: String) : HotFollowRankIntent
    data class ApplyFilter(val industryFirst: String, val record: HotFollowRankFilterRecord) : HotFollowRankIntent
    data class ResetFilter(val industryFirst: String) : HotFollowRankIntent
    /**
     * Search carries only its keyword, with no industry.
     */
    data class Search(val keyword: String) : HotFollowRankIntent
}
