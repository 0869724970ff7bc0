/*
 * Turns each tool list into a visibility value for the wrapped collector, first reporting one
 * 首页创作工具按钮曝光 event per item.
 */
package com.selretix.chanjing.ui.fragment

import android.view.View
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.首页创作工具按钮曝光
import com.selretix.chanjing.net.dto.AppstoreListV2Dto.Response.AppItem
import kotlinx.coroutines.flow.FlowCollector

internal class VisibilityMapCollector(private val collector: FlowCollector<Int>) :
    FlowCollector<List<AppItem>> {
    override suspend fun emit(value: List<AppItem>) {
        value.forEach {
            reportEvent(首页创作工具按钮曝光.copy(optLabel = it.name, optValue = it.id.toString()))
        }
        // An empty list reports nothing and yields GONE; any nonempty list yields VISIBLE.
        collector.emit(if (value.isNotEmpty()) View.VISIBLE else View.GONE)
    }
}
