/*
 * Collects template-list responses. For each successful, non-empty response, it stores a randomly
 * picked template id into a shared reference cell. Failures are logged and leave the cell
 * unchanged.
 */
package com.selretix.chanjing.ui.activity.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.template.TemplateListData

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

private class RandomTemplateIdCollector(
    private val templateId: Ref.ObjectRef<String?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not a DataResponse, including null, makes this cast throw.
        val response = value as DataResponse<*>
        val list = (response.data as? TemplateListData)?.list
        if (response.code == 0 && response.data is TemplateListData && !list.isNullOrEmpty()) {
            val randomTemplate = list.random()
            val id = randomTemplate.id
            // Writes through the shared Ref so the code that created it can read the chosen id
            // after collection.
            templateId.element = id
            LogPrinter.logMessage("VideoEditorActivity.getRandomTemplateId - 随机选择模板: $id")
        } else {
            LogPrinter.logMessageNoThrowable("VideoEditorActivity.getRandomTemplateId - 获取模板列表失败: ${response.msg}")
        }
    }
}
