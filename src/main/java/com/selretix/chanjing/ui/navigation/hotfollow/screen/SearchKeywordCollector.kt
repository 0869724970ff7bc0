/*
 * Collects search keywords, sends usage analytics, then forwards each keyword to the rank view
 * model as a search intent.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.screen

import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.搜索页搜索功能使用
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowRankIntent
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowRankRp

import kotlinx.coroutines.flow.FlowCollector

/** 搜索关键词：非空时先上报，再作为搜索意图交给 [HotFollowRankRp] */
internal class SearchKeywordCollector(
    private val rp: HotFollowRankRp,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Blank input is not reported, but it still reaches the view model below, so clearing the
        // query is not dropped.
        if (value.isNotBlank()) {
            // The value is embedded untrimmed after a fixed prefix.
            reportEvent(搜索页搜索功能使用.copy(optValue = "query\uff1a$value"))
        }
        rp.handleIntent(HotFollowRankIntent.Search(value))
    }
}
