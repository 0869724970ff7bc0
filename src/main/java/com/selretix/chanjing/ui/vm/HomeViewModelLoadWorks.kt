/*
 * Feeds page one of ten projects, with aiType 0, to WorksCollector.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.app.kit.LogPrinter
import kotlinx.coroutines.flow.catch

internal suspend fun HomeViewModel.loadWorks() {
    try {
        // catch prints and swallows upstream flow errors, so the outer try mostly logs failures
        // thrown inside WorksCollector.
        videoProjectRepository.getVideoProjectsV2(
            page = 1,
            pageSize = 10,
            aiType = 0
        ).catch { e -> e.printStackTrace() }
            .collect(WorksCollector(this))
    } catch (e: Exception) {
        LogPrinter.e("$tag,加载作品失败", e)
    }
}
