/*
 * Collects a category response and appends its list to the model's colorLight list.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.BGCategoryListData
import kotlinx.coroutines.flow.FlowCollector

/** 将分类结果追加到分类列表。 */
internal class InitCategoriesCollector(
    private val model: BackgroundViewModel,
) : FlowCollector<DataResponse<BGCategoryListData>> {

    override suspend fun emit(value: DataResponse<BGCategoryListData>) {
        // A response with null data adds nothing, so the existing list stays unchanged.
        value.data?.let { data ->
            model.colorLight.value += data.list
        }
    }
}
