/*
 * Wraps a downstream collector and removes the digital humans that are already chosen from each
 * PagingData it receives, then passes the result on.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.paging.PagingData
import androidx.paging.filter
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanListItem.EditorAggregate
import kotlinx.coroutines.flow.FlowCollector

/**
 * 过滤已选择的数字人. 有选择结果时, 与之匹配的条目不再出现在列表中; 否则原样下发.
 */
class DigitalHumanFilteringCollector(
    private val collector: FlowCollector<PagingData<DigitalHumanListItem>>,
    private val result: DigitalHumanDialogResult?,
    private val aggregate: EditorAggregate?
) : FlowCollector<PagingData<DigitalHumanListItem>> {
    override suspend fun emit(value: PagingData<DigitalHumanListItem>) {
        // With no result, every item passes through untouched, so the filter runs only when a
        // selection exists.
        val it = if (result == null) value
        else value.filter { item ->
            val aggregateKey = aggregate?.aggregate?.aggregateKey
            // Without an aggregate the key set is empty, so EditorAggregate items are never
            // dropped.
            val keys = aggregateKey?.let { key -> setOf(key) } ?: emptySet()
            // 条目与当前选择匹配时视为已选中
            val selected = when (item) {
                is DigitalHumanListItem.Runtime -> item.pojo.id == result.pojo.id
                is DigitalHumanListItem.EditorAggregate -> keys.contains(item.aggregate.aggregateKey)
                is DigitalHumanListItem.Public -> item.spuId == result.publicSelection?.spuId
                is DigitalHumanListItem.FavoriteSku -> item.skuId == result.publicSelection?.skuId
                is DigitalHumanListItem.EditorFavorite -> item.value.personId == result.pojo.id
            }
            // Keep only items that do not match. For example, a result.pojo.id of 7 drops the
            // Runtime item with id 7 and keeps the one with id 8.
            !selected
        }
        return collector.emit(it)
    }
}
