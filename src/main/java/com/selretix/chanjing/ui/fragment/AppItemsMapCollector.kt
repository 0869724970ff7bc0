/*
 * Trims each emitted tool list before forwarding it to the wrapped collector, so the downstream
 * collector receives at most four items.
 */
package com.selretix.chanjing.ui.fragment

import com.selretix.chanjing.R
import com.selretix.chanjing.net.dto.AppstoreListV2Dto.Response.AppItem
import kotlinx.coroutines.flow.FlowCollector
import unnamed.cres

internal class AppItemsMapCollector(private val collector: FlowCollector<List<AppItem>>) :
    FlowCollector<List<AppItem>> {
    override suspend fun emit(value: List<AppItem>) {
        // With more than four tools, show the first three plus a "more tools" entry
        collector.emit(if (value.size > 4) {
            // Example: 7 items become the first three plus the added entry, while a list of
            // exactly 4 passes through unchanged.
            value.take(3).toMutableList().also {
                it.add(
                    AppItem(
                        id = 0L,
                        name = "更多工具",
                        icon = cres(R.mipmap.ic_more_tools, "res://")
                    )
                )
            }
        } else {
            value
        })
    }
}
