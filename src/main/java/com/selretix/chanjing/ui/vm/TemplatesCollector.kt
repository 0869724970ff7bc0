/*
 * Turns each template list response into a new home UI state; both outcomes set isWorksLoading to
 * false.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.template.TemplateListData
import kotlinx.coroutines.flow.FlowCollector

internal class TemplatesCollector(private val model: HomeViewModel) :
    FlowCollector<DataResponse<TemplateListData>> {

    override suspend fun emit(value: DataResponse<TemplateListData>) {
        // Success needs code 0 and non-null data; a code 0 response with null data falls to the
        // else branch, emptying templates and logging msg.
        if (value.code == 0 && value.data != null) {
            val list = value.data.list
            // Replaces templates outright, with no merge with earlier results.
            model._uiStateFlow.value =
                model._uiStateFlow.value.copy(
                    templates = list,
                    isWorksLoading = false
                )
        } else {
            model._uiStateFlow.value =
                model._uiStateFlow.value.copy(
                    templates = emptyList(),
                    isWorksLoading = false
                )
            model.tag.let { LogPrinter.w("$it,加载模板失败：${value.msg}") }
        }
    }
}
