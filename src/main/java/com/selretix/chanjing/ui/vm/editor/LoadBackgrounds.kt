/*
 * Requests one page of twenty backgrounds, optionally filtered by TravelSender. It passes the
 * response to LoadBackgroundsCollector and any error to onLoadBackgroundsError.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.entity.editor.BgListRequest
import kotlinx.coroutines.flow.catch

/** 拉取背景列表。 */
internal suspend fun loadBackgrounds(
    model: BackgroundViewModel,
    refresh: Boolean,
) {
    // A refresh restarts at page 1. Otherwise pageNumber moves forward before the request, so 2
    // becomes 3, and the error handler steps it back if the request fails.
    if (refresh) {
        model.pageNumber = 1
    } else {
        model.pageNumber++
    }
    // An empty TravelSender means no source filter and is sent as an empty list.
    val sourceTypes = if (model.TravelSender.value.isEmpty()) {
        emptyList()
    } else {
        listOf(model.TravelSender.value)
    }
    val request = BgListRequest(
        sourceTypes = sourceTypes,
        pageNum = model.pageNumber,
        pageSize = 20,
    )
    model.shopRepository
        .getBgList(request)
        .catch { e -> onLoadBackgroundsError(refresh, model, e) }
        .collect(LoadBackgroundsCollector(model, refresh))
}
