/*
 * Requests page one of ten public digital humans and hands each response to
 * PublicDigitalHumansCollector; an exception is only logged, leaving UI state as it was.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.DPListRequest

internal suspend fun HomeViewModel.loadPublicDigitalHumans() {
    try {
        editorRepository.getDPList(
            DPListRequest(
                page = 1,
                size = 10
            )
        ).collect(PublicDigitalHumansCollector(this))
    } catch (e: Exception) {
        LogPrinter.e("$tag,加载公共数字人失败", e)
    }
}
