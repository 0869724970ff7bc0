/*
 * Flow collector that asks HomeTemplateFeedRp to load more once an emitted row index reaches the
 * last row.
 */
package com.selretix.chanjing.ui.navigation.home.screen

import com.selretix.chanjing.net.dto.AiCommunityList
import com.selretix.chanjing.ui.navigation.home.v2.vm.HomeTemplateFeedRp
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收到的下标到达列表末尾时触发加载更多。
 */
class LoadMoreCollector(
    private val list: List<List<AiCommunityList.Response.Item>>,
    private val templateRp: HomeTemplateFeedRp,
) : FlowCollector<Number> {

    override suspend fun emit(last: Number) {
        val idx = last.toInt()
        // With 5 rows, index 4 triggers loading and so does 4.9, which toInt truncates to 4, while
        // index 3 does not. The isNotEmpty check stops an empty list from matching, since there
        // size - 1 is -1.
        if (idx >= list.size - 1 && list.isNotEmpty()) {
            templateRp.loadMoreIfNeeded()
        }
    }
}
