/*
 * For each selected key, finds its row in the adapter's current list and refreshes that row and
 * its neighbours, then the previously selected row and its neighbours, and stores the new index
 * for the next call.
 */
package com.selretix.chanjing.ext

import com.selretix.chanjing.ext.rp.GroupTabs
import kotlin.jvm.internal.Ref

// 作用：选中项变化时刷新新旧选中项及其相邻行
class TagSelectionNotifier(
    private val adapter: LeftTagAdapter,
    private val lastSelectedIndexCache: Ref.IntRef
) : suspend (String) -> Unit {

    override suspend fun invoke(key: String) {
        val currentList: List<GroupTabs> = adapter.currentList
        val selectedIndex = currentList.indexOfFirst { it.id == key }
        val previousIndex = lastSelectedIndexCache.element

        if (selectedIndex >= 0) {
            adapter.notifyItemChanged(selectedIndex)
            if (selectedIndex > 0) adapter.notifyItemChanged(selectedIndex - 1)
            if (selectedIndex < currentList.size - 1) adapter.notifyItemChanged(selectedIndex + 1)
        }

        // With previous 3 and new 5 in ten rows, rows 5, 4 and 6 refresh, then 3, 2 and 4, so row
        // 4 refreshes twice.
        if (previousIndex != selectedIndex) {
            adapter.notifyItemChanged(previousIndex)
            if (previousIndex > 0) adapter.notifyItemChanged(previousIndex - 1)
            if (previousIndex < currentList.size - 1) adapter.notifyItemChanged(previousIndex + 1)
        }

        lastSelectedIndexCache.element = selectedIndex
    }
}
