/*
 * Turns one list response into the model's paging state. aspectRatioPattern holds the list plus a
 * flag that is true only for a refresh, and FilterStateChangeAction marks that the last page is
 * reached.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.BgListData
import kotlinx.coroutines.flow.FlowCollector

/** 根据列表响应更新背景列表，以及是否已加载完全部分页。 */
internal class LoadBackgroundsCollector(
    private val model: BackgroundViewModel,
    private val refresh: Boolean,
) : FlowCollector<DataResponse<BgListData>> {

    override suspend fun emit(value: DataResponse<BgListData>) {
        val resultList = value.data?.list ?: emptyList()
        val total = value.data?.pageInfo?.totalPage ?: 0
        // Becomes true once the current page reaches totalPage. Missing page info gives 0, so page
        // 1 >= 0 also counts as fully loaded.
        model.FilterStateChangeAction = model.pageNumber >= total
        if (refresh) {
            model.aspectRatioPattern.value = Pair(resultList, true)
        } else {
            // Load-more appends the new page to the existing list.
            val (oldList, _) = model.aspectRatioPattern.value
            model.aspectRatioPattern.value = Pair(oldList + resultList, false)
        }
    }
}
