/*
 * Loads the first ten templates and hands each response to TemplatesCollector.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.app.kit.LogPrinter

internal suspend fun HomeViewModel.loadTemplates() {
    try {
        templateRepository.getTemplateList(
            page = 1,
            pageSize = 10,
            null
        ).collect(TemplatesCollector(this))
    } catch (e: Exception) {
        // A thrown exception ends like a failed response: templates are emptied and isWorksLoading
        // is cleared.
        _uiStateFlow.value = _uiStateFlow.value.copy(
            templates = emptyList(),
            isWorksLoading = false
        )
        LogPrinter.e("$tag,加载模板失败", e)
    }
}
