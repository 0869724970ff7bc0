/*
 * Requests the first page of up to 20 templates, with no category filter, and returns the id of
 * one template picked at random.
 */
package com.selretix.chanjing.ui.activity.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.template.TemplateListData

/**
 * 随机获取一个模板 ID
 */
private suspend fun VideoEditorActivity.getRandomTemplateId(): String? {
    // Starts as an empty string, so a failed or empty response returns it rather than null. Each
    // successful emission overwrites it, so the last success wins.
    var templateId: String? = ""
    viewModel.templateRepository.getTemplateList(categories = null, page = 1, pageSize = 20).collect { response ->
        val list = response.data?.list
        if (response.code == 0 && response.data is TemplateListData && !list.isNullOrEmpty()) {
            val randomTemplate = list.random()
            templateId = randomTemplate.id
            LogPrinter.logMessage("VideoEditorActivity.getRandomTemplateId - 随机选择模板: $templateId")
        } else {
            LogPrinter.logMessageNoThrowable("VideoEditorActivity.getRandomTemplateId - 获取模板列表失败: ${response.msg}")
        }
    }
    return templateId
}
